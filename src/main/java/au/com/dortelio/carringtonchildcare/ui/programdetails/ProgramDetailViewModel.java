/*
 * Runs the two network calls behind the detail screen and reports back through the attached view.
 * Both read the user id and token from preferences, defaulting to empty strings, show a loading
 * indicator and enqueue a Retrofit call. Each callback returns early if the view has gone and
 * otherwise dismisses the indicator first. Fetch results go to displayProgramDetail, and update
 * results become a short message.
 */
package au.com.dortelio.carringtonchildcare.ui.programdetails;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ProgramEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProgramDetailViewModel extends AbstractViewModel<IProgramDetailView> {

    /**
     * Only the first program of the returned list is used; a null or empty body is reported as
     * null so the activity closes.
     */
    void getProgramDetail(String programId) {
        getView().showLoading();
        final String userId = CustomPreferences.getPreferences("pref_user_id", "");
        final String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        new DataApi().getInterface().getProgramDetail("YOUR_CENTRE_ID", userId, token, programId)
                .enqueue(new Callback<List<ProgramEntity>>() {
                    @Override
                    public void onResponse(Call<List<ProgramEntity>> call, Response<List<ProgramEntity>> response) {
                        // The view may have detached while the call was in flight, in which case
                        // the result is dropped.
                        if (getView() == null) {
                            return;
                        }

                        getView().dismissLoading();

                        if (response.body() == null || response.body().size() == 0) {
                            getView().displayProgramDetail(null);
                        } else {
                            getView().displayProgramDetail(response.body().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ProgramEntity>> call, Throwable t) {
                        // A failed fetch only hides the loader, leaving the screen with whatever
                        // the layout shows and no message.
                        if (getView() == null) {
                            return;
                        }

                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Sends one completion change as a "curriculum" object holding Day, Token, UserId, ProgramId,
     * CategoryId, Completed and CentreId. Unlike the fetch, the credentials travel inside the body
     * rather than as call arguments.
     */
    void updateProgram(final String programId, final String categoryId, final String day, final boolean isCompleted) {
        getView().showLoading();
        final String userId = CustomPreferences.getPreferences("pref_user_id", "");
        final String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        JsonObject objectCurriculum = new JsonObject();
        objectCurriculum.addProperty("Day", day);
        objectCurriculum.addProperty("Token", token);
        objectCurriculum.addProperty("UserId", userId);
        objectCurriculum.addProperty("ProgramId", programId);
        objectCurriculum.addProperty("CategoryId", categoryId);
        objectCurriculum.addProperty("Completed", isCompleted);
        objectCurriculum.addProperty("CentreId", "YOUR_CENTRE_ID");

        JsonObject objectPost = new JsonObject();
        objectPost.add("curriculum", objectCurriculum);

        new DataApi().getInterface().updateProgram(objectPost).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                // "Recorded" is shown only for a successful status, whatever its body.
                if (response.isSuccessful()) {
                    getView().showMessage(R.string.recorded);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                if (getView() == null) {
                    return;
                }

                getView().dismissLoading();
                // A transport failure shows the error message, while an unsuccessful HTTP status
                // shows nothing at all.
                getView().showMessage(R.string.update_fails);
            }
        });
    }
}
