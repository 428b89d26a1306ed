package au.com.dortelio.carringtonchildcare.mvvm.base;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * Fragment with its own view model, kept in the host screen's provider under a key of its own, so
 * fragments of one class (pages of a pager) do not share it.
 */
public abstract class BaseViewModelFragment<T extends IView, VM extends AbstractViewModel<T>> extends BaseFragment {
	private VM mViewModel;
	private final String mKey = getClass().getName() + "@" + System.identityHashCode(this);

	public abstract Class<VM> getViewModelClass();

	public VM getViewModel() {
		if (mViewModel == null) {
			mViewModel = mAct.getViewModelProvider().getViewModel(mKey, getViewModelClass());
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

	@Override
	public void onDestroy() {
		if (mViewModel != null && mAct != null) {
			mAct.getViewModelProvider().removeViewModel(mKey);
		}
		super.onDestroy();
	}
}
