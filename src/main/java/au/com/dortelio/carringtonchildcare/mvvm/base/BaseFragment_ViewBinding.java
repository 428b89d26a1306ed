/*
 * Connects the fragment's two toolbar buttons, found inside its inflated view, to onBarLeftClick
 * and onBarRightClick, and removes those listeners on unbind. Both ids must be present in the
 * fragment layout, or findRequiredView throws. Clicks pass through debouncing listeners, so quick
 * repeats are dropped.
 */
package au.com.dortelio.carringtonchildcare.mvvm.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseFragment_ViewBinding implements Unbinder {
	private BaseFragment target;

	private View viewBtnRight;
	private View viewBtnLeft;


	@UiThread
	public BaseFragment_ViewBinding(final BaseFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.toolbar_btn_left, "method 'onBarLeftClick'");
		viewBtnLeft = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onBarLeftClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.toolbar_btn_right, "method 'onBarRightClick'");
		viewBtnRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onBarRightClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Calling unbind twice throws, since the first call clears target.
		if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
		target = null;

		viewBtnLeft.setOnClickListener(null);
		viewBtnLeft = null;
		viewBtnRight.setOnClickListener(null);
		viewBtnRight = null;
	}
}
