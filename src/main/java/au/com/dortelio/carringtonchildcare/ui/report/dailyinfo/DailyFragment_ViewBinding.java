/*
 * Connects DailyFragment to its layout: the constructor looks up the check-all box and routes the
 * filter spinner's item selection to onItemSelected with the chosen position. unbind undoes both,
 * then lets the base class clear the shared views.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment_ViewBinding;

import butterknife.internal.Utils;

public class DailyFragment_ViewBinding extends BaseReportFragment_ViewBinding {
    private DailyFragment target;

    @UiThread
    public DailyFragment_ViewBinding(DailyFragment target, View source) {
        super(target, source);

        this.target = target;

        // Assigned before the spinner listener is attached, since onItemSelected reads cbCheckAll.
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.report_list_cb_all, "field 'cbCheckAll'", CheckBox.class);

        spnFilterView = Utils.findRequiredView(source, R.id.report_list_spn_filter, "method 'onItemSelected'");
        ((AdapterView<?>) spnFilterView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the fragment reads the label from the spinner
                // itself.
                target.onItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    public void unbind() {
        DailyFragment target = this.target;
        // A second unbind throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cbCheckAll = null;


        ((AdapterView<?>) spnFilterView).setOnItemSelectedListener(null);
        spnFilterView = null;

        // Own bindings are cleared before the base class clears the shared ones.
        super.unbind();
    }

    private View spnFilterView;
}
