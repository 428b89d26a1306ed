/*
 * Connects HomeImageFragment to its layout: it finds the media image and the play button by id and
 * assigns them to the fragment. It routes clicks on the image to onImageClick and clicks on the
 * play button to onPlay, each through ButterKnife's debouncing click listener. Both views are kept
 * so unbind can detach their listeners. unbind clears everything before the base class, and a
 * second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeImageFragment target;

  /**
   * Play button, kept to detach its listener in unbind.
   */
  private View view2131296839;

  /**
   * Media image, kept to detach its listener in unbind.
   */
  private View view2131296840;

  @UiThread
  public HomeImageFragment_ViewBinding(final HomeImageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_media_imv, "field 'imageView' and method 'onImageClick'");
    target.imageView = Utils.castView(view, R.id.item_media_imv, "field 'imageView'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_media_btn_play, "field 'imvPlay' and method 'onPlay'");
    target.imvPlay = Utils.castView(view, R.id.item_media_btn_play, "field 'imvPlay'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlay();
      }
    });
  }

  @Override
  public void unbind() {
    HomeImageFragment target = this.target;
    // The target is cleared first, so calling unbind twice fails here instead of releasing views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imvPlay = null;

    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;

    super.unbind();
  }
}
