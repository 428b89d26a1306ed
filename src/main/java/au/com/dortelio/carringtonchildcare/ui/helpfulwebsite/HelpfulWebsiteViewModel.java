/*
 * Fetches the helpful-website list for the signed-in user and pushes it to the attached view. It
 * shows a loading indicator, reads the stored user id and token (empty strings when absent), and
 * queues an asynchronous request. Each callback checks that a view is still attached, then
 * dismisses the indicator. On success it also passes the response body to displayWebsites.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HelpfulWebsiteViewModel
        extends AbstractViewModel<IHelpfulWebsiteView> {


    void getHelpfulWebsites() {
        getView().showLoading();
        String user_id = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi()
                .getInterface()
                .getHelpfulWebsite("5aca9e7b44bd6b12dc80b694", user_id, token)
                .enqueue(new BaseCallBack<List<SettingEntity>>() {
                    @Override
                    public void onResponse(
                            Call<List<SettingEntity>> call,
                            Response<List<SettingEntity>> response) {

                        // The reply can arrive after the view is gone, and returning here avoids
                        // calling into a missing view.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                        getView().displayWebsites(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<SettingEntity>> call, Throwable t) {
                        // The base failure handling runs before the view check, so it happens even
                        // when no view is attached.
                        super.onFailure(call, t);
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }
                });
    }
}
