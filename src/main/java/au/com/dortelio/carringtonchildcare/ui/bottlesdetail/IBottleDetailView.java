/*
 * Callbacks that BottleDetailActivity implements and BottleDetailViewModel calls: rooms for the
 * filter, the flattened header-and-bottle list, and the delete outcome.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IBottleDetailView extends IView {

    void showBottleDetails(List<ReportEntity> bottles);

    void displayRooms(List<RoomEntity> data);

    void showDeleteResult(boolean result);
}
