package au.com.dortelio.carringtonchildcare.ui.medicationform;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

// TODO(injury): placeholder so the build compiles.
interface IMedicationFormView extends IView {
    void showResult(boolean isSuccess);
}
