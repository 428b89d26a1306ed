/*
 * Callbacks through which the learning outcome view model hands results to the screen: the tag
 * data, a list of outcomes to show and the category names.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import au.com.dortelio.carringtonchildcare.entity.OutcomeEntity;
import au.com.dortelio.carringtonchildcare.entity.UploadTagEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ILearningOutcomeView extends IView {
    void showTagData(UploadTagEntity tagEntity);
    void displayOutcomes(List<OutcomeEntity> list);
    void displayTagList(List<String> tags);
}
