/*
 * Binds FeedbackActivity's message field and routes taps on the send button to onSend, undoing
 * both on unbind. The button reference is kept so that unbind can remove its listener. The chained
 * base binding handles the rest.
 */
package au.com.dortelio.carringtonchildcare.ui.parentfeedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View sendButton;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.feedback_edt_msg, "field 'edtMsg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.feedback_btn_send, "method 'onSend'");
    sendButton = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSend();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsg = null;

    // Removing the listener stops a late tap from calling onSend on a released activity.
    sendButton.setOnClickListener(null);
    sendButton = null;

    super.unbind();
  }
}
