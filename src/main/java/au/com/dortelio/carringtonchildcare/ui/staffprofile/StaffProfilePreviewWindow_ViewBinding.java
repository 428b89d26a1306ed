/*
 * Connects StaffProfilePreviewWindow's back button to onBackClick and removes that listener on
 * unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffProfilePreviewWindow_ViewBinding implements Unbinder {
  private StaffProfilePreviewWindow target;

  private View btnBackView;

  @UiThread
  public StaffProfilePreviewWindow_ViewBinding(final StaffProfilePreviewWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.staff_window_btn_back, "method 'onBackClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops its hidden reference to the dialog fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
