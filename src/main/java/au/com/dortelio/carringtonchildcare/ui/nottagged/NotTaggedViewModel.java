/*
 * Fetches the not-tagged child list using the user id and token stored in preferences, then hands
 * it to the view grouped. Loading is shown before the asynchronous call, and both outcomes dismiss
 * it. If the view has detached, the callbacks return early.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotTaggedViewModel extends AbstractViewModel<INotTaggedView> {

    void getChild() {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The first argument is a fixed literal, the same one FeedbackViewModel sends as CentreId.
        new DataApi().getInterface().getNotTaggedChild("5aca9e7b44bd6b12dc80b694",
                userId, token)
                .enqueue(new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                        // An HTTP error status still arrives here, in which case groupUser is
                        // handed a null body.
                        getView().showChild(ApiUtility.groupUser(response.body()));
                    }

                    @Override
                    public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                        // The base handling runs first, even when the view has already gone.
                        super.onFailure(call, t);
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }
                });
    }
}
