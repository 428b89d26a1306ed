/*
 * Connects one attendance row's views to the fields of AttendancesAdapter.ViewHolder using
 * ButterKnife and routes taps on four of them to the holder's onClick. The constructor looks up
 * each view by id in the row and casts it to the field's type. It also keeps the four clickable
 * views in its own fields so that unbind can detach their listeners later. unbind can run only
 * once: it clears the holder reference first, so a second call throws.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttendancesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AttendancesAdapter.ViewHolder target;

  /**
   * The clickable views are held here, not only in the holder, because the report row and the
   * change-room button have no holder field yet still need their listeners removed.
   */
  private View viewNote;

  private View viewNotAttend;

  private View viewReportLl;

  private View viewChangeRoom;

  @UiThread
  public AttendancesAdapter$ViewHolder_ViewBinding(final AttendancesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_attendance_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_attendance_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.item_attendance_imv_checked_in, "field 'imvCheck'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_attendance_tv_time, "field 'tvTime'", TextView.class);
    // The description string is used only in the error ButterKnife raises when the id is missing
    // from the row layout.
    view = Utils.findRequiredView(source, R.id.child_attendance_tv_note, "field 'tvNote' and method 'onClick'");
    target.tvNote = Utils.castView(view, R.id.child_attendance_tv_note, "field 'tvNote'", TextView.class);
    viewNote = view;
    // Each listener forwards to the same holder method, and the debouncing base class drops taps
    // that arrive while an earlier one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFront = Utils.findRequiredViewAsType(source, R.id.item_report_view_front, "field 'llFront'", LinearLayout.class);
    target.tvNewEntry = Utils.findRequiredViewAsType(source, R.id.item_attendance_btn_new_entry, "field 'tvNewEntry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_attendance_btn_not_att, "field 'tvNotAttend' and method 'onClick'");
    target.tvNotAttend = Utils.castView(view, R.id.item_attendance_btn_not_att, "field 'tvNotAttend'", TextView.class);
    viewNotAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click listener; this view is not assigned to any holder field.
    viewReportLl = view = Utils.findRequiredView(source, R.id.item_attendance_report_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewChangeRoom = view = Utils.findRequiredView(source, R.id.item_attendance_btn_change_room, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AttendancesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder fields are nulled so the row views can no longer be reached through the holder,
    // and then the listeners are removed from the saved views.
    target.tvName = null;
    target.imvAvatar = null;
    target.imvCheck = null;
    target.tvTime = null;
    target.tvNote = null;
    target.llFront = null;
    target.tvNewEntry = null;
    target.tvNotAttend = null;

    viewNote.setOnClickListener(null);
    viewNote = null;
    viewNotAttend.setOnClickListener(null);
    viewNotAttend = null;
    viewReportLl.setOnClickListener(null);
    viewReportLl = null;
    viewChangeRoom.setOnClickListener(null);
    viewChangeRoom = null;
  }
}
