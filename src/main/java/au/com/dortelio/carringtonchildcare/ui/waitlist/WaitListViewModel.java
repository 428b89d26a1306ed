package au.com.dortelio.carringtonchildcare.ui.waitlist;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.WaitListEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the three steps' wait-list entry for the centre. Needs no log-in.
 */
public class WaitListViewModel extends AbstractViewModel<IWaitListView> {

    /**
     * Body shape: {"waitlist": {CentreId, ParentFirstname, ..., AdditionalInformation}}. Only the
     * result "added_to_waitlist" counts as added.
     */
    void addForWaitList(WaitListEntity entity) {
        getView().showLoading();
        entity.setCentreId(ConfigUtilities.CENTRE_ID);

        JsonObject body = new JsonObject();
        body.add("waitlist", new Gson().toJsonTree(entity));

        new DataApi().getInterface().addToWaitList(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) {
                    return;
                }
                getView().dismissLoading();
                getView().finishWaitList(response.body() != null && "added_to_waitlist".equals(response.body().getResult()));
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        });
    }
}
