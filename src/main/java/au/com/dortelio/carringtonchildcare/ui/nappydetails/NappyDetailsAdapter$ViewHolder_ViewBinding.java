/*
 * Attaches a row holder's views to its fields and detaches them on unbind. Every lookup is
 * optional because one holder class serves both the header and the detail layouts. Any id absent
 * from the inflated layout therefore leaves its field null instead of throwing.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NappyDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NappyDetailsAdapter.ViewHolder target;

    @UiThread
    public NappyDetailsAdapter$ViewHolder_ViewBinding(NappyDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imvAvatar = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_imv_avatar, "field 'imvAvatar'", ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.item_nappy_detail_tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findOptionalViewAsType(source, R.id.item_child_detail_1, "field 'tvType'", TextView.class);
        target.tvStaff = Utils.findOptionalViewAsType(source, R.id.item_child_detail_2, "field 'tvStaff'", TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(source, R.id.item_child_detail_3, "field 'tvTime'", TextView.class);
        // The delete control is looked up as a TextView; the holder attaches its click listener
        // only when this field is non-null.
        target.btnDelete = Utils.findOptionalViewAsType(source, R.id.item_nappy_btn_delete, "field 'btnDelete'", TextView.class);
        target.tvRoom = Utils.findOptionalViewAsType(source, R.id.item_nappy_tv_header, "field 'tvRoom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NappyDetailsAdapter.ViewHolder target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are cleared so the holder keeps no views after unbinding.
        target.imvAvatar = null;
        target.tvName = null;
        target.tvType = null;
        target.tvStaff = null;
        target.tvTime = null;
        target.btnDelete = null;
        target.tvRoom = null;
    }
}
