/*
 * Fetches the signed-in parent's children and posts a hand-over note for one of them, reporting
 * back through IHandOverView. Both requests read the user id and token from CustomPreferences,
 * show loading before the call and dismiss it when the callback returns. The callbacks check
 * getView() for null, because the screen may be gone by the time a response arrives.
 */
package au.com.dortelio.carringtonchildcare.ui.handover;

import android.support.annotation.NonNull;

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

public class HandOverViewModel extends AbstractViewModel<IHandOverView> {

    void getChild() {
        getView().showLoading();
        String mUserId = CustomPreferences.getPreferences("pref_user_id", "");
        String mToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        Call<List<UserEntity>> call = new DataApi().getInterface().getChildOfParent("YOUR_CENTRE_ID", mUserId, mToken);
        call.enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserEntity>> call, @NonNull Response<List<UserEntity>> response) {
                if (getView() != null) {
                    // A null body is passed on unchanged, and showChild treats null or empty as
                    // nothing to show and closes the screen; loading is dismissed only after the
                    // list has been handed over.
                    getView().showChild(response.body());
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }

    /**
     * params is positional: 0 woke time, 1 breakfast, 2 nappy change, 3 last bottle, 4 comment, 5
     * child id; fewer than six values throws ArrayIndexOutOfBoundsException.
     */
    void submitHandover(String... params) {
        getView().showLoading();
        String mUserId = CustomPreferences.getPreferences("pref_user_id", "");
        String mToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        String mLastName = CustomPreferences.getPreferences("pref_surname", "");
        String mFirstName = CustomPreferences.getPreferences("pref_first_name", "");

        JsonObject mHandover = new JsonObject();
        mHandover.addProperty("CentreId", "YOUR_CENTRE_ID");
        mHandover.addProperty("ChildId", params[5]);
        mHandover.addProperty("ParentId", mUserId);
        // The display name is the first name and last name joined by one space, e.g. 'Ann' and
        // 'Lee' give 'Ann Lee'.
        mHandover.addProperty("Parent", String.format(Locale.US, "%s %s", mFirstName, mLastName));
        mHandover.addProperty("Token", mToken);

        mHandover.addProperty("WokeTime", params[0]);
        mHandover.addProperty("Breakfast", params[1]);
        mHandover.addProperty("NappyChange", params[2]);
        mHandover.addProperty("LastBottle", params[3]);
        mHandover.addProperty("AdditionalComments", params[4]);

        JsonObject object = new JsonObject();
        // The request body wraps every field under a single 'handover' key.
        object.add("handover", mHandover);

        Call<BaseEntity> call = new DataApi().getInterface().postHandover(object);
        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() != null) {
                    getView().dismissLoading();
                    // Without a body the loading indicator still goes away, but the activity gets
                    // no result and stays open.
                    if (response.body() != null)
                        getView().handoverSubmitted(response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }
}
