/*
 * Binds only the header text and the llItems block of a PopupInfoAdapter.SectionHolder, the two
 * views that group rows use, and clears them in unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopupInfoAdapter$SectionHolder_ViewBinding implements Unbinder {
  private PopupInfoAdapter.SectionHolder target;

  @UiThread
  public PopupInfoAdapter$SectionHolder_ViewBinding(PopupInfoAdapter.SectionHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the inflated layout, or the lookup throws.
    target.llItems = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_ll, "field 'llItems'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_timeline_info_tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupInfoAdapter.SectionHolder target = this.target;
    // A repeated unbind throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItems = null;
    target.tvHeader = null;
  }
}
