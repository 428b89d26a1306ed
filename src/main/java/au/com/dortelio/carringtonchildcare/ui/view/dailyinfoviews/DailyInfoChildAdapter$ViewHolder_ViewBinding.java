/*
 * Fills and clears the two view fields of a DailyInfoChildAdapter.ViewHolder in ButterKnife style.
 * The constructor finds the avatar image and the name text by id inside the given item view and
 * stores them on the holder. unbind sets them back to null and may run only once per binding.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DailyInfoChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DailyInfoChildAdapter.ViewHolder target;

    @UiThread
    public DailyInfoChildAdapter$ViewHolder_ViewBinding(DailyInfoChildAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in the error message.
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_view_daily_imv_avatar, "field 'imvAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_view_daily_tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyInfoChildAdapter.ViewHolder target = this.target;
        // Because the target is cleared first, a second unbind fails at once instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvAvatar = null;
        target.tvName = null;
    }
}
