/*
 * Fills BottleDetailActivity's room spinner, swipe list and filter layout from its view tree, and
 * clears them again in unbind. The base class binds its own fields first through super. unbind
 * clears this class's fields before calling super.unbind, and throws if called twice.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.Utils;

public class BottleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BottleDetailActivity target;

  @UiThread
  public BottleDetailActivity_ViewBinding(BottleDetailActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottleDetailActivity_ViewBinding(BottleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if no view has the id or if the view is of another type.
    target.spnRoom = Utils.findRequiredViewAsType(source, R.id.report_list_spn_room, "field 'spnRoom'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_details_recycler_view, "field 'recyclerView'", SwipeListView.class);
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'lnFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BottleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnRoom = null;
    target.recyclerView = null;
    target.lnFilter = null;

    super.unbind();
  }
}
