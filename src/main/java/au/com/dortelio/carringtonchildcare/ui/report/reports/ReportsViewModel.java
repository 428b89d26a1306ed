/*
 * Supplies the report screen with a feature-filtered list of report titles and a room list fetched
 * from the API, reporting each back through the attached view.
 */
package au.com.dortelio.carringtonchildcare.ui.report.reports;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReportsViewModel extends AbstractViewModel<IReportsView> {

    /**
     * Titles are string resource ids in a fixed order; with every optional feature off the list is
     * [daily_info, nappy_changes], and with all on it has six entries starting with
     * title_attendance.
     */
    void getReportList() {
        List<Integer> listTitle = new ArrayList<>();
        if (ConfigUtilities.isShowAttendances()) listTitle.add(R.string.title_attendance);

        listTitle.add(R.string.daily_info);

        if (ConfigUtilities.isBottlesFeature()) listTitle.add(R.string.title_bottle);

        listTitle.add(R.string.nappy_changes);

        if (ConfigUtilities.isShowSleepCheck()) listTitle.add(R.string.sleep_check);

        if (ConfigUtilities.isSunscreenFeature()) listTitle.add(R.string.sunscreen_application);

        getView().displayReportList(listTitle);
    }

    void getRooms() {
        getView().showLoading();
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                // The view may have detached while the request ran, so the result is dropped then.
                if (getView() == null) return;
                getView().dismissLoading();
                List<RoomEntity> rooms = ApiUtility.addAllItem(response.body());
                getView().displayRooms(rooms);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });

    }

}
