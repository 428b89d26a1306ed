/*
 * Contract the contact view model uses to hand the fetched info list to the screen, on top of
 * IView's loading methods.
 */
package au.com.dortelio.carringtonchildcare.ui.contact;

import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IContactView extends IView {
    void displayInfo(List<InfoEntity> list);
}
