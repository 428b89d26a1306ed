/*
 * Connects PreviewActivity's annotated fields to views found by id under a source view, and routes
 * save-button clicks to onSaveVideo. unbind reverses every assignment and removes the listener.
 * Each required lookup fails when its id is missing from the layout.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PreviewActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnSaveView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.preview_imv, "field 'imageView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.preview_vv, "field 'videoView'", VideoView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.preview_btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.preview_btn_continue, "field 'btnContinue'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // The save button is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.preview_btn_save, "field 'btnSaveVideo' and method 'onSaveVideo'");
    target.btnSaveVideo = Utils.castView(view, R.id.preview_btn_save, "field 'btnSaveVideo'", ImageView.class);
    btnSaveView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onSaveVideo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveVideo();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.videoView = null;
    target.btnCancel = null;
    target.btnContinue = null;
    target.viewPager = null;
    target.btnSaveVideo = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
