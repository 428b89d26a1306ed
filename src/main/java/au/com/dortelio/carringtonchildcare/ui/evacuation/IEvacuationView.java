/*
 * Callbacks for a screen that lists users and learns whether finishing evacuations succeeded.
 */
package au.com.dortelio.carringtonchildcare.ui.evacuation;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IEvacuationView extends IView {

    void showEvacuations(List<UserEntity> list);

    void finishEvacuations(boolean isSuccess);
}
