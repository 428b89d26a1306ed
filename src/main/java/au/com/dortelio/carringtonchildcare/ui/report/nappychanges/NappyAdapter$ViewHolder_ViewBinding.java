/*
 * Connects a NappyAdapter.ViewHolder to the views of one inflated row. The constructor looks each
 * view up by id, stores it in the holder's fields, and attaches a click listener on the name and a
 * selection listener on the spinner; both listeners call back into the holder. unbind reverses
 * this by nulling the holder's fields and removing both listeners, and it can run only once per
 * binding.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NappyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NappyAdapter.ViewHolder target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View nameClickView;

    private View spinnerSelectView;

    @UiThread
    public NappyAdapter$ViewHolder_ViewBinding(final NappyAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field and method if the layout lacks
        // this id, so a layout mismatch shows up when the row is created rather than as a later
        // null.
        View nameClickView = Utils.findRequiredView(source, R.id.item_report_tv_name, "field 'tvName' and method 'onNameClick'");
        target.tvName = Utils.castView(nameClickView, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
        this.nameClickView = nameClickView;
        nameClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClick(p0);
            }
        });
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_report_imv_avatar, "field 'imvAvatar'", ImageView.class);
        View spinnerSelectView = Utils.findRequiredView(source, R.id.item_report_nappy_spn, "field 'spinner' and method 'onItemSelected'");
        target.spinner = Utils.castView(spinnerSelectView, R.id.item_report_nappy_spn, "field 'spinner'", Spinner.class);
        this.spinnerSelectView = spinnerSelectView;
        ((AdapterView<?>) spinnerSelectView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the selected position is passed on; the holder reads the selected text from
                // the spinner itself.
                target.onItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_nappy_tv_header, "field 'tvHeader'", TextView.class);
        target.viewDetail = Utils.findRequiredView(source, R.id.item_report_cv_detail, "field 'viewDetail'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NappyAdapter.ViewHolder target = this.target;
        // A second unbind call is an error rather than a no-op, because target is nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.imvAvatar = null;
        target.spinner = null;
        target.tvHeader = null;
        target.viewDetail = null;

        nameClickView.setOnClickListener(null);
        nameClickView = null;
        ((AdapterView<?>) spinnerSelectView).setOnItemSelectedListener(null);
        spinnerSelectView = null;
    }
}
