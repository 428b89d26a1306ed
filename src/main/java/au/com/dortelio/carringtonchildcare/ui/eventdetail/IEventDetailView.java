/*
 * Lets the event detail view model deliver fetched events, which may arrive as null.
 */
package au.com.dortelio.carringtonchildcare.ui.eventdetail;

import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IEventDetailView extends IView {
    void showEventDetails(List<CalendarEntity> eventEntities);
}
