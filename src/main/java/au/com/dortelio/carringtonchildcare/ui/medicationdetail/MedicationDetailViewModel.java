package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

// TODO(injury): placeholder so the build compiles.
public class MedicationDetailViewModel extends AbstractViewModel<IMedicationDetailView> {
    void getMedicationReports(String childId) {}
    void updateMedication(String id, au.com.dortelio.carringtonchildcare.entity.MedicationEntity.Administered administered) {}
}
