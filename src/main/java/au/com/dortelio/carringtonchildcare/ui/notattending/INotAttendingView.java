/*
 * View contract that the not-attending view model calls with the children it fetched, for the user
 * to select from.
 */
package au.com.dortelio.carringtonchildcare.ui.notattending;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface INotAttendingView extends IView {
    void showChild(List<UserEntity> entities);
}
