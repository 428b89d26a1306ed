/*
 * View contract the view model uses to deliver the loaded goal list.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IChildGoalView extends IView {
    void showChildGoals(List<ChildGoalEntity> goals);
}
