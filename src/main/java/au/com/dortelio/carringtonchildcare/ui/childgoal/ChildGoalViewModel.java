package au.com.dortelio.carringtonchildcare.ui.childgoal;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the goals for one child over the network and pushes them to the attached view. It shows
 * loading before the call and dismisses it on both success and failure.
 */
public class ChildGoalViewModel extends AbstractViewModel<IChildGoalView> {
    void getChildGoals(String idChild) {
        getView().showLoading();
        // Missing stored values become empty strings rather than null.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        DataApi api = new DataApi();
        Call<List<ChildGoalEntity>> data = api.getInterface().getChildGoals("YOUR_API_KEY", userId, token, idChild);
        data.enqueue(new BaseCallBack<List<ChildGoalEntity>>() {

            @Override
            public void onResponse(Call<List<ChildGoalEntity>> call, Response<List<ChildGoalEntity>> response) {
                // The asynchronous callback may arrive after the view has detached, so every view
                // call is guarded.
                if (getView() != null) {
                    getView().dismissLoading();
                    // The body is null for unsuccessful responses; showChildGoals then skips the
                    // reverse and the adapter shows no pages.
                    getView().showChildGoals(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ChildGoalEntity>> call, Throwable t) {
                // The base callback's failure handling runs before the loading indicator is
                // dismissed.
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }
}
