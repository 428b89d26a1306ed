/*
 * Requests the signed-in staff member's figures for the configured centre with the stored id and
 * token, and hands the response body to the view's showStats. Loading is shown before the call and
 * dismissed in both callbacks, but only while the view is still attached.
 */
package au.com.dortelio.carringtonchildcare.ui.stats;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.StatEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import retrofit2.Call;
import retrofit2.Response;

public class StatsViewModel extends AbstractViewModel<IStatsView> {

    /**
     * Loads the signed-in staff member's own figures.
     */
    void getMyStats() {
        // getView() is used at once, so the view must be registered before this is called.
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new UserApi().getInterface().getMyStats(ConfigUtilities.CENTRE_ID, userId, token)
                .enqueue(new BaseCallBack<StatEntity>() {
                    @Override
                    public void onResponse(Call<StatEntity> call, Response<StatEntity> response) {
                        if (getView() == null) return;
                        getView().dismissLoading();
                        // A missing body, as for an error status, is passed on as null.
                        getView().showStats(response.body());
                    }

                    @Override
                    public void onFailure(Call<StatEntity> call, Throwable t) {
                        // The base failure handling runs whether or not the view is still there.
                        super.onFailure(call, t);
                        if (getView() == null) return;
                        getView().dismissLoading();
                    }
                });
    }
}
