/*
 * Base for the app's activities: it sets the window mode and portrait orientation, inflates the
 * subclass layout, binds toolbar clicks and then calls the subclass hook. It keeps one
 * ViewModelProvider per activity, returns it as the non-configuration instance and clears it only
 * when the activity finishes. Fragments are stacked in activity_container by adding and hiding
 * rather than replacing, and backFragment unwinds that stack or finishes the activity.
 * Loading-dialog and toast helpers serve the fragment calls that forward here.
 */
package au.com.dortelio.carringtonchildcare.mvvm.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import au.com.dortelio.carringtonchildcare.MyApplication;
import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.IViewModelProvider;
import au.com.dortelio.carringtonchildcare.mvvm.ViewModelProvider;
import au.com.dortelio.carringtonchildcare.ui.view.LoadingDialog;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

import butterknife.ButterKnife;
import butterknife.OnClick;

public abstract class BaseActivity extends AppCompatActivity
		implements IViewModelProvider, View.OnClickListener {
	protected ImageButton btnBarLeft,
			btnBarRight, btnBarFilter;
	protected TextView txtBarTitle;
	protected String mScreenName;
	private ViewModelProvider mViewModelProvider;
	private Dialog mDialog;
	private Toast mToast;

	protected abstract int addView();

	protected void initView(@Nullable Bundle savedInstanceState) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		mViewModelProvider = ViewModelProvider.newInstance(this);
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The layout must exist before ButterKnife binds the toolbar buttons and before setToolbar
		// looks them up.
		setContentView(addView());
		ButterKnife.bind(this);
		CustomPreferences.init(getApplicationContext());
		setToolbar();
		// initView runs after the toolbar fields are set, so subclasses can use them there. It
		// runs before setScreenName, so a subclass can assign mScreenName inside initView.
		initView(savedInstanceState);
		setScreenName(mScreenName);
	}

	@Nullable
	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return mViewModelProvider;
	}

	@Override
	public void onStop() {
		super.onStop();
		// View models are dropped only when the activity is finishing; a plain stop keeps them.
		if (isFinishing()) {
			mViewModelProvider.removeAllViewModels();
		}
	}

	public void toggleDrawer(){}

	protected void setToolbar() {
		btnBarLeft = findViewById(R.id.toolbar_btn_left);
		btnBarRight = findViewById(R.id.toolbar_btn_right);
		txtBarTitle = findViewById(R.id.toolbar_txt_title);
		btnBarFilter = findViewById(R.id.toolbar_btn_filter);
	}

	@Override
	public ViewModelProvider getViewModelProvider() {
		return mViewModelProvider;
	}

	@Override
	public void onClick (View v) {}

	public void addFragment(BaseFragment fragment, boolean isAddToBackStack) {
		FragmentTransaction fragmentTransaction =
				getSupportFragmentManager()
						.beginTransaction();
		// The cast requires any fragment already in the container to be a BaseFragment; it is null
		// when the container is empty.
		BaseFragment currentFragment = (BaseFragment)
				getSupportFragmentManager()
						.findFragmentById(R.id.activity_container);
		fragmentTransaction.add(R.id.activity_container,
				fragment, fragment.getClass().getName());
		if (isAddToBackStack) {fragmentTransaction.addToBackStack(null);}
		// The previous fragment is hidden rather than removed, so its view and state stay alive
		// underneath the new one.
		if (currentFragment != null) {fragmentTransaction.hide(currentFragment);}
		fragmentTransaction.commit();
	}

	/**
	 * Pop back from the stack.
	 *
	 * @param isPopAll whether all the back stack should be removed.
	 */
	public void backFragment(boolean isPopAll) {
		FragmentManager fragmentManager =
				getSupportFragmentManager();
		// With nothing on the back stack there is no fragment to return to, so the activity
		// finishes instead.
		if (fragmentManager
				.getBackStackEntryCount() > 0) {
			if (isPopAll) {
				fragmentManager
						.popBackStack(null,
								FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			else {
				fragmentManager.popBackStack();
			}
		}
		else {
			finish();
		}
	}

	public void showLoading() {
		mDialog = LoadingDialog.show(this);
	}

	public void dismissLoading() {
		try {
			// Exceptions are swallowed, including the case where showLoading was never called and
			// mDialog is still null.
			mDialog.dismiss();
		} catch (Exception ignored) {}
	}

	public void showMessage(String message) {
		// Cancelling the earlier toast lets a new message replace it at once instead of waiting
		// behind it.
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

	/**
	 * Unlike the other overload, this neither hides the current fragment nor touches the back
	 * stack.
	 */
	public void addFragment(BaseFragment fragment, int ctnId) {
		FragmentTransaction fragmentTransaction =
				getSupportFragmentManager()
						.beginTransaction();
		fragmentTransaction.add(ctnId,
				fragment, fragment.getClass().getName());
		fragmentTransaction.commit();
	}

	@OnClick(R.id.toolbar_btn_left)
	protected void onBarLeftClick() {
		finish();
	}

	@OnClick(R.id.toolbar_btn_right)
	protected void onBarRightClick() {
		ScreenUtility.navToReportScreen(this, false);
	}

	public void setScreenName(String screenName) {
		((MyApplication) getApplication()).setScreenName(this, screenName);
	}
}
