/*
 * Callbacks that DailyViewModel uses to hand results to the daily screen: a room's report rows,
 * and one child's details, possibly null, for the allergy dialog.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IDailyView extends IView {
    void displayChild(List<ReportEntity> listChild);
    void showAllergies(ChildDetailEntity entity);
}
