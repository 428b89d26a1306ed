/*
 * Declares the single callback the staff-profile view model uses to hand the loaded staff list to
 * its view.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IStaffProfileView extends IView {
    void showStaff(List<UserEntity> staffs);
}
