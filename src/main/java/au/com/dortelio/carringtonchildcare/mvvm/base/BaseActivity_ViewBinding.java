/*
 * Connects the two toolbar buttons of a BaseActivity to its onBarLeftClick and onBarRightClick
 * handlers, and removes those listeners on unbind. findRequiredView fails if either button is
 * missing from the layout, so every activity layout needs both ids. The debouncing listeners drop
 * rapid repeat clicks.
 */
package au.com.dortelio.carringtonchildcare.mvvm.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
	private BaseActivity target;

	private View viewBtnLeft;
	private View viewBtnRight;

	@UiThread
	public BaseActivity_ViewBinding(BaseActivity target) {
		// Without an explicit source view, lookups run over the whole window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseActivity_ViewBinding(final BaseActivity target, View source) {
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
		// A second unbind throws, because the first one sets target to null.
		if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
		target = null;

		viewBtnLeft.setOnClickListener(null);
		viewBtnLeft = null;
		viewBtnRight.setOnClickListener(null);
		viewBtnRight = null;
	}
}
