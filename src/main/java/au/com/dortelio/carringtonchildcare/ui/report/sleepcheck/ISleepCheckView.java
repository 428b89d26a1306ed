/*
 * Callback through which the sleep check view model delivers children, or null on failure.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sleepcheck;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ISleepCheckView extends IView {

    void showList(List<UserEntity> list);

}
