package au.com.dortelio.carringtonchildcare.ui.calendar;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;

// TODO(calendar): placeholder so the build compiles.
public class CalendarFragment extends BaseViewModelFragment<IView, CalendarFragment.PlaceholderViewModel> {
    public static class PlaceholderViewModel extends AbstractViewModel<IView> {}
    public static CalendarFragment getInstance() { return new CalendarFragment(); }
    @Override public Class<PlaceholderViewModel> getViewModelClass() { return PlaceholderViewModel.class; }
    @Override protected int addView() { return 0; }
}
