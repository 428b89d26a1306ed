/*
 * Contract the curriculum view model uses to hand the program list, which may be null, to the
 * screen, on top of IView's loading methods.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface ICurriculumView extends IView {
    void displayProgram(List<DiaryEntity> list);
}
