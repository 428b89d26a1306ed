package au.com.dortelio.carringtonchildcare.ui.qip;

import au.com.dortelio.carringtonchildcare.entity.QipEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * View contract for the QIP screen: it receives the centre's plan, or null when none came back.
 */
interface IQIPView extends IView {
    void showQip(QipEntity qip);
}
