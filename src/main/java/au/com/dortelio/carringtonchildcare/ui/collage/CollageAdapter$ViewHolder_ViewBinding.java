/*
 * Butter Knife binding for a collage tile: it puts the tile's ImageView into the holder's field
 * and fails if the layout lacks it. unbind clears that field once and throws on a second call.
 */
package au.com.dortelio.carringtonchildcare.ui.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Wires a collage tile's image view by id.
 */
public class CollageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollageAdapter.ViewHolder target;

  @UiThread
  public CollageAdapter$ViewHolder_ViewBinding(CollageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_collage_imv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes a repeat call throw.
    this.target = null;

    target.imageView = null;
  }
}
