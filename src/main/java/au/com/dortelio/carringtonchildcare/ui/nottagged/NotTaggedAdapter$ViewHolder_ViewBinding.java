/*
 * Finds the four views of one not-tagged row by id, assigns them to the row holder, and nulls them
 * again on unbind. Every lookup is required, so a row layout that lacks any of these ids fails
 * when the holder is created. A second unbind throws because the target reference is cleared
 * first.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotTaggedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotTaggedAdapter.ViewHolder target;

  @UiThread
  public NotTaggedAdapter$ViewHolder_ViewBinding(NotTaggedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_attendance_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_attendance_imv_avatar, "field 'imvAvatar'", ImageView.class);
    // The row container is fetched as a plain View, matching the holder's field type.
    target.llItem = Utils.findRequiredView(source, R.id.item_not_tagged_ll, "field 'llItem'");
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_not_tagged_tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotTaggedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.llItem = null;
    target.tvHeader = null;
  }
}
