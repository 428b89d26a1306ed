package au.com.dortelio.carringtonchildcare.mvvm;

/**
 * Just an interface to follow mvvm architecture.
 */
public interface IViewModelProvider {

	/**
	 * Returns the provider that holds this screen's view models.
	 */
	ViewModelProvider getViewModelProvider();
}
