/*
 * Sends a password-access request for one email address and reports the server's result code to
 * the view. It shows loading and posts the JSON body asynchronously through Retrofit. On response
 * it passes the body's result string to the view, or, when there is no body, just stops loading.
 */
package au.com.dortelio.carringtonchildcare.ui.forgotpassword;

import android.support.annotation.NonNull;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotViewModel extends AbstractViewModel<IForgotView> {

    void requestAccess(String value) {
        getView().showLoading();

        // The fields nest under "parent": an input of "x" produces
        // {"parent":{"Email":"x","CentreId":...}}.
        JsonObject object = new JsonObject();
        object.addProperty("Email", value);
        object.addProperty("CentreId", "YOUR_CENTRE_ID");

        JsonObject parameters = new JsonObject();
        parameters.add("parent", object);

        new UserApi().getInterface().requestAccess(parameters).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(@NonNull Call<BaseEntity> call, @NonNull Response<BaseEntity> response) {
                // Either callback may arrive after the view detaches, so both check first.
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                // A missing body, such as for a non-success status, ends silently with no message.
                if (response.body() == null) {
                    return;
                }
                getView().showRequestResult(response.body().getResult());
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // The loading indicator is dismissed and the user is told the request failed.
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                getView().showMessage(R.string.booking_error);
            }
        });
    }

}
