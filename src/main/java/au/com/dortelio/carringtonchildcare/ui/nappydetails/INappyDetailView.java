/*
 * Contract the nappy detail screen fulfils for its view model: receiving grouped report rows, room
 * lists for the filter, and delete outcomes.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface INappyDetailView extends IView {

    void showNappyDetails(List<ReportEntity> nappyDetails);

    void showDeleteResult(boolean isSuccess);

    void displayRooms(List<RoomEntity> mRooms);

}
