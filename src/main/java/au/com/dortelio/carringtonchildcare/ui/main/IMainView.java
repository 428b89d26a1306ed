/*
 * Marker view interface for the main screen, adding nothing to IView.
 */
package au.com.dortelio.carringtonchildcare.ui.main;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IMainView extends IView {
}
