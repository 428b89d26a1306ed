/*
 * Drives the staff attendance screen: each method reads the signed-in staff credentials from
 * preferences, builds a request, enqueues it through DataApi and reports the result to the
 * attached IAttendancesView. Nothing is returned directly; all outcomes arrive later on Retrofit
 * callbacks. Every callback first checks getView() for null, because the screen may have detached
 * before the response arrives. The three methods that change records show the loading indicator
 * before sending, and both of their callbacks dismiss it. Check-in and check-out share
 * SignCallback, while the other requests use inline callbacks.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class AttendancesViewModel extends AbstractViewModel<IAttendancesView> {

    /**
     * Loads the attendance list of one room ("-" for all). isUpdate is passed through unchanged
     * to displayChild, where the view names it isRefresh.
     */
    void getChild(final String roomId, final boolean isUpdate) {

        // Credentials are read again on every call rather than cached, so each request uses
        // whatever id and token are stored at that moment.
        final String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");

        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        // The first argument is the same fixed id that changeChildRoom sends under the key
        // CentreId.
        Call<List<ReportEntity>> call = new DataApi()
                .getInterface()
                .getChildAttendances(
                        "5aca9e7b44bd6b12dc80b694",
                        userId,
                        token,
                        roomId
                );

        call.enqueue(new BaseCallBack<List<ReportEntity>>() {
            @Override
            public void onFailure(Call<List<ReportEntity>> call, Throwable t) {

                // The base handling runs before the view check, so it still happens after the
                // screen has gone.
                super.onFailure(call, t);

                if (getView() == null)
                    return;

                // A null list signals a failed load, so displayChild must accept null.
                getView().displayChild(null, isUpdate);
            }


            @Override
            public void onResponse(Call<List<ReportEntity>> call,
                                   Response<List<ReportEntity>> response) {

                if (getView() == null)
                    return;

                // Retrofit returns a null body for an unsuccessful HTTP status, so the view also
                // gets null in that case, just as on transport failure.
                getView().displayChild(response.body(), isUpdate);
            }
        });
    }


    /**
     * Handles both directions despite its name: isCheckOut picks the name key, the wrapper key and
     * the endpoint. For example, true sends
     * {"checkout":{"Token":…,"StaffId":…,"ChildId":cid,"SignOutParent":"First Last"}} to
     * staffChildrenCheckOut.
     */
    void staffChildrenCheckIn(boolean isCheckOut, String cid) {

        getView().showLoading();

        String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");

        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        String surname = CustomPreferences.getPreferences(
                "pref_surname", "");

        String firstName = CustomPreferences.getPreferences(
                "pref_first_name", "");

        /** Create inner object */
        JsonObject attendance = new JsonObject();
        attendance.addProperty("Token", token);
        attendance.addProperty("StaffId", userId);
        attendance.addProperty("ChildId", cid);
        // The value is the signed-in staff member's own first name and surname, joined by one
        // space, under a key named for a parent.
        attendance.addProperty(isCheckOut ? "SignOutParent" : "SignInParent",
                String.format(Locale.US, "%s %s", firstName, surname));

        /** Create outer object */
        JsonObject request = new JsonObject();
        request.add(isCheckOut ? "checkout" : "checkin", attendance);

        // Both branches send the same request shape and share SignCallback; only the endpoint
        // differs.
        if (isCheckOut) {
            Call<BaseEntity> call = new DataApi()
                    .getInterface()
                    .staffChildrenCheckOut(request);

            call.enqueue(new SignCallback());
        } else {
            Call<BaseEntity> call = new DataApi()
                    .getInterface()
                    .staffChildrenCheckIn(request);

            call.enqueue(new SignCallback());
        }
    }


    /**
     * Records that a child is absent, sending the staff member's name under SignInParent inside an
     * "attendance" wrapper.
     */
    void markNonAttendance(String childId) {

        getView().showLoading();

        String surname = CustomPreferences.getPreferences(
                "pref_surname", "");

        String firstName = CustomPreferences.getPreferences(
                "pref_first_name", "");

        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        String staffId = CustomPreferences.getPreferences(
                "pref_user_id", "");

        /** Create inner object */
        JsonObject attendance = new JsonObject();
        attendance.addProperty("StaffId", staffId);
        attendance.addProperty("Token", token);
        attendance.addProperty("ChildId", childId);
        attendance.addProperty("SignInParent",
                String.format(Locale.US, "%s %s", firstName, surname));


        /** Create outer object */
        JsonObject request = new JsonObject();
        request.add("attendance", attendance);

        /** Start request */
        Call<BaseEntity> call = new DataApi()
                .getInterface()
                .childNotAttendance(request);

        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {

                super.onFailure(call, t);

                if (getView() == null)
                    return;

                getView().dismissLoading();
                // A transport failure shows the error message but does not call
                // finishNotAttending, so the screen stays open.
                getView().showMessage(R.string.err_not_attendance_fails);

            }


            @Override
            public void onResponse(Call<BaseEntity> call,
                                   Response<BaseEntity> response) {

                if (getView() == null)
                    return;

                // Success needs both a body and the result "nonattendance_recorded"; an error
                // status (null body) or any other result picks the failure text.
                int message = (response.body() != null && response
                        .body()
                        .getResult()
                        .equals("nonattendance_recorded"))
                        ? R.string.msg_not_attendance_success_staff
                        : R.string.err_not_attendance_fails;

                getView().dismissLoading();
                getView().showMessage(message);
                // Runs after either message on a received response, so the flow ends even when the
                // server rejected the request.
                getView().finishNotAttending();
            }
        });


    }


    /**
     * Shared by check-in and check-out. On a response it passes the body, which may be null, to
     * showAttendanceResult for the view to interpret; on failure it only hides the loading
     * indicator and shows no message.
     */
    private class SignCallback extends BaseCallBack<BaseEntity> {

        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {

            super.onFailure(call, t);

            if (getView() == null)
                return;

            getView().dismissLoading();
        }


        @Override
        public void onResponse(Call<BaseEntity> call,
                               Response<BaseEntity> response) {

            if (getView() == null)
                return;

            getView().showAttendanceResult(response.body());
            getView().dismissLoading();
        }
    }


    /**
     * Moves a child to another room, sending both the room's id and its display name so the record
     * carries both.
     */
    void changeChildRoom(String childId, RoomEntity room) {

        getView().showLoading();
        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        String staffId = CustomPreferences.getPreferences(
                "pref_user_id", "");

        /** Create inner object */
        JsonObject attendance = new JsonObject();
        attendance.addProperty("StaffId", staffId);
        attendance.addProperty("Token", token);
        attendance.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        attendance.addProperty("RoomId", room.getId());
        attendance.addProperty("Room", room.getRoomName());
        attendance.addProperty("ChildId", childId);

        /** Create outer object */
        JsonObject request = new JsonObject();
        request.add("attendance", attendance);

        /** Start request */
        Call<BaseEntity> call = new DataApi()
                .getInterface()
                .changeChildRoom(request);

        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {

                super.onFailure(call, t);

                if (getView() == null)
                    return;

                getView().dismissLoading();
            }


            @Override
            public void onResponse(Call<BaseEntity> call,
                                   Response<BaseEntity> response) {

                if (getView() == null)
                    return;

                // True only for a body whose result is "attendance_updated"; a null body or any
                // other result gives false.
                getView().updateChildRoom(response.body() != null
                        && response.body().getResult().equals("attendance_updated"));
                getView().dismissLoading();
            }
        });
    }
}
