/*
 * Connects WaitListStep2Fragment to its layout. The constructor fills each view field with a
 * required lookup by id, groups the five Monday-to-Friday checkboxes of each child into a list,
 * and routes taps on the add button to onAddChildClick and on Next to onNextClick. unbind undoes
 * all of it in one pass and may be called only once.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaitListStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private WaitListStep2Fragment target;

    /**
     * The two clickable views are held only so unbind can remove their listeners; the first is the
     * add button, the second Next.
     */
    private View view2131297400;
    private View view2131297401;

    @UiThread
    public WaitListStep2Fragment_ViewBinding(final WaitListStep2Fragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.llChild2 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_ll_child_2, "field 'llChild2'", LinearLayout.class);
        target.spnGender = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_spn_gender_1, "field 'spnGender'", Spinner.class);
        target.spnAge = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_spn_age_1, "field 'spnAge'", Spinner.class);
        target.spnGender2 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_spn_gender_2, "field 'spnGender2'", Spinner.class);
        target.spnAge2 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_spn_age_2, "field 'spnAge2'", Spinner.class);
        // The add button is both a field and a click target, so the view is found once, cast to
        // TextView for btnAdd, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.wait_list_step_2_btn_add, "field 'btnAdd' and method 'onAddChildClick'");
        target.btnAdd = Utils.castView(view, R.id.wait_list_step_2_btn_add, "field 'btnAdd'", TextView.class);
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through because onAddChildClick takes a View
                // parameter, while onNextClick takes none.
                target.onAddChildClick(p0);
            }
        });
        target.edtFirstName1 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_edt_first_name_1, "field 'edtFirstName1'", EditText.class);
        target.edtFirstName2 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_edt_first_name_2, "field 'edtFirstName2'", EditText.class);
        target.edtSurName1 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_edt_sur_name_1, "field 'edtSurName1'", EditText.class);
        target.edtSurName2 = Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_edt_sur_name_2, "field 'edtSurName2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wait_list_step_2_btn_next, "method 'onNextClick'");
        view2131297401 = view;
        // Debounced like the add button: further clicks are ignored until the current one is
        // handled, so a quick double tap on Next runs onNextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        // List order here fixes the order in which onNextClick walks the boxes, and hence the
        // order of day codes, mon first and fri last.
        target.cbDays1 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_mon_1, "field 'cbDays1'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_tue_1, "field 'cbDays1'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_wed_1, "field 'cbDays1'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_thu_1, "field 'cbDays1'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_fri_1, "field 'cbDays1'", CheckBox.class)
        );
        target.cbDays2 = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_mon_2, "field 'cbDays2'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_tue_2, "field 'cbDays2'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_wed_2, "field 'cbDays2'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_thu_2, "field 'cbDays2'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.wait_list_step_2_cb_day_fri_2, "field 'cbDays2'", CheckBox.class)
        );
    }

    @Override
    public void unbind() {
        WaitListStep2Fragment target = this.target;
        // A second unbind throws because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve view fields are nulled so the fragment keeps no references to the old
        // layout's views.
        target.llChild2 = null;
        target.spnGender = null;
        target.spnAge = null;
        target.spnGender2 = null;
        target.spnAge2 = null;
        target.btnAdd = null;
        target.edtFirstName1 = null;
        target.edtFirstName2 = null;
        target.edtSurName1 = null;
        target.edtSurName2 = null;
        target.cbDays1 = null;
        target.cbDays2 = null;

        // Removing the listeners drops their references to the fragment held through the captured
        // target.
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131297401.setOnClickListener(null);
        view2131297401 = null;

        super.unbind();
    }
}
