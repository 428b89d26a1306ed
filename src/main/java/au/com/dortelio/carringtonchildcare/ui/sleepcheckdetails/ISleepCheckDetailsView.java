/*
 * Lets the sleep-check view model hand its grouped list of report entries to the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface ISleepCheckDetailsView extends IView {
    void showDetails(List<ReportEntity> list);
}
