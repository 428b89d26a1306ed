/*
 * Talks to the server for the centre check-in screen. getCentreStatus reads the staff member's
 * current standing and passes a yes or no to the view. updateCentreStatus posts a check-in or
 * check-out; once the server accepts it, it calls getCentreStatus again, so the shown status comes
 * from the server rather than from the button pressed. Both read the staff id, token and names
 * from stored preferences and the centre from ConfigUtilities. Each callback does nothing once the
 * view has gone.
 */
package au.com.dortelio.carringtonchildcare.ui.centercheckin;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CentreCheckInViewModel extends AbstractViewModel<ICentreCheckInView> {

    /**
     * Asks where the staff member stands with the centre. The result "checked_in" means in the
     * centre; anything else, or no reply, reads as checked out.
     */
    void getCentreStatus() {
        getView().showLoading();
        String staffId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getCentreStatus(staffId, token, ConfigUtilities.CENTRE_ID)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // The view may detach while the call is in flight; without this check
                        // getView() would be null and the calls below would throw.
                        if (getView() == null) return;
                        getView().dismissLoading();
                        getView().showStatus(response.body() != null && "checked_in".equals(response.body().getResult()));
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        super.onFailure(call, t);
                        if (getView() == null) return;
                        // On failure the status shown keeps its old value; only the loading
                        // indicator goes away.
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Checks in or out of the centre through the same status update as a room check-in, with no
     * room and the status "centre checkin" or "centre checkout".
     */
    void updateCentreStatus(final boolean isCheckIn) {
        getView().showLoading();
        String surName = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");
        JsonObject statusObject = new JsonObject();
        statusObject.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        statusObject.addProperty("StaffId", CustomPreferences.getPreferences("pref_user_id", ""));
        statusObject.addProperty("RoomId", "");
        statusObject.addProperty("RoomName", "");
        statusObject.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        // Gives the first name, a space, then the surname; with neither stored, it is a single
        // space.
        statusObject.addProperty("StaffName", String.format(Locale.US, "%s %s", firstName, surName));
        statusObject.addProperty("Status", isCheckIn ? "centre checkin" : "centre checkout");
        JsonObject body = new JsonObject();
        body.add("status", statusObject);
        new DataApi().getInterface().staffCheckIn(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                // Success here is judged by the HTTP status alone; the body's result is not read,
                // unlike in getCentreStatus.
                if (!response.isSuccessful()) {
                    getView().showMessage(R.string.centre_check_in_fails);
                    return;
                }
                getView().showMessage(isCheckIn ? R.string.checked_in : R.string.checked_out);
                // Refreshes the status from the server, which shows the loading indicator again
                // until that reply arrives.
                getCentreStatus();
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
                getView().showMessage(R.string.centre_check_in_fails);
            }
        });
    }
}
