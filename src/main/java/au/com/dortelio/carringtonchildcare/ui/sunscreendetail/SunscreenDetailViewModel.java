/*
 * Loads and deletes sunscreen entries through DataApi, sending the saved user id and token as
 * credentials. getSunscreenChanges shows loading, fetches the list, groups it and passes it to the
 * view, then dismisses loading. deleteSunscreen wraps the id and credentials in a JSON body and
 * does nothing with a successful reply.
 */
package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SunscreenDetailViewModel extends AbstractViewModel<SunscreenDetailView> {

    void getSunscreenChanges() {
        getView().showLoading();
        // A missing preference yields an empty string, and the request is still sent with it.
        String senderId = CustomPreferences.getPreferences("pref_user_id", "");
        String senderToken = CustomPreferences.getPreferences("pref_user_tkn", "");

        // Keep this centre id in step with the one sent in deleteSunscreen.
        new DataApi().getInterface().getSunscreenChanges("5aca9e7b44bd6b12dc80b694", senderId, senderToken).enqueue(new BaseCallBack<List<ReportEntity>>() {
            @Override
            public void onResponse(Call<List<ReportEntity>> call, Response<List<ReportEntity>> response) {
                // The screen may be gone when the reply arrives, so the handler stops before
                // touching the view.
                if (getView()== null)return;
                // The adapter picks its row kind from isRoomObject and isHeader on each of these
                // items, so it relies on this grouped form.
                List<ReportEntity> items = ApiUtility.groupSleepCheckDetails(response.body());
                getView().displaySunscreenChanges(items);
                // Loading is dismissed only after the list has been handed over.
                getView().dismissLoading();
            }

            @Override
            public void onFailure(Call<List<ReportEntity>> call, Throwable t) {
                // The base failure handling runs first, even when no view is left to update.
                super.onFailure(call, t);
                if (getView()== null)return;
                getView().dismissLoading();
            }
        });
    }

    void deleteSunscreen(String id) {
        String senderId = CustomPreferences.getPreferences("pref_user_id", "");
        String senderToken = CustomPreferences.getPreferences("pref_user_tkn", "");

        // Request body shape: {"sunscreen": {"AppliedBy", "Token", "Id", "CentreId"}}, with the
        // user id sent as AppliedBy.
        JsonObject object = new JsonObject();
        object.addProperty("AppliedBy", senderId);
        object.addProperty("Token", senderToken);
        object.addProperty("Id", id);
        object.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

        JsonObject json = new JsonObject();
        json.add("sunscreen", object);

        // Only onResponse is overridden, so failures get BaseCallBack's default handling.
        new DataApi().getInterface().deleteSunscreen(json).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            }
        });
    }
}
