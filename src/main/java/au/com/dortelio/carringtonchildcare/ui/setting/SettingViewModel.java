/*
 * Runs the settings screen's two server calls and reports the results through ISettingView. The
 * first uploads a profile picture and then records it on the user's profile; the second logs in
 * with a username and password. Both show the loading indicator at once, so the view must be
 * attached when they are called. Their callbacks check getView() for null and do nothing once the
 * view has gone.
 */
package au.com.dortelio.carringtonchildcare.ui.setting;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class SettingViewModel extends AbstractViewModel<ISettingView> {

    /**
     * Works in two steps. The file upload runs in an AsyncTask off the main thread, and its string
     * result is then sent as the picture value through updateProfile. The view gets
     * showUploadResult with a success flag, a message and that value.
     */
    @SuppressLint("StaticFieldLeak")
    void uploadProfile(final BaseActivity act, final String profilePath) {

        getView().showLoading();

        // The three preference values are read on the calling thread before the task starts, with
        // an empty string passed as each default.
        final String userType = CustomPreferences.getPreferences("pref_user_type", "");
        final String uid = CustomPreferences.getPreferences("pref_user_id", "");
        final String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");

        AsyncTask<Void, Void, String> thread = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {

                try {
                    return ApiUtility.uploadProfile(profilePath, userType, uid);
                } catch (Exception e) {
                    LogUtil.e("Exception", e.getMessage());
                    // An exception becomes an empty result, which onPostExecute treats as a failed
                    // upload, so no profile update is sent.
                    return "";
                }
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);

                // A null or empty result skips the profile update; the view gets a failure with an
                // empty message and an empty picture value.
                if (result == null || result.isEmpty()) {
                    if (getView() != null)
                        getView().showUploadResult(false, "", "");
                    return;
                }

                JsonObject user = new JsonObject();
                user.addProperty("Id", uid);
                user.addProperty("Token", tkn);
                user.addProperty("UserType", userType);
                user.addProperty("Picture", result);

                // The request body nests the user object under the key user, with the uploaded
                // value under Picture.
                JsonObject param = new JsonObject();
                param.add("user", user);

                new UserApi().getInterface().updateProfile(param).enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (getView() == null)
                            return;

                        // A non-2xx reply reports the HTTP status message and does not pass on the
                        // uploaded value.
                        if (!response.isSuccessful()) {
                            getView().showUploadResult(false, response.message(), "");
                            return;
                        }

                        getView().showUploadResult(true, act.getString(R.string.msg_post_success), result);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        if (getView() == null)
                            return;
                        getView().showUploadResult(false, t.getMessage(), "");
                    }
                });
            }
        };

        thread.execute();
    }

    /**
     * isCheckValid is passed unchanged to onLoginFinish in both outcomes, so the view decides how
     * to treat the login result.
     */
    void doLogin(String userName, String password, final boolean isCheckValid) {
        getView().showLoading();
        ApiUtility.doLogin(userName, password, new BaseCallBack<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                if (getView() == null)
                    return;
                getView().dismissLoading();
                // For a non-2xx reply, Retrofit's body() is null, so the view gets null here just
                // as it does on a network failure below.
                getView().onLoginFinish(response.body(), isCheckValid);
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                if (getView() == null)
                    return;
                getView().dismissLoading();
                getView().onLoginFinish(null, isCheckValid);
            }
        });
    }
}
