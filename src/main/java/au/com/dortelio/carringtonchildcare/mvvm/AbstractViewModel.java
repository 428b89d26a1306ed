package au.com.dortelio.carringtonchildcare.mvvm;

/**
 * Base view model in mvvm architecture. It holds its view until the view is unbound, so callbacks
 * that arrive later see a null view.
 */
public abstract class AbstractViewModel<T extends IView> {
	private T mView;

	public void onBindView(T view) {
		mView = view;
	}

	public void onUnbindView() {
		mView = null;
	}

	public T getView() {
		return mView;
	}
}
