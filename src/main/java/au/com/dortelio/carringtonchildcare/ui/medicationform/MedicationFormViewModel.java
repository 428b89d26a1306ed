/*
 * Builds a medication report from the chosen child, the form values and the signed-in parent's
 * stored preferences, nests it under a "medication" key and posts it asynchronously through the
 * data API. The callback reports success to the view only when the response body's result equals
 * "medication_recorded". Loading is dismissed after any response or failure, but only while a view
 * is still attached.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationform;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class MedicationFormViewModel extends AbstractViewModel<IMedicationFormView> {

    /**
     * child must be non-null because its id and name are read; the administered list is serialised
     * by Gson into the ToBeAdministered array.
     */
    void medicationReport(UserEntity child, String name, String lastAdmin,
                          String signature, String mediaUrl,
                          List<MedicationEntity.Administered> administereds) {
        // Each missing preference falls back to an empty string, so the request is still sent with
        // an empty token or id.
        String userId = CustomPreferences.getPreferences(
                "pref_user_id",
                "");
        String userToken = CustomPreferences.getPreferences(
                "pref_user_tkn",
                "");
        String userLN = CustomPreferences.getPreferences(
                "pref_surname",
                "");
        String userFN = CustomPreferences.getPreferences(
                "pref_first_name",
                "");

        JsonObject medication = new JsonObject();
        medication.addProperty("Token", userToken);
        medication.addProperty("ChildId", child.getId());
        medication.addProperty("Child", child.getName());
        medication.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        medication.addProperty("Centre", "Example Centre");
        medication.addProperty("MediaUrl", mediaUrl);
        medication.addProperty("ParentId", userId);
        // The parent name is first name, a space, then surname; with no stored surname the value
        // ends in a trailing space.
        medication.addProperty("Parent", String.format(Locale.US, "%s %s", userFN,
                userLN));
        medication.addProperty("ParentSignature", signature);
        medication.addProperty("MedicationName", name);
        medication.addProperty("LastAdministered", lastAdmin);
        // Gson serialises each Administered entry by reflection, so its field names become the
        // JSON keys.
        medication.add("ToBeAdministered", new Gson().toJsonTree(administereds));

        JsonObject params = new JsonObject();
        // The request body holds the report as a single nested "medication" object.
        params.add("medication", medication);

        Call<BaseEntity> call = new DataApi().getInterface()
                .medicationReport(params);
        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call,
                                   Response<BaseEntity> response) {
                // The call can complete after the view has detached; a null view skips every UI
                // update, including dismissing loading.
                if (getView() != null) {
                    // A null body shows no result at all, but loading is still dismissed below.
                    if (response.body() != null) {
                        BaseEntity base = response.body();
                        // Any result string other than "medication_recorded" is shown as a
                        // failure.
                        boolean isSuccess = base.getResult()
                                .equals("medication_recorded");
                        getView().showResult(isSuccess);
                    }

                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // The base callback handles the failure first; the view's loading indicator is
                // then dismissed if a view remains.
                super.onFailure(call, t);
                if (getView() != null)
                    getView().dismissLoading();
            }
        });

    }

}
