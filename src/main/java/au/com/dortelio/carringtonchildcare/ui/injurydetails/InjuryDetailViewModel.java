/*
 * Fetches a child's injury records and submits a parent's signed acknowledgement of one report.
 * Both requests go through the DataApi Retrofit interface, using the user id and token read from
 * CustomPreferences. Each request runs asynchronously via enqueue. Every callback checks getView()
 * first, because the view can be detached before the response arrives. Results return through the
 * IInjuryDetailView methods displayInjuryDetails, dismissLoading and finishUpdateReport.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InjuryDetailViewModel extends AbstractViewModel<IInjuryDetailView> {

    void getInjuryDetails(String activeChildId) {
        getView().showLoading();
        // Missing preferences fall back to empty strings, which are sent to the server unchanged.
        String loginId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String centreId = "5aca9e7b44bd6b12dc80b694";
        new DataApi()
                .getInterface()
                .getInjuryDetails(centreId, loginId, token, activeChildId)
                .enqueue(new BaseCallBack<List<InjuryEntity>>() {

                    @Override
                    public void onResponse(Call<List<InjuryEntity>> call, Response<List<InjuryEntity>> response) {
                        // Returning early here skips both display and dismissLoading, since there
                        // is no view left to update.
                        if (getView() == null) {
                            return;
                        }
                        getView().displayInjuryDetails(response.body());
                        getView().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<List<InjuryEntity>> call, Throwable t) {
                        super.onFailure(call, t);
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }

    /**
     * Sends the signer's name, the Base64 signature image and the free-text account of how the
     * injury happened, all against the report identified by reportId.
     */
    void updateInjuryReport(String reportId, String signatureName, String signatureBase64, String howDidItHappen) {
        String loginId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        String centreId = "5aca9e7b44bd6b12dc80b694";

        // Credentials travel inside the request body rather than as separate call arguments,
        // unlike getInjuryDetails. The final payload has the shape {"incident": {UserId, Token,
        // CentreId, Id, ParentName, IncidentType, ParentSignature}}.
        JsonObject report = new JsonObject();
        report.addProperty("UserId", loginId);
        report.addProperty("Token", token);
        report.addProperty("CentreId", centreId);
        report.addProperty("Id", reportId);
        report.addProperty("ParentName", signatureName);
        report.addProperty("IncidentType", howDidItHappen);
        report.addProperty("ParentSignature", signatureBase64);

        JsonObject param = new JsonObject();
        param.add("incident", report);
        new DataApi()
                .getInterface()
                .updateInjury(param)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (getView() == null) {
                            return;
                        }
                        // A non-2xx status only clears the loading state, so finishUpdateReport is
                        // reached solely on success and is always passed true.
                        if (!response.isSuccessful()) {
                            getView().dismissLoading();
                            return;
                        }
                        getView().finishUpdateReport(true);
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
