/*
 * View contract for the not-tagged screen, which receives the grouped user list to display.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface INotTaggedView extends IView {
    void showChild(List<UserEntity> lstGroup);
}
