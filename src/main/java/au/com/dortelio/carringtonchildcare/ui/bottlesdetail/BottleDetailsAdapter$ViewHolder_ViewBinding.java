/*
 * Connects the views of one BottleDetailsAdapter row to its ViewHolder, for header rows and bottle
 * rows alike. Every lookup is optional, so a field whose id is absent from the inflated layout
 * stays null instead of failing. The adapter fills the avatar and name on header rows, and the
 * staff, amount, time, note and delete fields on bottle rows. unbind nulls each field and throws
 * if the bindings were already cleared.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottleDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottleDetailsAdapter.ViewHolder target;

  @UiThread
  public BottleDetailsAdapter$ViewHolder_ViewBinding(BottleDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A header row inflated from item_nappy_header leaves any bottle field null when its id is not
    // in that layout, which is why the adapter checks btnDelete before setting a listener.
    target.imvAvatar = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findOptionalViewAsType(source, R.id.item_child_detail_2, "field 'tvAmount'", TextView.class);
    target.tvStaff = Utils.findOptionalViewAsType(source, R.id.item_child_detail_1, "field 'tvStaff'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.item_child_detail_3, "field 'tvTime'", TextView.class);
    target.tvNote = Utils.findOptionalViewAsType(source, R.id.child_detail_tv_bottle_note, "field 'tvNote'", TextView.class);
    target.btnDelete = Utils.findOptionalViewAsType(source, R.id.item_nappy_btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottleDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAvatar = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvStaff = null;
    target.tvTime = null;
    target.tvNote = null;
    target.btnDelete = null;
  }
}
