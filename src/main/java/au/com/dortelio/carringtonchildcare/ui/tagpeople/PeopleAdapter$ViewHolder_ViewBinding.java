/*
 * Wires one people-list row to its holder. The constructor looks up five views into the holder's
 * fields and attaches click handlers that call the holder's onItemClick and onHeaderCheck; unbind
 * undoes all of this. The lookups are required, so a row layout missing any of these ids fails
 * when the holder is built rather than later on a null field. unbind may run only once.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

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

public class PeopleAdapter$ViewHolder_ViewBinding implements Unbinder {

  private PeopleAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the item and header click listeners set below.
   */
  private View view2131296888;

  private View view2131296889;

  @UiThread
  public PeopleAdapter$ViewHolder_ViewBinding(final PeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_people_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_people_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_people_cb, "field 'cbCheck'", CheckBox.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_people_tv_header, "field 'tvHeader'", TextView.class);
    target.cbHeader = Utils.findRequiredViewAsType(source, R.id.item_people_cb_header, "field 'cbHeader'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.item_people_ll, "method 'onItemClick'");
    view2131296888 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap does not toggle a check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_people_rl_header, "method 'onHeaderCheck'");
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHeaderCheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.cbCheck = null;
    target.tvHeader = null;
    target.cbHeader = null;

    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
  }
}
