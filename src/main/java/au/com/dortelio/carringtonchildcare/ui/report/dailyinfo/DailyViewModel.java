/*
 * Supplies data and network calls for the daily-report screen and sends results back through
 * IDailyView. getDailyItems builds the filter labels from configuration flags, and getDailyInfo
 * loads a room's reports. submitReport serializes the edited reports off the main thread and hands
 * the array to callReportApi, which the fragment's sleep and woke buttons also use.
 * getDailyInfoByDate fetches one child's details for the allergy dialog. Each path that shows the
 * loading indicator ends in dismissLoading while the view is attached.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.gson.ReportSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DailyViewModel extends AbstractViewModel<IDailyView> {
    /**
     * Labels keep a fixed order and each flag only adds entries; with every flag off the list is
     * morning tea, lunch, sleep/rest, three items. The lunch-2 flag swaps the single lunch label
     * for lunch 1 and lunch 2.
     */
    List<String> getDailyItems(Context context) {
        List<String> dailyItems = new ArrayList<>();

        if (ConfigUtilities.isShowBreakfast())
            dailyItems.add(context.getString(R.string.breakfast));

        dailyItems.add(context.getString(R.string.morning_tea));

        if (ConfigUtilities.isShowLunch2()) {
            dailyItems.add(context.getString(R.string.lunch_1));
            dailyItems.add(context.getString(R.string.lunch_2));
        } else dailyItems.add(context.getString(R.string.lunch));

        if (ConfigUtilities.isShowAfternoonTea())
            dailyItems.add(context.getString(R.string.afternoon_tea));

        if (ConfigUtilities.isShowLateSnack())
            dailyItems.add(context.getString(R.string.late_snack));

        if (ConfigUtilities.isShowWater())
            dailyItems.add(context.getString(R.string.water));

        if (ConfigUtilities.isShowMilk())
            dailyItems.add(context.getString(R.string.milk));

        dailyItems.add(context.getString(R.string.sleep_rest));

        if (ConfigUtilities.isSleepRest2())
            dailyItems.add(context.getString(R.string.sleep_rest2));

        if (ConfigUtilities.isSleepRest3())
            dailyItems.add(context.getString(R.string.sleep_rest3));

        if (ConfigUtilities.isShowBottles())
            dailyItems.add(context.getString(R.string.daily_bottle));

        if (ConfigUtilities.isShowSunscreen()) {
            dailyItems.add(context.getString(R.string.daily_sunscreen_am));
            dailyItems.add(context.getString(R.string.daily_sunscreen_pm));
        }

        return dailyItems;
    }

    /**
     * No loading indicator is used here; the fragment's displayChild stops its refresh spinner,
     * and a detached view drops the result.
     */
    void getDailyInfo(String roomId) {
        ApiUtility.getChildByRoom(roomId, new ApiUtility.OnGetDailyChildCallBack() {
            @Override
            public void onResponse(List<ReportEntity> childList) {
                if (getView() != null) getView().displayChild(childList);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    void submitReport(final Context ctx, final String mealType, final List<ReportEntity> reports) {
        // Shown on the calling thread before the task starts, so it covers both serialization and
        // the network call.
        getView().showLoading();

        new AsyncTask<Void, Void, JsonArray>() {
            @Override
            protected JsonArray doInBackground(Void... voids) {
                // ReportSerializer receives the context and the selected filter label for each
                // ReportEntity it writes.
                Gson _gson = new GsonBuilder().registerTypeAdapter(ReportEntity.class, new ReportSerializer(ctx, mealType)).create();
                JsonElement jsonElement = _gson.toJsonTree(reports, new TypeToken<List<ReportEntity>>() {}.getType());
                // A null reports list serializes to JsonNull rather than an array, so null is
                // returned and onPostExecute only dismisses the indicator.
                if (!jsonElement.isJsonArray()) return null;

                return jsonElement.getAsJsonArray();
            }

            @Override
            protected void onPostExecute(JsonArray data) {
                super.onPostExecute(data);
                if (data == null) {
                    getView().dismissLoading();
                    return;
                }

                // Runs on the main thread; callReportApi closes the indicator when the call ends.
                callReportApi(data);
            }
        }.execute();
    }

    void callReportApi(JsonArray dailyInfo) {
        JsonObject obj = new JsonObject();
        // The server receives {"dailyInfo": [...]} with the array as given.
        obj.add("dailyInfo", dailyInfo);

        new DataApi().getInterface().updateDailyReport(obj).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;

                getView().dismissLoading();

                // Only a body whose result equals "recorded" shows the success message; any other
                // body, or none, just closes the indicator.
                if (response.body() == null || !response.body().getResult().equals("recorded"))
                    return;

                getView().showMessage(R.string.msg_daily_info_recorded);
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // The base callback's failure handling runs before the indicator is closed.
                super.onFailure(call, t);

                if (getView() != null) getView().dismissLoading();
            }
        });
    }

    void getDailyInfoByDate(String childIdParam, String date) {
        getView().showLoading();

        String centreIdParam = "5aca9e7b44bd6b12dc80b694";

        // User id and token come from stored preferences, defaulting to empty strings when absent.
        String userIdParam = CustomPreferences.getPreferences("pref_user_id", "");
        String userTokenParam = CustomPreferences.getPreferences("pref_user_tkn", "");

        new DataApi().getInterface().getDailyInfoByDate(centreIdParam, userIdParam, userTokenParam, childIdParam, date).enqueue(new BaseCallBack<ChildDetailEntity>() {
            @Override
            public void onResponse(Call<ChildDetailEntity> call, Response<ChildDetailEntity> response) {
                if (getView() == null) return;


                // The body may be null, in which case showAllergies shows nothing; the indicator
                // is closed after the dialog is requested.
                getView().showAllergies(response.body());

                getView().dismissLoading();
            }

            @Override
            public void onFailure(Call<ChildDetailEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });
    }
}
