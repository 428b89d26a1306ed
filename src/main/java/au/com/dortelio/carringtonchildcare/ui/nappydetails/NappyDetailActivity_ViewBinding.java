/*
 * Binds the screen's filter row, room spinner and list view from the activity's window onto its
 * fields, and clears them again on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.Utils;

public class NappyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NappyDetailActivity target;

    @UiThread
    public NappyDetailActivity_ViewBinding(NappyDetailActivity target) {
        // The one-argument form looks the views up from the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NappyDetailActivity_ViewBinding(NappyDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here rather than
        // later.
        target.lnFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'lnFilter'", LinearLayout.class);
        target.spnRoom = Utils.findRequiredViewAsType(source, R.id.report_list_spn_room, "field 'spnRoom'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_details_recycler_view, "field 'recyclerView'", SwipeListView.class);
    }

    @Override
    public void unbind() {
        NappyDetailActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnFilter = null;
        target.spnRoom = null;
        target.recyclerView = null;

        // Fields are cleared before the base class releases its own bindings.
        super.unbind();
    }
}
