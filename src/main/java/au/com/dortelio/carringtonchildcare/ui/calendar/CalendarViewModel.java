/*
 * Fetches a month's calendar events and the centre's events PDF using the stored user id and
 * token. It passes each result to the bound view and does nothing once the view is unbound. Event
 * loads are numbered so that only the newest request's answer reaches the view.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CalendarViewModel extends AbstractViewModel<ICalendarView> {

    /**
     * Number of the latest getEvents call. Each call takes the next number, and an answer whose
     * number is no longer the latest is dropped. Example: paging quickly from March to April
     * issues requests 1 and 2; if March's answer arrives last, 1 differs from 2 and it is ignored.
     */
    private int eventsRequest;

    /**
     * Loads the events starting in the given month; month is one-based (1 = January).
     */
    void getEvents(int year, int month) {
        // Both fall back to empty strings when nothing is stored.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String userToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        final int request = ++eventsRequest;
        new DataApi().getInterface().getCalendarEvents(String.valueOf(year), String.valueOf(month),
                ConfigUtilities.CENTRE_ID, userId, userToken)
                .enqueue(new BaseCallBack<List<CalendarEntity>>() {
                    @Override
                    public void onResponse(Call<List<CalendarEntity>> call, Response<List<CalendarEntity>> response) {
                        if (getView() == null || request != eventsRequest) {
                            return;
                        }
                        // Retrofit gives a null body for an unsuccessful response, so the view can
                        // receive null here, as it does after a failure.
                        getView().showEvents(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<CalendarEntity>> call, Throwable t) {
                        if (getView() == null || request != eventsRequest) {
                            return;
                        }
                        // A failed call sends the view null, which clears its events.
                        getView().showEvents(null);
                    }
                });
    }

    /**
     * Fetches the centre's events PDF and hands its link to the view; without one, says so.
     */
    void getEventPdf() {
        // The view must be bound when this is called, since showLoading is called on it directly.
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String userToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getEventPdf(ConfigUtilities.CENTRE_ID, userId, userToken)
                .enqueue(new BaseCallBack<List<CalendarEntity>>() {
                    @Override
                    public void onResponse(Call<List<CalendarEntity>> call, Response<List<CalendarEntity>> response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                        List<CalendarEntity> body = response.body();
                        // No body, an empty list or a first entry without a link all count as no
                        // PDF; only the first entry's link is ever used.
                        if (body == null || body.isEmpty() || body.get(0).getEventsPdf() == null) {
                            getView().showMessage(R.string.err_no_events_pdf);
                            return;
                        }
                        getView().showEventPdf(body.get(0).getEventsPdf());
                    }

                    @Override
                    public void onFailure(Call<List<CalendarEntity>> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        // Loading is dismissed on every answer that arrives while the view is
                        // bound.
                        getView().dismissLoading();
                        getView().showMessage(R.string.err_no_events_pdf);
                    }
                });
    }
}
