package au.com.dortelio.carringtonchildcare.ui.waitlist;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

// TODO(parent): placeholder so the build compiles.
public class WaitListViewModel extends AbstractViewModel<IWaitListView> {
    void addForWaitList(au.com.dortelio.carringtonchildcare.entity.WaitListEntity entity) {}
}
