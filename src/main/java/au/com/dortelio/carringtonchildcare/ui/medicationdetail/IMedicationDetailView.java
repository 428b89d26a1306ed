/*
 * Contract through which the medication view model hands loaded medication records and the outcome
 * of saving an administration entry back to a screen.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IMedicationDetailView extends IView {

    void displayMedications(List<MedicationEntity> reports);

    void showUpdateResult(boolean result);
}
