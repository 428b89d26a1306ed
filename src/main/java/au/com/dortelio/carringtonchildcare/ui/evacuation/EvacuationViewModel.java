/*
 * Talks to the server for the evacuation screen. getEvacuations merges the reply's three groups
 * into one list and hands it to the view, which labels and ticks rows by that list's positions.
 * updateEvacuations wraps the ticked people with the stored user id, token and centre and reports
 * a plain yes or no. Both calls show the loading indicator and dismiss it on any reply. Each
 * callback does nothing once the view has gone.
 */
package au.com.dortelio.carringtonchildcare.ui.evacuation;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.EvacuationEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.gson.EvacuationSerializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the evacuation roll (children, then staff, then visitors in the centre) and sends the
 * people ticked on it.
 */
public class EvacuationViewModel extends AbstractViewModel<IEvacuationView> {

    void getEvacuations() {
        getView().showLoading();
        String id = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
                .getEvacuations(ConfigUtilities.CENTRE_ID, id, token)
                .enqueue(new BaseCallBack<EvacuationEntity>() {
                    @Override
                    public void onResponse(Call<EvacuationEntity> call, Response<EvacuationEntity> response) {
                        // The view may have detached while the call ran; without this check
                        // getView() would be null here.
                        if (getView() == null) return;
                        getView().dismissLoading();
                        // A reply with no body, or with every group missing, shows an empty roll
                        // rather than nothing.
                        List<UserEntity> list = new ArrayList<>();
                        EvacuationEntity body = response.body();
                        if (body != null) {
                            if (body.getChildren() != null) list.addAll(body.getChildren());
                            if (body.getStaff() != null) list.addAll(body.getStaff());
                            if (body.getVisitors() != null) list.addAll(body.getVisitors());
                        }
                        getView().showEvacuations(list);
                    }

                    @Override
                    public void onFailure(Call<EvacuationEntity> call, Throwable t) {
                        super.onFailure(call, t);
                        if (getView() == null) return;
                        // On failure no list is passed on, so the screen keeps whatever roll it
                        // had, which is empty on first load.
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Sends {"evacuation": {"UserId", "Token", "CentreId", "Evacuees": [{"usertype", "name"}]}};
     * only a result of "updated" counts as success.
     */
    void updateEvacuations(List<UserEntity> evacuees) {
        getView().showLoading();
        JsonObject data = new JsonObject();
        data.addProperty("UserId", CustomPreferences.getPreferences("pref_user_id", ""));
        data.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        data.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        // Each UserEntity goes through EvacuationSerializer; toJsonTree on the list gives a JSON
        // array with one element per evacuee, in list order.
        data.add("Evacuees", new GsonBuilder()
                .registerTypeAdapter(UserEntity.class, new EvacuationSerializer())
                .create()
                .toJsonTree(evacuees));
        JsonObject body = new JsonObject();
        body.add("evacuation", data);
        new DataApi().getInterface().updateEvacuations(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                // Any other result reports failure; so does a missing body, which is what an HTTP
                // error response gives here.
                getView().finishEvacuations(response.body() != null && "updated".equals(response.body().getResult()));
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
                // A failed call also reports failure, so the screen stays open with its ticks.
                getView().finishEvacuations(false);
            }
        });
    }
}
