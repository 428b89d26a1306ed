/*
 * Handles the server calls for the sunscreen page. One call loads today's children for the centre
 * and passes them to the view; the other posts one sunscreen application for one child. Both calls
 * read the user id and token from preferences, and their callbacks return early once no view is
 * attached.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SunscreenViewModel extends AbstractViewModel<ISunscreenView> {

    /**
     * Fetches today's children. On failure it passes null, which showList ignores.
     */
    void getChildToday() {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getChildToday(ConfigUtilities.CENTRE_ID, userId, token).enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                if (getView() == null) return;
                getView().showList(response.body());
            }

            @Override
            public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                // super.onFailure runs first, so the base callback's own failure handling still
                // happens before the view is told.
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().showList(null);
            }
        });
    }

    /**
     * Posts one sunscreen application, wrapped as {"sunscreen": {...}}.
     */
    void submitReport(UserEntity child) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        // Fields about the child come from the entity, while AppliedBy is the signed-in user's id.
        // For example, a tick by user 12 on child 40 sends AppliedBy 12 and ChildId 40.
        JsonObject obj = new JsonObject();
        obj.addProperty("Token", token);
        obj.addProperty("AppliedBy", userId);
        obj.addProperty("Child", child.getName());
        obj.addProperty("ChildId", child.getId());
        obj.addProperty("Centre", child.getCentre());
        obj.addProperty("CentreId", child.getCentreId());
        JsonObject main = new JsonObject();
        main.add("sunscreen", obj);

        // There is no onFailure override here, so a failed post gets only BaseCallBack's handling
        // and no message.
        new DataApi().getInterface().reportSunscreen(main).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                // Only a "recorded" result shows a message.
                if (response.body() == null) return;
                // Any other result shows nothing, and the tick stays on the entity.
                if ("recorded".equals(response.body().getResult())) {
                    getView().showMessage(R.string.msg_sunscreen_recorded);
                }
            }
        });
    }
}
