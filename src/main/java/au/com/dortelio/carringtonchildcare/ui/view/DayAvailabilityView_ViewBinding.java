/*
 * Attaches the day tile's two labels, its container and its notification icon to fields, and
 * routes icon taps to onNotificationClick. The icon view is also kept in view2131296781, so unbind
 * can remove its click listener as well as null the fields. A second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DayAvailabilityView_ViewBinding implements Unbinder {

    private DayAvailabilityView target;
    private View view2131296781;

    @UiThread
    public DayAvailabilityView_ViewBinding(DayAvailabilityView target) {

        this(target, target);
    }

    @UiThread
    public DayAvailabilityView_ViewBinding(final DayAvailabilityView target, View source) {

        this.target = target;

        View view;
        target.tvDay = Utils.findRequiredViewAsType(source, R.id
                .item_day_avai_tv_day, "field 'tvDay'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id
                .item_day_avai_tv_status, "field 'tvStatus'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id
                .item_day_avai_ll, "field 'llItem'", LinearLayout.class);
        // Looked up untyped first because the same view serves both the imvNotification field and
        // the click listener. castView then checks its type.
        view = Utils.findRequiredView(source, R.id.item_day_imv_notification,
                "field 'imvNotification' and method " +
                        "'onNotificationClick'");
        target.imvNotification = Utils.castView(view, R.id.item_day_imv_notification,
                "field 'imvNotification'", ImageView.class);
        view2131296781 = view;
        // DebouncingOnClickListener drops further taps that arrive in the same main-thread cycle
        // as an accepted one, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onNotificationClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        DayAvailabilityView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDay = null;
        target.tvStatus = null;
        target.llItem = null;
        target.imvNotification = null;

        // Removing the listener drops its reference to the tile.
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
    }
}
