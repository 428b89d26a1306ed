/*
 * Binds one attendance row's views into the fields of AttendanceModeAdapter.ViewHolder and routes
 * a tap on the row layout to its onItem method; unbind clears the fields and the click listener,
 * and throws if it is called twice.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttendanceModeAdapter$ViewHolder_ViewBinding implements Unbinder {

  private AttendanceModeAdapter.ViewHolder target;

  private View itemViewBound;

  @UiThread
  public AttendanceModeAdapter$ViewHolder_ViewBinding(final AttendanceModeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_attendance_mode_name, "field 'tvName'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.item_attendance_mode_parent, "field 'tvParent'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_attendance_mode_cb, "field 'cbCheck'", CheckBox.class);
    // The row layout is both stored as itemView and given the click listener, so the whole row is
    // the tap target.
    view = Utils.findRequiredView(source, R.id.item_attendance_ll, "field 'itemView' and method 'onItem'");
    target.itemView = Utils.castView(view, R.id.item_attendance_ll, "field 'itemView'", LinearLayout.class);
    itemViewBound = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap does not toggle the selection
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItem();
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_attendance_imv_avatar, "field 'imvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvName = null;
    target.tvParent = null;
    target.cbCheck = null;
    target.itemView = null;
    target.imvAvatar = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    itemViewBound.setOnClickListener(null);
    itemViewBound = null;
  }
}
