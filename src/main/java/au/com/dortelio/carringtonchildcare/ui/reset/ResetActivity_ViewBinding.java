/*
 * Connects ResetActivity's three password fields and its submit button to the views under a root
 * view, on top of the base activity bindings, and undoes this in unbind. The one-argument
 * constructor uses the window's decor view as that root. Each lookup throws if its id is missing
 * or the view is not an EditText.
 */
package au.com.dortelio.carringtonchildcare.ui.reset;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetActivity target;

  private View submitButton;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtCurrent = Utils.findRequiredViewAsType(source, R.id.reset_edt_current, "field 'edtCurrent'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.reset_edt_new, "field 'edtNew'", EditText.class);
    target.edtConfirm = Utils.findRequiredViewAsType(source, R.id.reset_edt_confirm, "field 'edtConfirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset_btn_submit, "method 'onSubmit'");
    submitButton = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so rapid repeat taps do not each call onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above instead of
    // running again.
    this.target = null;

    target.edtCurrent = null;
    target.edtNew = null;
    target.edtConfirm = null;

    submitButton.setOnClickListener(null);
    submitButton = null;

    // The base bindings are released last, after this class's fields and listener.
    super.unbind();
  }
}
