/*
 * Callbacks that a listing screen implements, so its view model can push the task rows and the
 * user's current location into it.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IListingView extends IView {
    void displayReportList(List<SettingEntity> objects);

    void displayRoom(UserEntity entity);
}
