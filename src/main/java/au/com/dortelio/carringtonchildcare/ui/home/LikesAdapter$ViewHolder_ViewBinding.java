/*
 * Fills the six view fields of a LikesAdapter.ViewHolder by looking up their ids in the row view.
 * unbind nulls them again so the holder no longer references the views.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LikesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikesAdapter.ViewHolder target;

  @UiThread
  public LikesAdapter$ViewHolder_ViewBinding(LikesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so the inflated layout must contain all six ids.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_tv_type, "field 'tvType'", TextView.class);
    target.llItems = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_ll, "field 'llItems'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_tv_header, "field 'tvHeader'", TextView.class);
    target.tvOutcome = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_tv_outcome, "field 'tvOutcome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and a repeat call detects exactly that through the
    // check above.
    this.target = null;

    target.imvAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.llItems = null;
    target.tvHeader = null;
    target.tvOutcome = null;
  }
}
