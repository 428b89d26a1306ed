package au.com.dortelio.carringtonchildcare.ui.notifications;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;

// TODO(calendar): placeholder so the build compiles.
public class NotificationsFragment extends BaseViewModelFragment<IView, NotificationsFragment.PlaceholderViewModel> {
    public static class PlaceholderViewModel extends AbstractViewModel<IView> {}
    public static NotificationsFragment getInstance() { return new NotificationsFragment(); }
    @Override public Class<PlaceholderViewModel> getViewModelClass() { return PlaceholderViewModel.class; }
    @Override protected int addView() { return 0; }
}
