/*
 * Marker view contract for the splash screen, adding nothing to IView.
 */
package au.com.dortelio.carringtonchildcare.ui.splash;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface ISplashView extends IView {
}
