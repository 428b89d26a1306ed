/*
 * Fetches and submits nappy data for the screen through Retrofit calls on DataApi, each
 * authenticated with the user id and token read from CustomPreferences. Results arrive
 * asynchronously and are handed to the INappyView: a room's children go to showList, a recorded
 * change ends in a confirmation message, and a child's changes for the current day go to
 * showNappyChanges. Each response callback first checks getView() and drops the result when no
 * view is attached, so a reply that arrives after the screen has gone does nothing.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.text.format.DateFormat;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.NappyChangePopupEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NappyViewModel extends AbstractViewModel<INappyView> {
    //fetches the children of the room ("-" for all rooms)
    void getNappyChanges(String roomId) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getNappyChild("APP_ID_PLACEHOLDER", userId, token,
                                                   roomId).enqueue(
            new BaseCallBack<List<UserEntity>>() {
                @Override
                public void onResponse(Call<List<UserEntity>> call,
                                       Response<List<UserEntity>> response) {
                    if (getView() == null) {
                        return;
                    }
                    // Grouping applies only to the all-rooms request and only when the config flag
                    // is on; a single room's list is shown as returned. The grouped list goes
                    // through the same showList, and NappyAdapter draws any room-object entry as a
                    // header row.
                    if (ConfigUtilities.isNappyGrouping() && roomId.equals(
                        "-")) {
                        List<UserEntity> userEntities =
                            ApiUtility.groupUser(response.body());
                        getView().showList(userEntities);
                    } else {
                        getView().showList(response.body());
                    }
                }

                @Override
                public void onFailure(Call<List<UserEntity>> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                    if (getView() == null) {
                        return;
                    }
                    // A failed fetch still calls showList with null so the fragment stops its
                    // refresh indicator; the base onFailure runs first.
                    getView().showList(null);
                }
            });
    }

    // submits the nappy change of the child
    void submitReport(UserEntity entity) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        // The change is sent wrapped under a "nappyChange" key. The logged-in user id goes in as
        // ChangeBy, and ChangeType and ChangeTime are the values the fragment has just set on the
        // entity.
        JsonObject nappyChange = new JsonObject();
        nappyChange.addProperty("Token", token);
        nappyChange.addProperty("ChangeBy", userId);
        nappyChange.addProperty("Child", entity.getName());
        nappyChange.addProperty("ChildId", entity.getId());
        nappyChange.addProperty("Centre", entity.getCentre());
        nappyChange.addProperty("ChangeType", entity.getNappy());
        nappyChange.addProperty("ChangeTime", entity.getNappyTime());
        nappyChange.addProperty("CentreId", entity.getCentreId());

        JsonObject params = new JsonObject();
        params.add("nappyChange", nappyChange);

        new DataApi().getInterface().updateNappyReport(params).enqueue(
            new BaseCallBack<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call,
                                       Response<BaseEntity> response) {
                    if (getView() == null) {
                        return;
                    }
                    // Only a result of exactly "recorded" shows the confirmation; any other
                    // result, or an empty body, gives no message.
                    if (response.body() != null && response.body()
                                                           .getResult()
                                                           .equals(
                                                               "recorded")) {
                        getView().showMessage(
                            R.string.msg_nappy_changes_recorded);
                    }
                }
            });
    }

    //fetches today's nappy changes that have been submitted for that child
    void getChildNappyChange(String childId) {
        // The loading indicator is shown before the request, and both callbacks dismiss it when a
        // view is still attached.
        getView().showLoading();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The date is the device's current local day as a four-digit year, two-digit month and
        // two-digit day, so the request names today only.
        String date = DateFormat.format("yyyy-MM-dd", cal.getTime()).toString();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getChildNappyChanges("APP_ID_PLACEHOLDER", userId,
                                                          token, childId,
                                                          date).enqueue(
            new BaseCallBack<NappyChangePopupEntity>() {
                @Override
                public void onResponse(Call<NappyChangePopupEntity> call,
                                       Response<NappyChangePopupEntity> response) {
                    if (getView() == null) {
                        return;
                    }
                    // Loading is dismissed before the null-body check, so an empty response still
                    // clears it but opens no dialog.
                    getView().dismissLoading();
                    if (response.body() == null) {
                        return;
                    }
                    getView().showNappyChanges(response.body()
                                                       .getNappyChanges());
                }

                @Override
                public void onFailure(Call<NappyChangePopupEntity> call,
                                      Throwable t) {
                    super.onFailure(call, t);
                    if (getView() == null) {
                        return;
                    }
                    getView().dismissLoading();
                }
            });
    }
}
