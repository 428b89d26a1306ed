/*
 * Calls the checklist service for both checklist screens. It loads today's checklist types, loads
 * one checklist by type, and sends edited items back as either a save or a sign-off. Each request
 * reads the user id and token from CustomPreferences, shows the view's loading state and enqueues
 * a Retrofit call. When the answer comes back and the view is still attached, the callback ends
 * loading and hands the result to an IChecklistView method. getView() must be non-null when a
 * request starts, because showLoading runs before any check. After BaseCallBack's own handling, a
 * failure only ends loading.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.text.format.DateFormat;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChecklistViewModel extends AbstractViewModel<IChecklistView> {

    /**
     * Sent as the centre id in every request.
     */
    private static final String CENTRE_ID = "YOUR_CENTRE_ID";

    void getCheckListType() {
        getView().showLoading();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Only the date part is sent: a four-digit year, then a two-digit month and day.
        String requestDate = DateFormat.format("yyyy-MM-dd", cal.getTime()).toString();
        // A missing preference gives an empty string, and that value is still sent.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        Call<List<ChecklistEntity>> call = new DataApi().getInterface()
                .getChecklistType(CENTRE_ID, userId, token, requestDate);
        call.enqueue(new BaseCallBack<List<ChecklistEntity>>() {
            @Override
            public void onResponse(Call<List<ChecklistEntity>> call, Response<List<ChecklistEntity>> response) {
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                // Retrofit's body() is null for an unsuccessful response, and it is passed on as
                // it is.
                getView().showCheckListType(response.body());
            }

            @Override
            public void onFailure(Call<List<ChecklistEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
            }
        });
    }

    void getCheckList(String filter) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        // The request body has the form {"checklist": {"Token", "UserId", "Filter", "CentreId"}},
        // where Filter is the list type.
        JsonObject checklist = new JsonObject();
        checklist.addProperty("Token", token);
        checklist.addProperty("UserId", userId);
        checklist.addProperty("Filter", filter);
        checklist.addProperty("CentreId", CENTRE_ID);

        JsonObject requestJson = new JsonObject();
        requestJson.add("checklist", checklist);
        Call<List<ChecklistEntity>> call = new DataApi().getInterface().getChecklist(requestJson);

        call.enqueue(new BaseCallBack<List<ChecklistEntity>>() {
            @Override
            public void onResponse(Call<List<ChecklistEntity>> call, Response<List<ChecklistEntity>> response) {
                if (getView() == null) {
                    return;
                }
                List<ChecklistEntity> data = response.body();
                getView().dismissLoading();
                // A missing or empty answer leaves the screen without a list; when several lists
                // come back, only the first is shown.
                if (data == null || data.size() == 0) {
                    return;
                }

                getView().showChecklist(data.get(0));
            }

            @Override
            public void onFailure(Call<List<ChecklistEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }

    void updateChecklist(List<ChecklistEntity> list, String checkListId, boolean isSignedOff) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        JsonObject checklistReport = new JsonObject();
        checklistReport.addProperty("Id", checkListId);
        checklistReport.addProperty("Token", token);
        checklistReport.addProperty("UserId", userId);
        checklistReport.addProperty("CentreId", CENTRE_ID);
        // Gson serializes the entities as the adapter left them, so the user's answers go with the
        // request.
        checklistReport.add("Checklist", new Gson().toJsonTree(list));

        if (isSignedOff) {
            String lastName = CustomPreferences.getPreferences("pref_surname", "");
            String firstName = CustomPreferences.getPreferences("pref_first_name", "");
            // The name is the first name, a space, then the surname.
            String name = String.format("%s %s", firstName, lastName);
            // Only a sign-off sends SignOffName; a plain save leaves it out.
            checklistReport.addProperty("SignOffName", name);
        }
        JsonObject requestJson = new JsonObject();
        requestJson.add("checklistReport", checklistReport);
        Call<BaseEntity> call = new DataApi().getInterface().updateChecklist(requestJson);
        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                // A non-success HTTP status only ends loading, with no message and no call to
                // finishUpdate.
                if (!response.isSuccessful()) {
                    return;
                }
                // isSignedOff is this method's parameter, so the view learns which kind of update
                // succeeded.
                getView().finishUpdate(isSignedOff);
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
            }
        });
    }
}
