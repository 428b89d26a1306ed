/*
 * Wires the attendance screen's views into AttendanceModeActivity fields and routes its clicks and
 * text changes to the activity's handler methods, then undoes all of it in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor first
 * lets BaseActivity_ViewBinding bind its own views, then looks up each view by id and throws if
 * one is missing or of the wrong type. Views that carry listeners are kept in the *ViewBound
 * fields so unbind can detach them. A second call to unbind throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;

public class AttendanceModeActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private AttendanceModeActivity target;

  private View submitViewBound;

  private View clearTimeViewBound;

  private View pickupViewBound;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher pickupTextWatcher;

  private View submitPinViewBound;

  @UiThread
  public AttendanceModeActivity_ViewBinding(AttendanceModeActivity target) {
    // The decor view is the search root, so this form works only after the activity's content view
    // is set; otherwise the required lookups throw.
    this(
      target,
      target.getWindow()
        .getDecorView()
    );
  }

  @UiThread
  public AttendanceModeActivity_ViewBinding(final AttendanceModeActivity target, View source) {
    // The superclass binds first, so the base bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.rlPin = Utils.findRequiredViewAsType(source, R.id.attendance_rl_pin, "field 'rlPin'", RelativeLayout.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.signature_edt_person_name, "field 'edtPersonName'", EditText.class);
    target.edtPinCode = Utils.findRequiredViewAsType(source, R.id.attendance_edt_code, "field 'edtPinCode'", PinView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attendance_rl, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.attendance_scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The description string is the text reported in the exception when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.signature_btn_sign_in, "field 'btnSubmit' and method 'onSubmitAttendance'");
    target.btnSubmit = Utils.castView(view, R.id.signature_btn_sign_in, "field 'btnSubmit'", TextView.class);
    submitViewBound = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onSubmitAttendance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitAttendance();
      }
    });
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.signature_edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signature_imv_clear_time, "field 'btnClearTime' and method 'onClearTimeClick'");
    target.btnClearTime = Utils.castView(view, R.id.signature_imv_clear_time, "field 'btnClearTime'", ImageView.class);
    clearTimeViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTimeClick();
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.signature_edt_name, "field 'edtName'", EditText.class);
    target.edtAddr = Utils.findRequiredViewAsType(source, R.id.signature_edt_add, "field 'edtAddr'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.signature_edt_company, "field 'edtCompany'", EditText.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.attendance_signature_view, "field 'signatureView'", SignatureView.class);
    target.imvLogo = Utils.findRequiredViewAsType(source, R.id.login_imv_logo, "field 'imvLogo'", ImageView.class);
    // The pickup field gets two bindings: a click that goes to onDateFieldClicked and a text
    // watcher that goes to onWokeTimeChanged.
    view = Utils.findRequiredView(source, R.id.signature_edt_estimate_pickup, "field 'edtPickup', method 'onDateFieldClicked', and method 'onWokeTimeChanged'");
    target.edtPickup = Utils.castView(view, R.id.signature_edt_estimate_pickup, "field 'edtPickup'", EditText.class);
    pickupViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an EditText before passing it to the handler.
        target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
      }
    });
    // Only onTextChanged forwards anything, so the handler receives the whole current text on
    // every edit; the other two callbacks are empty.
    pickupTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWokeTimeChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(pickupTextWatcher);
    target.cbSunscreen = Utils.findRequiredViewAsType(source, R.id.attendance_cb_sunscreen, "field 'cbSunscreen'", CheckBox.class);
    target.rlPickup = Utils.findRequiredViewAsType(source, R.id.signature_rl_pickup_time, "field 'rlPickup'", RelativeLayout.class);
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.attendance_mode_rl_home, "field 'rlHome'", RelativeLayout.class);
    // The PIN submit button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.attendance_btn_submit, "method 'onSubmitPin'");
    submitPinViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPin();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceModeActivity target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPin = null;
    target.edtPersonName = null;
    target.edtPinCode = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.btnSubmit = null;
    target.edtComment = null;
    target.btnClearTime = null;
    target.edtName = null;
    target.edtAddr = null;
    target.edtCompany = null;
    target.signatureView = null;
    target.imvLogo = null;
    target.edtPickup = null;
    target.cbSunscreen = null;
    target.rlPickup = null;
    target.rlHome = null;

    // Detaching the listeners stops views that outlive this binding from calling back into the
    // released activity.
    submitViewBound.setOnClickListener(null);
    submitViewBound = null;
    clearTimeViewBound.setOnClickListener(null);
    clearTimeViewBound = null;
    pickupViewBound.setOnClickListener(null);
    ((TextView) pickupViewBound).removeTextChangedListener(pickupTextWatcher);
    pickupTextWatcher = null;
    pickupViewBound = null;
    submitPinViewBound.setOnClickListener(null);
    submitPinViewBound = null;

    // The base class clears its own bindings last, reversing the constructor's order.
    super.unbind();
  }
}
