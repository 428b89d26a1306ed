/*
 * Sets CalendarFragment's two view fields from the inflated layout in the constructor and nulls
 * them again in unbind. It then lets BaseFragment_ViewBinding do the same for the base's own
 * views.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.CalendarView;

import butterknife.internal.Utils;

/**
 * Binds CalendarFragment's month view and event list; the toolbar buttons are bound by the base.
 */
public class CalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or its view is of another type; the
    // quoted field name goes into that error.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_view, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.calendarView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
