/*
 * Connects a NappyChangeAdapter.ViewHolder to the three text views of one change row by id,
 * failing at once if any of them is missing. unbind nulls those fields and throws if it is called
 * a second time.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NappyChangeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NappyChangeAdapter.ViewHolder target;

    @UiThread
    public NappyChangeAdapter$ViewHolder_ViewBinding(NappyChangeAdapter.ViewHolder target, View source) {
        this.target = target;

        // The numbered detail ids map in order to the change's time, who made it, and its type.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_child_detail_1, "field 'tvTime'", TextView.class);
        target.tvChangeBy = Utils.findRequiredViewAsType(source, R.id.item_child_detail_2, "field 'tvChangeBy'", TextView.class);
        target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.item_child_detail_3, "field 'tvChangeType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NappyChangeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvChangeBy = null;
        target.tvChangeType = null;
    }
}
