/*
 * Binds the email field and wires the submit button to onRequestPassword, then undoes both on
 * unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.forgotpassword;

import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ForgotPasswordFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View submitView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.forgot_edt_email, "field 'editText'", DrawableEditText.class);
    view = Utils.findRequiredView(source, R.id.forgot_btn_submit, "method 'onRequestPassword'");
    submitView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // fast double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Unbinding twice throws because target is cleared on first use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    // Removing the listener stops the button from holding a reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
