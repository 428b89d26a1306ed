/*
 * Wires a list row's views to its holder. The two text fields are looked up by id, and clicks on
 * the row container are forwarded to the holder's onItemClick through a debouncing listener. The
 * container view is kept in a field so unbind can detach that listener. Unbind nulls each bound
 * reference and throws if the bindings were already cleared.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpfulWebsiteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpfulWebsiteAdapter.ViewHolder target;

  private View itemWebsiteLl;

  @UiThread
  public HelpfulWebsiteAdapter$ViewHolder_ViewBinding(final HelpfulWebsiteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.item_website_tv_des, "field 'tvDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_website_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_website_ll, "method 'onItemClick'");
    itemWebsiteLl = view;
    // Clicks that arrive in quick succession after an accepted one are ignored, so a rapid double
    // tap normally fires onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpfulWebsiteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvTitle = null;

    itemWebsiteLl.setOnClickListener(null);
    itemWebsiteLl = null;
  }
}
