/*
 * Supplies the data for the task listing screen. getReportList builds the task rows locally from
 * string and drawable resources, adds optional rows according to ConfigUtilities switches, and
 * passes the list straight to the view. getLocation asks the server for the user's location using
 * the stored user id and token, then passes the first returned user to the view. Both answer only
 * through getView(), so a view must be attached first. The location answer arrives asynchronously,
 * and nothing happens if the view is gone by then.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.content.Context;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ListingViewModel extends AbstractViewModel<IListingView> {
    void getReportList(Context context) {
        // The order of the add calls is the display order. With every switch on there are 13 rows;
        // with every switch off there are 7.
        List<SettingEntity> list = new ArrayList<>();

        list.add(new SettingEntity(R.drawable.ic_listing_check_in, context.getString(R.string.centre_check_in)));
        list.add(new SettingEntity(R.drawable.ic_listing_room, context.getString(R.string.staff_check_in)));
        list.add(new SettingEntity(R.drawable.ic_listing_check_list, context.getString(R.string.check_list)));

        if (ConfigUtilities.isShowAttendances()) {
            list.add(new SettingEntity(R.drawable.ic_listing_attend, context.getString(R.string.title_attendance)));
        }
        // Rows built with two icons carry a second image. The adapter shows it, and the fragment
        // treats a tap on it as a request for a detail screen instead of the report page.
        list.add(new SettingEntity(R.drawable.ic_listing_info, R.drawable.ic_listing_report, context.getString(R.string.daily_info)));
        if (ConfigUtilities.isBottlesFeature()) {
            list.add(new SettingEntity(R.drawable.ic_listing_bottle, R.drawable.ic_listing_report, context.getString(R.string.title_bottle)));
        }
        if (ConfigUtilities.isNappyChange()) {
            list.add(new SettingEntity(R.drawable.ic_listing_nappy, R.drawable.ic_listing_report, context.getString(R.string.nappy_changes)));
        }
        if (ConfigUtilities.isSunscreenFeature()) {
            // Sunscreen reuses the daily info icon as its first image.
            list.add(new SettingEntity(R.drawable.ic_listing_info, R.drawable.ic_listing_report, context.getString(R.string.sunscreen_application)));
        }
        if (ConfigUtilities.isShowSleepCheck()) {
            list.add(new SettingEntity(R.drawable.ic_listing_sleep, R.drawable.ic_listing_report, context.getString(R.string.sleep_check)));
        }
        list.add(new SettingEntity(R.drawable.ic_listing_dietary, context.getString(R.string.title_dietary)));
        if (ConfigUtilities.isCurriculumProgramming()) {
            list.add(new SettingEntity(R.drawable.ic_listing_curriculum, context.getString(R.string.curriculum_program)));
        }
        list.add(new SettingEntity(R.drawable.ic_listing_qip, context.getString(R.string.view_centre_qip)));

        list.add(new SettingEntity(R.drawable.ic_staff_document, context.getString(R.string.staff_document)));
        // The list reaches the view before this method returns; nothing here waits on the network.
        getView().displayReportList(list);
    }

    void getLocation() {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        Call<List<UserEntity>> call = new DataApi().getInterface().getLocation("YOUR_COMPANY_ID", userId, token);
        call.enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                // A null view, a null body or an empty list ends the callback without a change.
                // Otherwise only the first user is shown, and any further entries are ignored.
                if (getView() == null || response.body() == null || response.body().size() == 0)
                    return;
                getView().displayRoom(response.body().get(0));
            }
        });

    }
}
