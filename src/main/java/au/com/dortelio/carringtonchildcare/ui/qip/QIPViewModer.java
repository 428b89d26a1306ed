/*
 * Fetches the QIP for a fixed centre id and passes it to the attached IQIPView. getCentreQip shows
 * the loading state, reads the stored user id and token, and enqueues an asynchronous Retrofit
 * call. On a response the callback shows the body and dismisses loading. On failure it only
 * dismisses loading.
 */
package au.com.dortelio.carringtonchildcare.ui.qip;

import android.support.annotation.NonNull;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.QipEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import retrofit2.Call;
import retrofit2.Response;

public class QIPViewModer extends AbstractViewModel<IQIPView>{

    void getCentreQip() {
        // No null check on the view here, unlike in the callbacks, so a view must be attached when
        // this runs.
        getView().showLoading();
        // Both preferences default to empty strings, and those are sent if nothing is stored.
        String user_id = CustomPreferences.getPreferences("pref_user_id", "");
        String user_tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        DataApi dataApi = new DataApi();
        Call<QipEntity> responseCall = dataApi.getInterface().getCentreQip("5aca9e7b44bd6b12dc80b694", user_id, user_tkn);

        // start request calling api
        responseCall.enqueue(new BaseCallBack<QipEntity>() {
            @Override
            public void onResponse(@NonNull Call<QipEntity> call, Response<QipEntity> response) {
                // The view may detach before the reply arrives; then nothing is shown. On a
                // non-2xx status Retrofit's body() is null, and that null is what showQip
                // receives.
                if (getView() != null) {
                    getView().showQip(response.body());
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<QipEntity> call, Throwable t) {
                // The base callback's failure handling runs before loading is dismissed.
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();

                }
            }
        });
    }
}
