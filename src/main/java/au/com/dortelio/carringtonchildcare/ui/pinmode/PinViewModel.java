/*
 * Sends a PIN login through ApiUtility and reports the outcome to the attached IPinView. Loading
 * is shown before the call and dismissed on either result, and then doneLogin receives the user or
 * null.
 */
package au.com.dortelio.carringtonchildcare.ui.pinmode;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;

import retrofit2.Call;
import retrofit2.Response;

public class PinViewModel extends AbstractViewModel<IPinView> {

    /**
     * getView() must be non-null when this starts, since it is dereferenced before the request.
     */
    void loginPin(String pin) {
        getView().showLoading();
        ApiUtility.loginPin(pin, new BaseCallBack<UserEntity>() {

            @Override
            public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
                // The view may detach while the request runs. The result is then dropped, and
                // there is no view left to dismiss loading on.
                if (PinViewModel.this.getView() == null) {
                    return;
                }
                PinViewModel.this.getView().dismissLoading();
                // Retrofit's body() is null for an unsuccessful HTTP status, so a rejected PIN
                // also reaches doneLogin as null.
                PinViewModel.this.getView().doneLogin(response.body());
            }

            @Override
            public void onFailure(Call<UserEntity> call, Throwable t) {
                // The base callback's failure handling runs first, even when no view remains.
                super.onFailure(call, t);
                if (PinViewModel.this.getView() == null) {
                    return;
                }
                PinViewModel.this.getView().dismissLoading();
                PinViewModel.this.getView().doneLogin(null);
            }
        });
    }
}
