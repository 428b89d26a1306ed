/*
 * Binds the child-count text view of AttendancesFragment on top of the views bound by
 * BaseReportFragment_ViewBinding, and clears it again on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment_ViewBinding;

import butterknife.internal.Utils;

public class AttendancesFragment_ViewBinding extends BaseReportFragment_ViewBinding {
  private AttendancesFragment target;

  @UiThread
  public AttendancesFragment_ViewBinding(AttendancesFragment target, View source) {
    // The base binding runs first, and unbind reverses the order by clearing this class's field
    // before calling super.unbind.
    super(target, source);

    this.target = target;

    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.report_list_tv_child_count, "field 'tvChildCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendancesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildCount = null;

    super.unbind();
  }
}
