/*
 * Talks to the attendance endpoints for the not-attending screen. getChild loads the parent's
 * children using the stored user id and token and hands them to the view. notAttendance builds a
 * JSON body from the stored parent details plus the selected children, comment, date and signature
 * URL, posts it, and maps the outcome to a single message. Both requests are asynchronous, and
 * each callback returns early if the view has gone.
 */
package au.com.dortelio.carringtonchildcare.ui.notattending;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class NotAttendingViewModel extends AbstractViewModel<INotAttendingView> {
    void getChild() {
        getView().showLoading();
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        new DataApi().getInterface().getChildCheckIn(userId, token).enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                if (getView() == null) {
                    return;
                }
                List<UserEntity> items = response.body();
                // Loading is dismissed before the list is handed to the view.
                getView().dismissLoading();
                getView().showChild(items);
            }

            @Override
            public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
            }
        });
    }

    void notAttendance(String childId, String comments, String attendanceDate, String signature) {

        String surname = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String userId = CustomPreferences.getPreferences("pref_user_id", "");

        // This object is nested under an attendance key below, so the posted body has the shape
        // {"attendance": {"Token": ..., "ChildId": ..., ...}}.
        JsonObject bodyItem = new JsonObject();
        bodyItem.addProperty("Token", token);
        // ChildId takes the selection string from the adapter exactly as given.
        bodyItem.addProperty("ChildId", childId);
        bodyItem.addProperty("Comments", comments);
        bodyItem.addProperty("SignInParentId", userId);
        bodyItem.addProperty("AttendanceDate", attendanceDate);
        bodyItem.addProperty("Signature", signature);
        // The parent's display name is the first name, then a space, then the surname.
        bodyItem.addProperty("SignInParent", String.format(Locale.US, "%s %s", firstName, surname));

        JsonObject body = new JsonObject();
        body.add("attendance", bodyItem);

        new DataApi().getInterface().childNotAttendance(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // The message is chosen before the view check. No body means failure, a result of
                // not_recorded maps to the already-reported message, and any other result means
                // success.
                int strResult = response.body() == null ? R.string.err_not_attendance_fails :
                        response.body().getResult().equals("not_recorded") ? R.string.err_not_attendance_already :
                                R.string.msg_not_attendance_success;
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                getView().showMessage(strResult);
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                // A network failure shows the same failure message as a response with no body.
                getView().showMessage(R.string.err_not_attendance_fails);
            }
        });
    }
}
