/*
 * Supplies event detail data and calendar insertion for the event detail view. getEventDetails
 * reads the stored user id and token, requests the event asynchronously through Retrofit and hands
 * the body to the view. addEventToCalendar writes the event into the device calendar through the
 * calendar content provider.
 */
package au.com.dortelio.carringtonchildcare.ui.eventdetail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class EventDetailViewModel extends AbstractViewModel<IEventDetailView> {
    public EventDetailViewModel() {
    }

    /**
     * Loading is shown before the call and dismissed in both callbacks; missing preferences fall
     * back to empty strings, which are sent as they are.
     */
    void getEventDetails(String eventId) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String userToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getEventDetails("YOUR_CENTRE_ID", userId, userToken, eventId)
                .enqueue(new BaseCallBack<List<CalendarEntity>>() {
                    @Override
                    public void onResponse(Call<List<CalendarEntity>> call, Response<List<CalendarEntity>> response) {
                        // The view may have been detached while the request was in flight, so each
                        // callback returns early instead of touching it.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                        // The body is passed on unchecked; showEventDetails treats null as a
                        // reason to close.
                        getView().showEventDetails(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<CalendarEntity>> call, Throwable t) {
                        // Base failure handling runs first, then loading is cleared; no details
                        // are delivered, so the screen stays as it is.
                        super.onFailure(call, t);
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }
                });
    }

    void addEventToCalendar(Context context, CalendarEntity event) {
        // A null event is ignored before any loading indicator appears.
        if (event == null) {
            return;
        }
        getView().showLoading();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CalendarContract.Events.DTSTART, event.getStartDate().getDate());
        contentValues.put(CalendarContract.Events.DTEND, event.getEndDate().getDate());
        contentValues.put(CalendarContract.Events.TITLE, event.getTitle());
        contentValues.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        contentValues.put(CalendarContract.Events.CALENDAR_ID, 1);
        // The insert runs synchronously on the caller's thread, so loading is shown and dismissed
        // around it within one call, and the success message follows without inspecting the
        // returned URI.
        contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues);
        getView().dismissLoading();
        getView().showMessage(R.string.msg_event_added);
    }
}
