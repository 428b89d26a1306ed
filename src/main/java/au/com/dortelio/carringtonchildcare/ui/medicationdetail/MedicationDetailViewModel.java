/*
 * Talks to the medication endpoints for the detail screen. One call fetches a child's medication
 * records, and the other sends one administered dose for a record. Both calls read the user id and
 * token from preferences and report back through IMedicationDetailView. Both callbacks do nothing
 * once getView() returns null.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads a child's medication records and records a given dose on one of them.
 */
public class MedicationDetailViewModel extends AbstractViewModel<IMedicationDetailView> {

    /**
     * Shows loading and fetches the records for the centre and child. On success the response body
     * is passed to displayMedications as it is received.
     */
    void getMedicationReports(String childId) {
        getView().showLoading();
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getMedicationReports(ConfigUtilities.CENTRE_ID, uid, tkn, childId)
                .enqueue(new BaseCallBack<List<MedicationEntity>>() {
                    @Override
                    public void onResponse(Call<List<MedicationEntity>> call, Response<List<MedicationEntity>> response) {
                        // The view may have detached while the request was in flight. In that case
                        // the callback does nothing.
                        if (getView() == null) return;
                        getView().dismissLoading();
                        getView().displayMedications(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<MedicationEntity>> call, Throwable t) {
                        // A network failure only dismisses loading. The screen keeps whatever it
                        // was already showing.
                        if (getView() == null) return;
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Sends the dose, signed by the logged-in staff member, as {"medication": {Token, staffid,
     * staffname, datetime, dosage, method, witness, staffsignature, witnesssignature}}. Only the
     * result "medication_updated" counts as success.
     */
    void updateMedication(String id, MedicationEntity.Administered admin) {
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The staff fields are filled in from preferences before serializing, so any staff values
        // the caller set are replaced.
        admin.setStaffId(uid);
        // The first name and surname are joined with one space. For example, A and B give "A B",
        // and if both are missing the result is " ".
        admin.setStaffName(String.format(Locale.US, "%s %s",
                CustomPreferences.getPreferences("pref_first_name", ""),
                CustomPreferences.getPreferences("pref_surname", "")));
        // Gson turns the Administered object's fields into JSON, and the token is added next to
        // them.
        JsonObject medication = new Gson().toJsonTree(admin).getAsJsonObject();
        medication.addProperty("Token", tkn);
        JsonObject body = new JsonObject();
        body.add("medication", medication);
        new DataApi().getInterface().medicationUpdate(body, id).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                // A missing body or any other result string counts as failure.
                getView().showUpdateResult(response.body() != null
                        && "medication_updated".equals(response.body().getResult()));
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                if (getView() == null) return;
                getView().dismissLoading();
                getView().showUpdateResult(false);
            }
        });
    }
}
