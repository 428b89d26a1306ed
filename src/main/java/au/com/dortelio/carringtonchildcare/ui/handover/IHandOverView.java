/*
 * Callbacks through which the hand-over view model delivers the child list and the submission
 * result to the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.handover;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IHandOverView extends IView {
    void showChild(List<UserEntity> mChild);

    void handoverSubmitted(String result);
}
