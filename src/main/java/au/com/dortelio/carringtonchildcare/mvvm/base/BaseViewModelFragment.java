package au.com.dortelio.carringtonchildcare.mvvm.base;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;
import au.com.dortelio.carringtonchildcare.mvvm.ViewModelProvider;

/**
 * Fragment with a view model of its own, so fragments of one class (pages of a pager) do not share
 * it.
 */
public abstract class BaseViewModelFragment<T extends IView, VM extends AbstractViewModel<T>> extends BaseFragment {
	private VM mViewModel;

	public abstract Class<VM> getViewModelClass();

	public VM getViewModel() {
		if (mViewModel == null) {
			mViewModel = ViewModelProvider.create(getViewModelClass());
		}
		return mViewModel;
	}

	public void setModelView(T view) {
		getViewModel().onBindView(view);
	}

	@Override
	public void onDestroyView() {
		if (mViewModel != null) {
			mViewModel.onUnbindView();
		}
		super.onDestroyView();
	}
}
