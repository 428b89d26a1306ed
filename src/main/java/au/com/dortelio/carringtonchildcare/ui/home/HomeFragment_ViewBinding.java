/*
 * Connects HomeFragment to its layout: it finds the list, the refresh layout and the filter button
 * by id and assigns them to the fragment. It also routes clicks on the filter button to
 * onFilterClick through ButterKnife's debouncing click listener. It keeps the button so unbind can
 * remove that listener. unbind clears these references before the base class clears its own, and a
 * second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeFragment target;

  /**
   * The filter button, kept only so unbind can remove its click listener.
   */
  private View view2131297323;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // A single lookup gives both the field and the click target, so the button is found once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_btn_filter, "field 'btnFilter' and method 'onFilterClick'");
    target.btnFilter = Utils.castView(view, R.id.toolbar_btn_filter, "field 'btnFilter'", ImageView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared first, so a second call fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnFilter = null;

    view2131297323.setOnClickListener(null);
    view2131297323 = null;

    super.unbind();
  }
}
