/*
 * Binds a SunscreenAdapter.ViewHolder to one row view. The constructor looks up the name, avatar
 * and checkbox by id, and fails if any of them is missing. It also sends clicks on the row layout
 * to the holder's onClick through a debouncing listener. unbind undoes this once by clearing the
 * fields and the listener; a second call throws.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires ViewHolder fields and the row click to the item_report_sunscreen views.
 */
public class SunscreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SunscreenAdapter.ViewHolder target;

  /**
   * The row view is kept so that unbind can remove its click listener.
   */
  private View viewRow;

  @UiThread
  public SunscreenAdapter$ViewHolder_ViewBinding(final SunscreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_report_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_report_sunscreen_cb, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_report_sunscreen_ll, "method 'onClick'");
    viewRow = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap toggles the row only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SunscreenAdapter.ViewHolder target = this.target;
    // target also works as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.checkBox = null;

    viewRow.setOnClickListener(null);
    viewRow = null;
  }
}
