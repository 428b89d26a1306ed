/*
 * Screen callbacks the view model uses to hand over loaded children and rooms; the loading
 * indicator calls come from IView.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ITagPeopleView extends IView {
    void showPeople(List<UserEntity> result);
    void displayRooms(List<RoomEntity> result);
}
