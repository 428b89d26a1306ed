/*
 * Attaches the five views of the calendar widget to its fields and releases them again. The
 * one-argument constructor searches the widget itself; the two-argument one searches any given
 * root. Each required lookup stops with an error when an id is absent or the view has another
 * type. unbind nulls every field and throws if called a second time.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarView_ViewBinding implements Unbinder {

    private CalendarView target;
    @UiThread
    public CalendarView_ViewBinding(CalendarView target) {

        // The widget is both the object that receives the fields and the tree that is searched.
        this(target, target);
    }

    @UiThread
    public CalendarView_ViewBinding(CalendarView target, View source) {

        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id
                .calendar_view_recycle_view, "field 'recyclerView'", RecyclerView
                .class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id
                .calendar_view_txt_date, "field 'txtDate'", TextView.class);
        target.btnNextMonth = Utils.findRequiredViewAsType(source, R.id
                .calendar_view_btn_next_month, "field 'btnNextMonth'", ImageView
                .class);
        target.btnPrevMonth = Utils.findRequiredViewAsType(source, R.id
                .calendar_view_btn_prev_month, "field 'btnPrevMonth'", ImageView
                .class);
        target.llMonth = Utils.findRequiredViewAsType(source, R.id
                .calendar_view_ll_month, "field 'llMonth'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        CalendarView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields makes a repeated unbind throw rather than run
        // twice.
        this.target = null;

        target.recyclerView = null;
        target.txtDate = null;
        target.btnNextMonth = null;
        target.btnPrevMonth = null;
        target.llMonth = null;
    }
}
