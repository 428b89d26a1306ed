/*
 * View contract for the staff check-in screen, which must also be able to display a list of rooms.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IStaffCheckInView extends IView {
    void showRooms(List<RoomEntity> roomEntities);
}
