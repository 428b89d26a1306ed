package au.com.dortelio.carringtonchildcare.mvvm;

/**
 * Base interface for view in mvvm architecture, all UI interactions come in here.
 */
public interface IView {

	/**
	 * Show toast overload method.
	 *
	 * @param msg string message to show
	 */
    void showMessage(String msg);
    
	/**
	 * Show toast overload method.
	 *
	 * @param resId resource id (int) to get the message
	 */
    void showMessage(int resId);

	/**
	 * Show a fullscreen loading view.
	 */
    void showLoading();

	/**
	 * Dismiss the fullscreen loading view.
	 */
    void dismissLoading();
}
