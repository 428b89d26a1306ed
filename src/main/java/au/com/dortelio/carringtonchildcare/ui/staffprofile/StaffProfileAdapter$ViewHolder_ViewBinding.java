/*
 * Attaches a grid cell's thumbnail and name views and its row click to a
 * StaffProfileAdapter.ViewHolder, and detaches them on unbind. The row's click reaches the
 * holder's onStaffClick through a debouncing listener, so quick double taps count once.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffProfileAdapter.ViewHolder target;

  private View itemStaffView;

  @UiThread
  public StaffProfileAdapter$ViewHolder_ViewBinding(final StaffProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.item_staff_imv, "field 'imvThumbnail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_staff_tv_name, "field 'tvName'", TextView.class);
    // The whole row layout, not only the image or name, is the click target.
    view = Utils.findRequiredView(source, R.id.item_staff_ll, "method 'onStaffClick'");
    itemStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStaffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffProfileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind again throws instead of silently doing nothing.
    this.target = null;

    target.imvThumbnail = null;
    target.tvName = null;

    // Removing the listener releases the anonymous listener's reference to the holder.
    itemStaffView.setOnClickListener(null);
    itemStaffView = null;
  }
}
