/*
 * Runs the login request and reports the outcome to the attached ILoginView. Loading is shown
 * before ApiUtility.doLogin and dismissed in either callback. doneLogin gets the response body on
 * a response and null on failure.
 */
package au.com.dortelio.carringtonchildcare.ui.login;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;

import retrofit2.Call;
import retrofit2.Response;

public class LoginViewModel extends AbstractViewModel<ILoginView> {
    void doLogin(String username, String password) {
        getView().showLoading();
        ApiUtility.doLogin(username, password, new BaseCallBack<UserEntity>() {
            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                // If the view detached while the request was pending, the result is dropped and
                // loading is not dismissed.
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                // Retrofit gives a null body for unsuccessful HTTP responses, so doneLogin then
                // receives null, as on the failure path.
                getView().doneLogin(response.body());
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                getView().doneLogin(null);
            }
        });
    }
}
