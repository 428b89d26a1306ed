/*
 * Fetches the children due a sleep check and posts a sleep check record for one child. Both calls
 * read the user id and token from preferences, defaulting to empty strings. Each callback returns
 * early once the view has detached.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sleepcheck;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SleepCheckModelView extends AbstractViewModel<ISleepCheckView> {

    void getSleepCheck() {
        String centreId = "YOUR_CENTRE_ID";
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        Call<List<UserEntity>> call = new DataApi().getInterface().getSleepChild(centreId, userId, token);
        call.enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                if (getView() == null) return;
                getView().showList(response.body());
            }

            @Override
            public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                // Failure delivers null, which the fragment ignores, so any earlier list stays in
                // place.
                getView().showList(null);
            }
        });
    }

    void submitReport(UserEntity child, boolean isWoke) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The body nests these fields under "sleepCheck", e.g.
        // {"sleepCheck":{"Token":…,"CheckBy":…,"Child":…,"ChildId":…,"Centre":…,"CentreId":…}}.
        JsonObject obj = new JsonObject();
        obj.addProperty("Token", token);
        obj.addProperty("CheckBy", userId);
        obj.addProperty("Child", child.getName());
        obj.addProperty("ChildId", child.getId());
        obj.addProperty("Centre", child.getCentre());
        obj.addProperty("CentreId", child.getCentreId());
        // Wake is added only for the woke control; a plain check leaves the key out entirely
        // rather than sending "no".
        if (isWoke) obj.addProperty("Wake", "yes");
        JsonObject main = new JsonObject();
        main.add("sleepCheck", obj);

        Call<BaseEntity> call = new DataApi().getInterface().updateSleepReport(main);
        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                // A confirmation shows only when the result text is exactly "recorded"; an empty
                // body or any other result shows nothing, and failures are left to BaseCallBack's
                // default handling.
                if (response.body() == null) return;
                String result = response.body().getResult();
                if (result.equals("recorded")) {
                    getView().showMessage(R.string.msg_sleep_check_recorded);
                }
            }
        });
    }
}
