/*
 * Callbacks the dietary view model uses to deliver the room list and the children's allergy
 * records to its screen.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IDietaryView extends IView {

    void displayRooms(List<RoomEntity> rooms);

    void showAllergies(List<UserEntity> userEntities);
}
