package au.com.dortelio.carringtonchildcare.ui.medicationform;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * The medication request form: the outcome of sending the request.
 */
interface IMedicationFormView extends IView {
    void showResult(boolean isSuccess);
}
