/*
 * Binds one dietary row: it fills the holder's name, avatar and allergy views from the row layout
 * and routes clicks on the row container to the holder's onItemClick. It has no base binding, so
 * unbind clears every field and removes the click listener itself.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DietaryAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View itemDietaryLlView;

  @UiThread
  public DietaryAdapter$ViewHolder_ViewBinding(final DietaryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_dietary_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_dietary_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvAllergies = Utils.findRequiredViewAsType(source, R.id.item_dietary_tv_allergies, "field 'tvAllergies'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_dietary_ll, "method 'onItemClick'");
    itemDietaryLlView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps do not run onItemClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietaryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.tvAllergies = null;

    // Removing the listener drops its reference to the holder.
    itemDietaryLlView.setOnClickListener(null);
    itemDietaryLlView = null;
  }
}
