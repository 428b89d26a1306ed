/*
 * Connects SleepCheckDetailsActivity's recycler view field to its layout, on top of the base
 * activity binding. The one-argument constructor uses the activity window's decor view as the
 * root. The lookup is required, so a layout without report_details_recycler_view makes the bind
 * fail instead of leaving the field null. unbind works once; a second call throws
 * IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.Utils;

public class SleepCheckDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SleepCheckDetailsActivity target;

    @UiThread
    public SleepCheckDetailsActivity_ViewBinding(SleepCheckDetailsActivity target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public SleepCheckDetailsActivity_ViewBinding(
            SleepCheckDetailsActivity target,
            View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,
                                                           R.id.report_details_recycler_view,
                                                           "field 'recyclerView'",
                                                           SwipeListView.class);
    }

    @Override
    public void unbind() {
        SleepCheckDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated unbind reaches the check above and throws.
        this.target = null;

        target.recyclerView = null;

        // This class's own field is nulled before the base binding releases the shared toolbar
        // fields.
        super.unbind();
    }
}
