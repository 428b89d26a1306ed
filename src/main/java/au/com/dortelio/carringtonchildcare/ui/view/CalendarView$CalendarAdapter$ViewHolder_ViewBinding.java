/*
 * Attaches the three views of one calendar cell to the holder's fields and releases them again.
 * The constructor looks each view up by id in the cell's root view. unbind later nulls those
 * fields and can run only once per binding.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarView$CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CalendarView.CalendarAdapter.ViewHolder target;

    @UiThread
    public CalendarView$CalendarAdapter$ViewHolder_ViewBinding(CalendarView.CalendarAdapter
                                                                       .ViewHolder target, View
                                                                       source) {

        this.target = target;
        // Each lookup fails at once if the id is missing or the view has another type. The quoted
        // text names the field in that error.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id
                .item_calendar_txt_date, "field 'txtDate'", TextView.class);
        target.imvEvent = Utils.findRequiredViewAsType(source, R.id
                .item_calendar_imv_event, "field 'imvEvent'", ImageView.class);
        target.imvToday = Utils.findRequiredViewAsType(source, R.id
                .item_calendar_imv_today, "field 'imvToday'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        CalendarView.CalendarAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.txtDate = null;
        target.imvEvent = null;
        target.imvToday = null;
    }
}
