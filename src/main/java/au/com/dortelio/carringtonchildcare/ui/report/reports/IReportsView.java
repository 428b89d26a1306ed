/*
 * Callbacks the reports view model uses to hand its report title list and room list to the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.report.reports;

import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IReportsView extends IView {

    void displayRooms(List<RoomEntity> rooms);

    void displayReportList(List<Integer> listTitle);

}
