package au.com.dortelio.carringtonchildcare.mvvm;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the view models of one screen by key, and keeps them across configuration changes.
 */
public class ViewModelProvider {
	private final Map<String, AbstractViewModel<?>> mViewModels = new HashMap<>();

	/**
	 * Returns the provider the screen retained over a configuration change, or a new one.
	 */
	public static ViewModelProvider newInstance(BaseActivity activity) {
		Object retained = activity.getLastCustomNonConfigurationInstance();
		return retained instanceof ViewModelProvider ? (ViewModelProvider) retained : new ViewModelProvider();
	}

	@SuppressWarnings("unchecked")
	public synchronized <VM extends AbstractViewModel<?>> VM getViewModel(String key, Class<VM> viewModelClass) {
		VM viewModel = (VM) mViewModels.get(key);
		if (viewModel == null) {
			viewModel = create(viewModelClass);
			mViewModels.put(key, viewModel);
		}
		return viewModel;
	}

	/** A new view model of this class. */
	public static <VM extends AbstractViewModel<?>> VM create(Class<VM> viewModelClass) {
		try {
			return viewModelClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void removeAllViewModels() {
		mViewModels.clear();
	}
}
