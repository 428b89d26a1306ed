/*
 * Connects StaffProfileActivity's recycler view to its layout and clears that field on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class StaffProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StaffProfileActivity target;

  /**
   * Without an explicit source view, the window's decor view serves as the root to search for ids.
   */
  @UiThread
  public StaffProfileActivity_ViewBinding(StaffProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffProfileActivity_ViewBinding(StaffProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.staff_profile_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StaffProfileActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before the base unbind so this class's field is released first.
    target.recyclerView = null;

    super.unbind();
  }
}
