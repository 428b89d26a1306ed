package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

/**
 * Callbacks CasualViewModel uses to fill the casual booking screen.
 */
interface ICasualView extends IView {
    /**
     * The parent's loyalty points balance as the server sends it.
     */
    void showBookingPoint(String points);

    /**
     * The booking's result word, e.g. "booked" or "no_vacancy".
     */
    void showBookingResult(String result);

    /**
     * The days with a vacancy in the week asked for; null when the response has no body.
     */
    void showDayAvailability(List<DayAvailabilityEntity> availabilities);

    /**
     * The parent's children; null when the response has no body.
     */
    void showFilterData(List<UserEntity> child);
}
