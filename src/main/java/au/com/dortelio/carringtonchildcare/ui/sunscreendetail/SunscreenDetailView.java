/*
 * Contract the view model uses to hand the loaded, grouped sunscreen entries to the screen.
 * Loading indicators come from the inherited IView.
 */
package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface SunscreenDetailView extends IView {
    void displaySunscreenChanges(List<ReportEntity> sunscreens);
}
