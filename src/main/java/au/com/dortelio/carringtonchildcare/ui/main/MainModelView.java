/*
 * View model for the main screen, adding nothing to AbstractViewModel beyond its IMainView type.
 */
package au.com.dortelio.carringtonchildcare.ui.main;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

public class MainModelView extends AbstractViewModel<IMainView> {
}
