/*
 * Wires a sleep check row's views and click handlers into its ViewHolder, and removes that wiring
 * on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sleepcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SleepCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepCheckAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener set on item_report_sleep_ll.
   */
  private View view2131296921;

  private View view2131296923;

  @UiThread
  public SleepCheckAdapter$ViewHolder_ViewBinding(final SleepCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a row layout missing one of these ids fails here rather than
    // later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_report_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.item_report_sleep_sw, "field 'switchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.item_report_sleep_ll, "method 'onClick'");
    view2131296921 = view;
    // Clicks pass through the library's debouncing listener to the holder's onClick; the woke view
    // below is wired the same way to onWokeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report_sleep_woke, "method 'onWokeClick'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWokeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepCheckAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.switchCompat = null;

    // Listeners are removed before the references are dropped, so the row views stop calling into
    // the released holder.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
