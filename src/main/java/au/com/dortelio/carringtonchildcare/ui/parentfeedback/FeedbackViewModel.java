/*
 * Builds and posts a feedback request, then tells the view whether the server answered "updated".
 * The JSON carries the token, user id, feedback text and a fixed centre id. It is wrapped under
 * "qip", or under "curriculum" with the program id added, and each form goes to its own endpoint.
 * One shared callback serves both requests.
 */
package au.com.dortelio.carringtonchildcare.ui.parentfeedback;

import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackViewModel extends AbstractViewModel<IFeedbackView> {

    private Callback<BaseEntity> callback = new Callback<BaseEntity>() {
        @Override
        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            if (getView() == null) {
                return;
            }
            getView().dismissLoading();
            // Anything other than a body whose result equals "updated" counts as failure, a null
            // body included.
            boolean updated = (response.body() != null && response.body().getResult()
                    .equals("updated"));
            getView().feedbackSent(updated);
        }

        @Override
        public void onFailure(Call<BaseEntity> call, Throwable t) {
            // A transport failure only clears loading. feedbackSent is not called, so no message
            // appears.
            if (getView() == null) {
                return;
            }
            getView().dismissLoading();
        }
    };

    void sendFeedback(String programId, String feedback, boolean isQip) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        JsonObject object = new JsonObject();
        JsonObject jsonObj = new JsonObject();
        object.addProperty("Token", token);
        object.addProperty("UserId", userId);
        object.addProperty("Feedback", feedback);
        object.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        // For example, isQip true sends {"qip":{Token,UserId,Feedback,CentreId}} with no
        // ProgramId.
        if (isQip) {
            jsonObj.add("qip", object);
            new DataApi().getInterface().sendFeedbackQip(jsonObj).enqueue(callback);
        } else {
            object.addProperty("ProgramId", programId);
            jsonObj.add("curriculum", object);
            new DataApi().getInterface().sendFeedback(jsonObj).enqueue(callback);
        }
    }
}
