/*
 * Connects a ListingFragment to its layout. After the base binding runs, it looks up the list,
 * profile image, two labels and stats area into the fragment's fields. It also gives the log-out
 * button and the stats icon debouncing click listeners that call onLogOut and onStatsClick. unbind
 * clears these fields and listeners, then hands over to the base unbind, and it throws if called a
 * second time.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ListingFragment target;

    /**
     * Log-out button, kept only so unbind can detach its listener.
     */
    private View            view2131297158;

    private View            view2131297169;

    @UiThread
    public ListingFragment_ViewBinding(final ListingFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_listing_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imvProfile = Utils.findRequiredViewAsType(source, R.id.report_listing_imv_profile, "field 'imvProfile'", ImageView.class);
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.report_listing_tv_room, "field 'tvRoom'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.report_listing_tv_staff, "field 'tvStaff'", TextView.class);
        target.llStats = Utils.findRequiredViewAsType(source, R.id.report_listing_ll_stats, "field 'llStats'", RelativeLayout.class);
        // This view and the stats icon get no field on the fragment, only a click listener, so
        // they are held here for unbind.
        view = Utils.findRequiredView(source, R.id.report_list_btn_log_out, "method 'onLogOut'");
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.report_listing_imv_stats, "method 'onStatsClick'");
        view2131297169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatsClick();
            }
        });
    }

    @Override
    public void unbind() {
        ListingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.imvProfile = null;
        target.tvRoom = null;
        target.tvStaff = null;
        target.llStats = null;

        // Removing the listeners means these views no longer call into the fragment after
        // unbinding.
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
