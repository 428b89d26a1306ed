/*
 * Base for fragments hosted in a BaseActivity. onAttach stores the host, and onCreateView inflates
 * the subclass layout, binds toolbar clicks, calls initView and then reports the screen name.
 * Loading, messages and fragment navigation are forwarded to the host. Paging and refresh both go
 * through getData: true when the list reaches its bottom and more should load, false for pull to
 * refresh.
 */
package au.com.dortelio.carringtonchildcare.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.EndlessVerticalListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

import butterknife.ButterKnife;
import butterknife.OnClick;

public abstract class BaseFragment extends Fragment
		implements SwipeRefreshLayout.OnRefreshListener {
	protected ImageButton btnBarLeft, btnBarRight;
	protected TextView txtBarTitle;
	protected String mScreenName;
	protected BaseActivity mAct;
	private View mView;
	protected abstract int addView();
	protected void initView() {}
	protected void onScroll() {};

	/**
	 * Subclasses attach this listener to their list; reaching the top is ignored, and both scroll
	 * directions call onScroll.
	 */
	protected EndlessVerticalListener mScrollListener =
			new EndlessVerticalListener() {
				@Override
				public void onScrolledToBottom() {
					getData(true);
				}

				@Override
				public void onScrolledToTop() {
				}

				@Override
				public void onScrolledUp() {
					onScroll();
				}

				@Override
				public void onScrolledDown() {
					onScroll();
				}
			};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mView = inflater.inflate(addView(), container, false);
		ButterKnife.bind(this, mView);
		// setToolbar comes before initView so subclasses can use the toolbar fields. setScreenName
		// comes after initView so they may set mScreenName there.
		setToolbar();
		initView();
		setScreenName(mScreenName);
		return mView;
	}

	protected void setScreenName(String screenName) {
		mAct.setScreenName(screenName);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	protected void addFragment(BaseFragment fragment, boolean isAddToBackStack) {
		mAct.addFragment(fragment, isAddToBackStack);
	}

	protected void backFragment(boolean isPopAll) {
		mAct.backFragment(isPopAll);
	}

	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		// The cast means the fragment must be attached to a BaseActivity; every forwarding method
		// relies on mAct.
		mAct = (BaseActivity) context;
	}

	public void showLoading() {
		mAct.showLoading();
	}

	public void dismissLoading() {
		mAct.dismissLoading();
	}

	public void showMessage(String message) {
		mAct.showMessage(message);
	}

	public void showMessage(int resId) {
		mAct.showMessage(resId);
	}


	protected void setToolbar() {
		btnBarLeft = mView.findViewById(R.id.toolbar_btn_left);
		btnBarRight = mView.findViewById(R.id.toolbar_btn_right);
		txtBarTitle = mView.findViewById(R.id.toolbar_txt_title);
	}

	public void onTabReSelected() {}

	public void submitReport(){}

	@OnClick(R.id.toolbar_btn_left)
	protected void onBarLeftClick() {
		// The left toolbar button toggles the drawer, and BaseActivity's toggleDrawer does nothing
		// unless the host overrides it.
		mAct.toggleDrawer();
	}

	@OnClick(R.id.toolbar_btn_right)
	protected void onBarRightClick() {
		ScreenUtility.navToReportScreen(mAct, false);
	}

	protected void getData(boolean isLoadMore) {

	}

	@Override
	public void onRefresh() {
		getData(false);
	}

	public void onBackPress() {

	}
}
