/*
 * Fetches the centre's staff list for IStaffProfileView and reports the outcome. It shows a
 * loading indicator, reads the stored user id and token, and sends an asynchronous request through
 * UserApi. The callback hides the indicator and, on a response, passes the body to showStaff.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StaffProfileViewModel extends AbstractViewModel<IStaffProfileView> {
    /**
     * The view must already be set, since showLoading is called without a null check.
     */
    void getStaffProfile() {
        getView().showLoading();
        String centerId = "5aca9e7b44bd6b12dc80b694";
        // Each missing preference falls back to an empty string, and the request is still sent.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String userToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        new UserApi().getInterface().getStaffProfile(centerId, userId, userToken)
                .enqueue(new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call,
                                           Response<List<UserEntity>> response) {
                        // The view can be cleared before the reply arrives; then the result is
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                        getView().showStaff(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                        // The base callback handles the failure first; after that only the loading
                        // indicator is hidden, and no list is shown.
                        super.onFailure(call, t);
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }
                });
    }
}
