/*
 * Binds the gallery grid and progress overlay into GalleryFragment after the base class binds its
 * own views. unbind clears these two fields and then lets the base class clear its own, throwing
 * if called a second time.
 */
package au.com.dortelio.carringtonchildcare.ui.gallery;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class GalleryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    // The base bindings come first, so the base class's views are set before this class's own.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.gallery_progress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlProgress = null;

    super.unbind();
  }
}
