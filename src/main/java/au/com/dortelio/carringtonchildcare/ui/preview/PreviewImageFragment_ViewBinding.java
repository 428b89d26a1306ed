/*
 * Assigns PreviewImageFragment's image field and sends save-button clicks to onSave; unbind clears
 * the field and detaches the listener. The button has no field of its own and is kept only in
 * btnSaveView.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PreviewImageFragment target;

  private View btnSaveView;

  @UiThread
  public PreviewImageFragment_ViewBinding(final PreviewImageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_preview_imv, "field 'imageView'", ImageView.class);
    View view;
    // Only a method is bound to this id, so the view is not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_preview_btn_save, "method 'onSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Removing the listener drops the click path's reference to the fragment.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
