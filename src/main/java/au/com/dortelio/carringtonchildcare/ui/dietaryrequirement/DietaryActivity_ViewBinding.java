/*
 * Connects the dietary screen's recycler view, room spinner and filter layout to the activity's
 * fields. Any id missing from the layout fails with the quoted field name. On unbind it nulls
 * these fields before the base binding clears its own.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class DietaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DietaryActivity target;

  @UiThread
  public DietaryActivity_ViewBinding(DietaryActivity target) {
    // Defaults the lookup root to the window's decor view, which holds the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietaryActivity_ViewBinding(DietaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dietary_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spnRoom = Utils.findRequiredViewAsType(source, R.id.report_list_spn_room, "field 'spnRoom'", Spinner.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'llFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DietaryActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spnRoom = null;
    target.llFilter = null;

    super.unbind();
  }
}
