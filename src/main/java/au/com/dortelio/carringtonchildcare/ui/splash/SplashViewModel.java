/*
 * Empty view model for the splash screen; routing lives in the activity.
 */
package au.com.dortelio.carringtonchildcare.ui.splash;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

public class SplashViewModel extends AbstractViewModel<ISplashView> {

}
