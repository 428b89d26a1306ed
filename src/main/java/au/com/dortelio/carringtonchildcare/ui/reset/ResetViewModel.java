/*
 * Sends a password or PIN change for the signed-in user and reports the outcome to the IResetView.
 * Both requests build the same user object from the stored id and token, add their own fields,
 * wrap it under "user" and enqueue it with one shared callback. That callback hides the loading
 * indicator and calls resetFinish with true only when the body's result is "updated", along with
 * the server message when a body came back.
 */
package au.com.dortelio.carringtonchildcare.ui.reset;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class ResetViewModel extends AbstractViewModel<IResetView> {

    /**
     * Shared by both requests, so resetFinish receives only a flag and a message, not which change
     * was answered.
     */
    private BaseCallBack<BaseEntity> callBack = new BaseCallBack<BaseEntity>() {
        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            // The view may have gone while the request ran; nothing is touched then.
            if (getView() == null) return;
            getView().dismissLoading();
            BaseEntity body = response.body();
            // A missing body, as Retrofit gives for an error status, counts as failure with a null
            // message.
            getView().resetFinish(body != null && "updated".equals(body.getResult()),
                    body == null ? null : body.getMessage());
        }

        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {
            // The base failure handling runs even when the view is gone; only dismissing the
            // indicator depends on it.
            super.onFailure(call, t);
            if (getView() == null) return;
            getView().dismissLoading();
        }
    };

    /**
     * Sends {"user": {"Id", "Token", "Password", "NewPassword"}}.
     */
    void resetPassword(String password, String newPassword) {
        getView().showLoading();
        JsonObject user = user();
        user.addProperty("Password", password);
        user.addProperty("NewPassword", newPassword);
        new UserApi().getInterface().resetPassword(ApiUtility.wrap("user", user)).enqueue(callBack);
    }

    /**
     * Sends {"user": {"Id", "Token", "Pin"}}.
     */
    void resetPin(String pin) {
        getView().showLoading();
        JsonObject user = user();
        user.addProperty("Pin", pin);
        new UserApi().getInterface().resetPin(ApiUtility.wrap("user", user)).enqueue(callBack);
    }

    private JsonObject user() {
        JsonObject user = new JsonObject();
        // Missing preferences become empty strings and are sent as they are.
        user.addProperty("Id", CustomPreferences.getPreferences("pref_user_id", ""));
        user.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        return user;
    }
}
