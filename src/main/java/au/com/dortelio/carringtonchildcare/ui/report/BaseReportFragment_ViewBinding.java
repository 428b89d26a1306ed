/*
 * Binds BaseReportFragment's six view fields from a source view and routes clicks on the time
 * field to onEdtClick. The constructor keeps both the fragment and the clickable view. Unbind uses
 * them to clear the fields, detach the listener and then run the base unbind. A second unbind
 * throws, because target is already null by then.
 */
package au.com.dortelio.carringtonchildcare.ui.report;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseReportFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseReportFragment target;

    /**
     * Holds the time field only so unbind can remove the click listener from that same view.
     */
    private View view2131297160;

    @UiThread
    public BaseReportFragment_ViewBinding(final BaseReportFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_list_recycler_view, "field 'recyclerView'", SwipeListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.report_list_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // One lookup serves both the field and the click handler, and the description names both
        // for the error raised when the id is missing. castView then throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.report_list_edt_nappy, "field 'tvNappy' and method 'onEdtClick'");
        target.tvNappy = Utils.castView(view, R.id.report_list_edt_nappy, "field 'tvNappy'", TextView.class);
        view2131297160 = view;
        // The debouncing listener drops further clicks until the main thread has handled the first
        // one, so a fast double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEdtClick();
            }
        });
        target.spnRoom = Utils.findRequiredViewAsType(source, R.id.report_list_spn_room, "field 'spnRoom'", Spinner.class);
        target.spnFilter = Utils.findRequiredViewAsType(source, R.id.report_list_spn_filter, "field 'spnFilter'", Spinner.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvNappy = null;
        target.spnRoom = null;
        target.spnFilter = null;
        target.llFilter = null;

        // Removing the listener drops its reference to the fragment, which the anonymous class
        // captured through the final target.
        view2131297160.setOnClickListener(null);
        view2131297160 = null;

        super.unbind();
    }
}
