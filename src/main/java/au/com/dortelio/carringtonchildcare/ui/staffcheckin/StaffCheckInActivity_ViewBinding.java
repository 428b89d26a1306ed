/*
 * Binds StaffCheckInActivity's own views on top of the base activity bindings. It fetches the
 * recycler view and sends clicks on the check-out button to onCheckOut through a debouncing
 * listener. The one-argument constructor looks views up from the window's decor view. unbind
 * clears this class's fields first, then calls the base unbind, and throws if called twice.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffCheckInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StaffCheckInActivity target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View staffCheckInBtnOut;

  @UiThread
  public StaffCheckInActivity_ViewBinding(StaffCheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffCheckInActivity_ViewBinding(final StaffCheckInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.staff_check_in_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.staff_check_in_btn_out, "method 'onCheckOut'");
    staffCheckInBtnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOut();
      }
    });
  }

  @Override
  public void unbind() {
    StaffCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    staffCheckInBtnOut.setOnClickListener(null);
    staffCheckInBtnOut = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
