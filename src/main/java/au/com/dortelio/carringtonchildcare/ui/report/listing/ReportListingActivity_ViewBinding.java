/*
 * Binds the activity's drawer layout field, searching the window's decor view when no source view
 * is given. unbind clears the field before the base teardown runs.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ReportListingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReportListingActivity target;

    @UiThread
    public ReportListingActivity_ViewBinding(ReportListingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportListingActivity_ViewBinding(ReportListingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        ReportListingActivity target = this.target;
        // target is nulled on the first call, so a repeat unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.drawer = null;

        super.unbind();
    }
}
