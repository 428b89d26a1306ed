/*
 * Fills RoomSpnAdapter.ViewHolder's room label from the inflated row and clears it again on
 * unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RoomSpnAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomSpnAdapter.ViewHolder target;

    @UiThread
    public RoomSpnAdapter$ViewHolder_ViewBinding(RoomSpnAdapter.ViewHolder target, View source) {
        this.target = target;

        // Looked up by id in the row view; the field name appears in the error raised when the
        // view is absent.
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.item_daily_tv, "field 'tvRoom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomSpnAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since the target is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvRoom = null;
    }
}
