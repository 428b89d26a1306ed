/*
 * Contract for the login screen; doneLogin receives the logged-in user, or null on failure.
 */
package au.com.dortelio.carringtonchildcare.ui.login;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface ILoginView extends IView {
    void doneLogin(UserEntity me);
}
