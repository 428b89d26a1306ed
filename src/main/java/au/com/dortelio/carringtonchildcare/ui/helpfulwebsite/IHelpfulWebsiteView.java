/*
 * Screen contract the view model uses to hand over the loaded website list.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IHelpfulWebsiteView extends IView {
    void displayWebsites(List<SettingEntity> entity);
}
