package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

// TODO(parent): placeholder so the build compiles.
interface ICasualView extends IView {
    void showBookingPoint(String points);
    void showBookingResult(String result);
    void showDayAvailability(List<DayAvailabilityEntity> availabilities);
    void showFilterData(List<UserEntity> child);
}
