/*
 * Contract for the PIN login screen, which gets the login result back.
 */
package au.com.dortelio.carringtonchildcare.ui.pinmode;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IPinView extends IView {

    void doneLogin(UserEntity entity);
}
