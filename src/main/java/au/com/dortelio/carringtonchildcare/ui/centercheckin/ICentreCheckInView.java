package au.com.dortelio.carringtonchildcare.ui.centercheckin;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface ICentreCheckInView extends IView {
    /**
     * Receives whether the staff member is checked into the centre now.
     */
    void showStatus(boolean isCheckedIn);
}
