/*
 * Performs the casual-booking network calls for an ICasualView: the parent's children, a room's
 * weekly availability, a booking, a wait-list entry and the loyalty point balance. Each request
 * reads the user id and token from preferences, is sent asynchronously through DataApi, and
 * reports back through view methods; callbacks check getView() first because the response can
 * arrive after the view is gone. getChild, bookCasual and addWaitList show the loading indicator
 * themselves, while getDaysAvailability relies on the caller having shown it, and the failure
 * callbacks of these four dismiss it.
 */
package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.content.Context;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CasualViewModel extends AbstractViewModel<ICasualView> {

    /**
     * Sent as the centre id with every request in this class.
     */
    private static final String CENTRE_ID = "5aca9e7b44bd6b12dc80b694";

    /**
     * A successful response is forwarded even with a null body, which makes the activity close.
     * The indicator is not dismissed on success; the availability request that follows a child
     * selection dismisses it.
     */
    public void getChild() {

        getView().showLoading();

        String pId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        new DataApi().getInterface().getChildOfParent(CENTRE_ID, pId, token).enqueue
                (new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                        if (getView() != null) {
                            getView().showFilterData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                        super.onFailure(call, t);
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * Shows no indicator; the activity shows one in onPageChange first. A null body is passed on,
     * giving a week with no vacancies.
     */
    void getDaysAvailability(final String roomId, final String startDate) {

        String pId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        new DataApi().getInterface().getDaysAvailability(CENTRE_ID, pId, token,
                roomId, startDate).enqueue(new BaseCallBack<List<DayAvailabilityEntity>>() {

            @Override
            public void onResponse(Call<List<DayAvailabilityEntity>> call, Response<List<DayAvailabilityEntity>> response) {
                if (getView() != null) {

                    getView().showDayAvailability(response.body());
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DayAvailabilityEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * Posts the booking wrapped under a "booking" key; fewer than four params makes the indexing
     * below throw ArrayIndexOutOfBoundsException.
     */
    void bookCasual(boolean useBkPoint, String... params) {
        // params
        // 0 roomId
        // 1 childId
        // 2 childName
        // 3 attendanceDate

        getView().showLoading();

        // get parent Id
        String parentId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String parentName = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");

        JsonObject booking = new JsonObject();
        booking.addProperty("UserId", parentId);
        booking.addProperty("Token", token);
        booking.addProperty("CentreId", CENTRE_ID);
        // Sent as first name, a space, then surname.
        booking.addProperty("ParentName", String.format(Locale.US, "%s %s", firstName, parentName));
        booking.addProperty("RoomId", params[0]);
        booking.addProperty("ChildId", params[1]);
        booking.addProperty("ChildName", params[2]);
        booking.addProperty("AttendanceDate", params[3]);

        // Points is only added when paying with points; otherwise the property is absent rather
        // than set to another value.
        if (useBkPoint) {
            booking.addProperty("Points", "yes");
        }

        JsonObject rootObj = new JsonObject();
        rootObj.add("booking", booking);

        new DataApi().getInterface().bookCasualDay(rootObj).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() != null) {
                    // A missing body or result shows no message, which also keeps null from
                    // reaching the activity's string switch; the indicator is dismissed either
                    // way.
                    if (response.body() != null && response.body().getResult() != null) {
                        getView().showBookingResult(response.body().getResult());
                    }
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * Unlike bookCasual it sends the parent as ParentId, adds the room name and takes five params
     * in its own order, room name first, so callers cannot reuse bookCasual's argument order.
     */
    void addWaitList(final Context context, String... params) {
        // params
        // 0 roomName
        // 1 roomId
        // 2 childId
        // 3 childName
        // 4 attendanceDate

        getView().showLoading();

        // get parent Id
        String parentId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String parentName = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");

        JsonObject booking = new JsonObject();
        booking.addProperty("ParentId", parentId);
        booking.addProperty("Token", token);
        booking.addProperty("CentreId", CENTRE_ID);
        booking.addProperty("ParentName", String.format(Locale.US, "%s %s", firstName, parentName));
        booking.addProperty("RoomId", params[1]);
        booking.addProperty("Room", params[0]);
        booking.addProperty("ChildId", params[2]);
        booking.addProperty("ChildName", params[3]);
        booking.addProperty("AttendanceDate", params[4]);

        JsonObject rootObj = new JsonObject();
        rootObj.add("booking", booking);

        new DataApi().getInterface().addCasualWaitList(rootObj).enqueue(new BaseCallBack<BaseEntity>() {

            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // The confirmation goes through the passed context rather than the view, so it
                // shows even if the view has detached; any result other than added_to_waitlist
                // shows nothing.
                if (response.body() != null && "added_to_waitlist".equals(response.body().getResult())) {
                    Utilities.showMessage(context, context.getString(R.string.you_will_be_notice_if_spot_made_avai));
                }
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    /**
     * Passes the raw result string to showBookingPoint, which parses it; no indicator is involved,
     * and as only onResponse is overridden, failures get BaseCallBack's own handling.
     */
    void getCausalPoint() {
        String parentId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getLoyaltyProgram(CENTRE_ID, parentId, token).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.body() != null) {
                    if (getView() != null) {
                        getView().showBookingPoint(response.body().getResult());
                    }
                }
            }
        });
    }
}
