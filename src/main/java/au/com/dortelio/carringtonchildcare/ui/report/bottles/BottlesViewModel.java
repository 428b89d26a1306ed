/*
 * Loads a room's children for the bottle report and submits their recorded amounts. On submit,
 * each ReportEntity is turned into JSON by BottlesSerializer, given the staff id and the shared
 * note. The array is wrapped under "bottle" and sent through DataApi. A successful HTTP status
 * shows a confirmation and tells the view to clear its form.
 */
package au.com.dortelio.carringtonchildcare.ui.report.bottles;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.gson.BottlesSerializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottlesViewModel extends AbstractViewModel<IBottlesView> {

    void getChild(String roomId) {

        // The request itself is made inside ApiUtility; this only forwards the list to the view if
        // one is still attached.
        ApiUtility.getChildByRoom(roomId, new ApiUtility.OnGetDailyChildCallBack() {
            @Override
            public void onResponse(List<ReportEntity> reports) {
                if (getView() != null)
                    getView().displayChild(reports);
            }
        });
    }


    void updateBottles(List<ReportEntity> child, String nappy) {

        getView().showLoading();

        final String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");

        // Registering the serializer for ReportEntity and giving the full list type makes Gson
        // apply it to each element, producing a JSON array.
        JsonElement childEntity = new GsonBuilder()
                .registerTypeAdapter(ReportEntity.class,
                        new BottlesSerializer(userId, nappy))
                .create()
                .toJsonTree(child, new TypeToken<List<ReportEntity>>() {
                }.getType());

        /** Create outer object */
        JsonObject outer = new JsonObject();
        outer.add("bottle", childEntity.getAsJsonArray());

        /** Start API request */
        Call<BaseEntity> call = new DataApi()
                .getInterface()
                .updateBottles(outer);

        // A plain Retrofit Callback, so no shared base failure handling runs here.
        call.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                if (getView() == null)
                    return;

                // The form is cleared only for a successful HTTP status; the body is not checked.
                getView().dismissLoading();
                if (!response.isSuccessful())
                    return;
                getView().showMessage(R.string.recorded);
                getView().submitDone();
            }


            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {

                if (getView() == null)
                    return;

                // A failure only hides the loading indicator, with no message, and the form keeps
                // its data for another try.
                getView().dismissLoading();
            }
        });
    }
}
