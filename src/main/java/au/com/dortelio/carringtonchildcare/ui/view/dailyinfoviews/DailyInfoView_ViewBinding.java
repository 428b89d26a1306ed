/*
 * Fills and clears the eight view fields of DailyInfoView in ButterKnife style. The constructor
 * finds each view by id under the source view, checks its type and stores it on the target. unbind
 * sets every field back to null and refuses a second call. DailyInfoView's init binds against its
 * own inflated layout, so the target and the source are the same view, matching the one-argument
 * constructor.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DailyInfoView_ViewBinding implements Unbinder {
    private DailyInfoView target;

    @UiThread
    public DailyInfoView_ViewBinding(DailyInfoView target) {
        // The view serves as both the target and the root of the id search.
        this(target, target);
    }

    @UiThread
    public DailyInfoView_ViewBinding(DailyInfoView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so a layout that
        // lacks any of these views fails at bind time instead of at first use.
        target.llHeaders = Utils.findRequiredViewAsType(source, R.id.view_daily_detail_ll_header, "field 'llHeaders'", LinearLayout.class);
        target.spnRoom = Utils.findRequiredViewAsType(source, R.id.view_daily_detail_spn_room, "field 'spnRoom'", Spinner.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.view_daily_detail_ll_info, "field 'llInfo'", LinearLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.view_daily_detail_ll_child, "field 'llChild'", LinearLayout.class);
        // These must be the Daily scroll subclasses, because setScrollEvent calls
        // setRelatedScrollView on them.
        target.hsvInfo = Utils.findRequiredViewAsType(source, R.id.view_daily_hsv_info, "field 'hsvInfo'", DailyHorizontalScrollView.class);
        target.hsvHeader = Utils.findRequiredViewAsType(source, R.id.view_daily_hsv_header, "field 'hsvHeader'", DailyHorizontalScrollView.class);
        target.svInfo = Utils.findRequiredViewAsType(source, R.id.view_daily_sv_info, "field 'svInfo'", DailyScrollView.class);
        target.svChild = Utils.findRequiredViewAsType(source, R.id.view_daily_sv_child, "field 'svChild'", DailyScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyInfoView target = this.target;
        // Clearing the target first makes a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, any later DailyInfoView method that uses them, such as
        // setDetails, throws a NullPointerException.
        target.llHeaders = null;
        target.spnRoom = null;
        target.llInfo = null;
        target.llChild = null;
        target.hsvInfo = null;
        target.hsvHeader = null;
        target.svInfo = null;
        target.svChild = null;
    }
}
