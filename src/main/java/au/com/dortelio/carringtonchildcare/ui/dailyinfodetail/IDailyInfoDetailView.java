/*
 * Callbacks the daily info view model uses to push the room list and the fetched reports to its
 * screen.
 */
package au.com.dortelio.carringtonchildcare.ui.dailyinfodetail;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IDailyInfoDetailView extends IView {
    void displayRooms(List<RoomEntity> rooms);

    void showDetails(List<ReportEntity> reportEntities);

}
