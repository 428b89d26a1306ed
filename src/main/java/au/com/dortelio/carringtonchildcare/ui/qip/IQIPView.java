package au.com.dortelio.carringtonchildcare.ui.qip;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

// TODO(staff): placeholder so the build compiles.
interface IQIPView extends IView {
    void showQip(au.com.dortelio.carringtonchildcare.entity.QipEntity qip);
}
