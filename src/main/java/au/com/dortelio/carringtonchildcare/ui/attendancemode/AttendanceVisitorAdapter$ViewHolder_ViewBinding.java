/*
 * Connects one attendance visitor row's views to its AttendanceVisitorAdapter.ViewHolder and sends
 * taps on the row layout to the holder's onItem. The constructor looks up the name text, the
 * checkbox and the row layout as required views. It keeps the row layout in view2131296730 so
 * unbind can detach the listener again. unbind may run only once, because a second call finds
 * target cleared and throws.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttendanceVisitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceVisitorAdapter.ViewHolder target;

  private View view2131296730;

  @UiThread
  public AttendanceVisitorAdapter$ViewHolder_ViewBinding(final AttendanceVisitorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_attendance_mode_name, "field 'tvName'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_attendance_mode_cb, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_attendance_ll, "field 'itemView' and method 'onItem'");
    target.itemView = Utils.castView(view, R.id.item_attendance_ll, "field 'itemView'", LinearLayout.class);
    view2131296730 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not flip the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceVisitorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cbCheck = null;
    target.itemView = null;

    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
