/*
 * Sends an injury report to the server and reports the outcome to the attached view.
 * postReportDetails serializes the entity, wraps it and enqueues an asynchronous call. The
 * callback then calls finishReport at most once, unless the view has detached in the meantime.
 */
package au.com.dortelio.carringtonchildcare.ui.injuryreport;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class InjuryReportViewModel extends AbstractViewModel<IInjuryReportView> {

    void postReportDetails(InjuryEntity injuryEntity) {
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(injuryEntity);
        JsonObject obj = new JsonObject();
        // The serialized entity is nested under the key "injury", so the body is {"injury": {...}}
        // rather than the bare fields.
        obj.add("injury", element);
        new DataApi().getInterface().addInjury(obj)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(
                            Call<BaseEntity> call,
                            Response<BaseEntity> response
                    ) {
                        // The view may have detached while the request was in flight, and the
                        // result is then dropped.
                        if (InjuryReportViewModel.this.getView() == null) {
                            return;
                        }
                        // A non-2xx status passes on the HTTP status message, which can be empty.
                        // The body is never read, so success means only that the status was 2xx.
                        if (!response.isSuccessful()) {
                            InjuryReportViewModel.this.getView().finishReport(false, response.message());
                            return;
                        }
                        InjuryReportViewModel.this.getView().finishReport(true, "");
                    }

                    @Override
                    public void onFailure(
                            Call<BaseEntity> call,
                            Throwable t
                    ) {
                        if (InjuryReportViewModel.this.getView() == null) {
                            return;
                        }
                        // Network and conversion errors end here, and getMessage may return null.
                        InjuryReportViewModel.this.getView().finishReport(false, t.getMessage());
                    }
                });
    }
}
