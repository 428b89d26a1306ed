/*
 * Fills the adapter ViewHolder's six view fields from an inflated row. It uses optional lookups
 * because each of the adapter's three row layouts contains only some of these views; any view that
 * is absent leaves its field null. The holder's code checks for null before using btnDelete. The
 * bind code picks which fields to touch by row type. unbind clears all six fields, and a second
 * call throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SleepCheckDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SleepCheckDetailsAdapter.ViewHolder target;

    @UiThread
    public SleepCheckDetailsAdapter$ViewHolder_ViewBinding(
            SleepCheckDetailsAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // The avatar and name exist in the child header layout; in other rows these stay null.
        target.imvAvatar = Utils.findOptionalViewAsType(source,
                                                        R.id.item_nappy_detail_imv_avatar,
                                                        "field 'imvAvatar'",
                                                        ImageView.class);
        target.tvName = Utils.findOptionalViewAsType(source,
                                                     R.id.item_nappy_detail_tv_name,
                                                     "field 'tvName'",
                                                     TextView.class);
        // tvType and tvTime come from item_child_detail_1 and item_child_detail_3, so the field
        // names and the ids differ.
        target.tvType = Utils.findOptionalViewAsType(source,
                                                     R.id.item_child_detail_1,
                                                     "field 'tvType'",
                                                     TextView.class);
        target.tvTime = Utils.findOptionalViewAsType(source,
                                                     R.id.item_child_detail_3,
                                                     "field 'tvTime'",
                                                     TextView.class);
        // Only rows that have this button get a delete click listener; the ViewHolder checks for
        // null before attaching one.
        target.btnDelete = Utils.findOptionalViewAsType(source,
                                                        R.id.item_nappy_btn_delete,
                                                        "field 'btnDelete'",
                                                        TextView.class);
        // tvRoom is read from the header id of the room layout.
        target.tvRoom = Utils.findOptionalViewAsType(source,
                                                     R.id.item_nappy_tv_header,
                                                     "field 'tvRoom'",
                                                     TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after the target reference is
        // dropped.
        SleepCheckDetailsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvAvatar = null;
        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.btnDelete = null;
        target.tvRoom = null;
    }
}
