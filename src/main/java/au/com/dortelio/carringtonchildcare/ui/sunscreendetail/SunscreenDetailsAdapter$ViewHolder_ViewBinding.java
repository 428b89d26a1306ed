package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the six row views of an adapter ViewHolder by id. Every lookup is optional because one
 * holder class serves the room, header and entry layouts, each holding only some of these ids. A
 * missing id leaves its field null. For this reason the adapter reads only the fields of the row
 * kind it binds and null-checks btnDelete. unbind clears all six fields and may run once.
 */
public class SunscreenDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SunscreenDetailsAdapter.ViewHolder target;

    @UiThread
    public SunscreenDetailsAdapter$ViewHolder_ViewBinding(SunscreenDetailsAdapter.ViewHolder target, View source) {

        this.target = target;

        // onBindViewHolder reads imvAvatar and tvName only for header rows.
        target.imvAvatar = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_imv_avatar, "field 'imvAvatar'", ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_tv_name, "field 'tvName'", TextView.class);
        // For entry rows, tvType receives the staff value and tvTime the applied time.
        target.tvType = Utils.findOptionalViewAsType(source, R.id.item_child_detail_1, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(source, R.id.item_child_detail_3, "field 'tvTime'", TextView.class);
        // On layouts without this id, btnDelete stays null and the holder attaches no click
        // listener.
        target.btnDelete = Utils.findOptionalViewAsType(source, R.id.item_nappy_btn_delete, "field 'btnDelete'", TextView.class);
        // tvRoom is read only for room rows.
        target.tvRoom = Utils.findOptionalViewAsType(source, R.id.item_nappy_tv_header, "field 'tvRoom'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        SunscreenDetailsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imvAvatar = null;
        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.btnDelete = null;
        target.tvRoom = null;
    }
}
