/*
 * Callbacks the calendar screen implements to receive a list of events and the URL of an event's
 * PDF.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ICalendarView extends IView {
    /**
     * May receive null when the call failed.
     */
    void showEvents(List<CalendarEntity> events);

    void showEventPdf(String url);
}
