package au.com.dortelio.carringtonchildcare.mvvm.base;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * Screen with one view model, taken from the screen's provider. The subclass binds itself as the
 * view with setModelView; the view is unbound when the screen is destroyed.
 */
public abstract class BaseViewModelActivity<T extends IView, VM extends AbstractViewModel<T>> extends BaseActivity {
	private VM mViewModel;

	public abstract Class<VM> getViewModelClass();

	public VM getViewModel() {
		if (mViewModel == null) {
			mViewModel = getViewModelProvider().getViewModel(getViewModelClass().getName(), getViewModelClass());
		}
		return mViewModel;
	}

	public void setModelView(T view) {
		getViewModel().onBindView(view);
	}

	@Override
	protected void onDestroy() {
		if (mViewModel != null) {
			mViewModel.onUnbindView();
		}
		super.onDestroy();
	}
}
