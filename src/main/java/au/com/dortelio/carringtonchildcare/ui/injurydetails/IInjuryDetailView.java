package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

/**
 * View callbacks for injury details: one receives the injury reports to show, the other the result
 * of a report update.
 */
interface IInjuryDetailView extends IView {
    void displayInjuryDetails(List<InjuryEntity> injuries);

    void finishUpdateReport(boolean status);
}
