/*
 * Contract through which AttendancesViewModel delivers the attendance list (null when loading
 * fails), check-in or check-out results, room-change success and the end of non-attendance
 * marking.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IAttendancesView extends IView {

    void displayChild(List<ReportEntity> child, boolean isRefresh);

    void showAttendanceResult(BaseEntity result);

    void updateChildRoom(boolean success);

    void finishNotAttending();
}
