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
			try {
				viewModel = viewModelClass.newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			mViewModels.put(key, viewModel);
		}
		return viewModel;
	}

	public synchronized void removeViewModel(String key) {
		mViewModels.remove(key);
	}

	public synchronized void removeAllViewModels() {
		mViewModels.clear();
	}
}
