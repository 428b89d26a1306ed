/*
 * Fetches rooms and per-room reports for the daily info screen and hands the results back through
 * IDailyInfoDetailView. It checks that a view is still attached before each callback touches it.
 */
package au.com.dortelio.carringtonchildcare.ui.dailyinfodetail;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DailyInfoDetailViewModel extends AbstractViewModel<IDailyInfoDetailView> {

    void getRooms() {
        // Loading is shown here and dismissed in both the success and failure callbacks below.
        getView().showLoading();
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                if (getView() == null)
                    return;
                getView().dismissLoading();

                // The raw body passes through ApiUtility.addAllItem before display, so the list
                // the spinner later indexes is this processed one.
                List<RoomEntity> rooms = ApiUtility.addAllItem(response.body());

                getView().displayRooms(rooms);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null)
                    return;
                getView().dismissLoading();
            }
        });
    }

    /**
     * Shows no loading itself; the activity calls showLoading before this, and showDetails
     * dismisses it.
     */
    void getChild(String roomId) {
        ApiUtility.getChildByRoom(roomId, new ApiUtility.OnGetDailyChildCallBack() {
            @Override
            public void onResponse(List<ReportEntity> reportEntities) {
                if (getView() != null)
                    getView().showDetails(reportEntities);
            }
        });
    }
}
