/*
 * Contract for the bottle-report screen: receives a room's children and clears the form after
 * recording.
 */
package au.com.dortelio.carringtonchildcare.ui.report.bottles;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IBottlesView extends IView {

    void displayChild(List<ReportEntity> child);

    void submitDone();
}
