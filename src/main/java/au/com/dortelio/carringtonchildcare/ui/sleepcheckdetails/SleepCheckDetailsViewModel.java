/*
 * Loads and deletes sleep checks for the details screen. getSleepCheckDetails shows the loading
 * indicator and requests records for a fixed centre literal, using the stored user id and token.
 * It passes the body through ApiUtility.groupSleepCheckDetails and hands the result to the view.
 * deleteSleepCheck posts a body under "sleepCheck" carrying the user id as CheckBy, the token, the
 * record id and the same centre literal. The callbacks check getView() because the screen may have
 * gone by the time the reply arrives.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SleepCheckDetailsViewModel
        extends AbstractViewModel<ISleepCheckDetailsView> {
    void getSleepCheckDetails() {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
                     .getSleepCheckDetails("5aca9e7b44bd6b12dc80b694",
                                           userId,
                                           token)
                     .enqueue(new BaseCallBack<List<ReportEntity>>() {
                         @Override
                         public void onResponse(
                                 Call<List<ReportEntity>> call,
                                 Response<List<ReportEntity>> response) {
                             // With no view left, the method returns before grouping; there is no
                             // indicator to dismiss.
                             if (getView() == null) {
                                 return;
                             }
                             // The adapter reads this result as a mix of room, header and entry
                             // rows, told apart by their flags.
                             List<ReportEntity> list = ApiUtility.groupSleepCheckDetails(
                                     response.body());
                             getView().showDetails(list);
                             // The indicator is dismissed only after the new adapter has been set.
                             getView().dismissLoading();
                         }

                         @Override
                         public void onFailure(
                                 Call<List<ReportEntity>> call,
                                 Throwable t) {
                             // The base failure handling always runs; the indicator is cleared
                             // only if a view is still attached.
                             super.onFailure(call, t);
                             if (getView() != null) {
                                 getView().dismissLoading();
                             }
                         }
                     });
    }

    /**
     * Sends the delete request without a loading indicator and without any call back to the view;
     * the activity has already removed the row itself.
     */
    void deleteSleepCheck(String id) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        JsonObject obj = new JsonObject();
        obj.addProperty("CheckBy", userId);
        obj.addProperty("Token", token);
        obj.addProperty("Id", id);
        // This is the same centre literal the load request uses.
        obj.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        JsonObject jsonModel = new JsonObject();
        jsonModel.add("sleepCheck", obj);
        new DataApi().getInterface()
                     .deleteSleepCheck(jsonModel)
                     .enqueue(new BaseCallBack<BaseEntity>() {
                         // Every reply is ignored, whether it succeeds or carries an error code;
                         // transport failures go to BaseCallBack's own onFailure.
                         @Override
                         public void onResponse(
                                 Call<BaseEntity> call,
                                 Response<BaseEntity> response) {
                         }
                     });
    }
}
