package au.com.dortelio.carringtonchildcare.ui.menu;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

// TODO(child): placeholder so the build compiles.
public class MenuViewModel extends AbstractViewModel<IMenuView> {
    void getChildForMenu(boolean isRefresh) {}
    void getMenuData(android.content.Context context) {}
    void searchChild(String name) {}
}
