/*
 * Binds one gallery cell's views into its ViewHolder: the play icon, thumbnail and checkbox are
 * looked up by id, and a debounced click on the thumbnail calls onThumbClick. unbind later nulls
 * those fields and detaches the listener.
 */
package au.com.dortelio.carringtonchildcare.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  private View imvThumbnailView;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.item_gallery_btn_play, "field 'btnPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_gallery_imv_thumb, "field 'imvThumbnail' and method 'onThumbClick'");
    target.imvThumbnail = Utils.castView(view, R.id.item_gallery_imv_thumb, "field 'imvThumbnail'", ImageView.class);
    // The thumbnail view is kept here so unbind can still remove its click listener after the
    // target's fields are cleared.
    imvThumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThumbClick();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_gallery_cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlay = null;
    target.imvThumbnail = null;
    target.checkBox = null;

    imvThumbnailView.setOnClickListener(null);
    imvThumbnailView = null;
  }
}
