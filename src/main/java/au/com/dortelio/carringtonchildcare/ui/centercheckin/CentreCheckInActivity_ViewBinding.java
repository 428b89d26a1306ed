/*
 * Butter Knife binding for the centre check-in screen. The base binding wires the shared toolbar
 * first. This binding then stores the status TextView in the activity and gives each button a
 * debouncing click listener that calls onCheckIn or onCheckOut. unbind clears its own fields and
 * listeners before handing on to the base, the reverse of the bind order.
 */
package au.com.dortelio.carringtonchildcare.ui.centercheckin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the status line and the check-in and check-out buttons on top of the base activity
 * bindings.
 */
public class CentreCheckInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CentreCheckInActivity target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View centreCheckInBtnIn;

  private View centreCheckInBtnOut;

  @UiThread
  public CentreCheckInActivity_ViewBinding(CentreCheckInActivity target) {
    // With no source given, views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentreCheckInActivity_ViewBinding(final CentreCheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.centre_check_in_tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.centre_check_in_btn_in, "method 'onCheckIn'");
    centreCheckInBtnIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.centre_check_in_btn_out, "method 'onCheckOut'");
    centreCheckInBtnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOut();
      }
    });
  }

  @Override
  public void unbind() {
    CentreCheckInActivity target = this.target;
    // A second unbind throws instead of running over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;

    centreCheckInBtnIn.setOnClickListener(null);
    centreCheckInBtnIn = null;
    centreCheckInBtnOut.setOnClickListener(null);
    centreCheckInBtnOut = null;

    super.unbind();
  }
}
