/*
 * Connects WaitListStep1Fragment to its layout: the constructor looks up each required view by id
 * into the fragment's fields and routes taps on the Next button to onNextClick, and unbind
 * reverses this once. The Next button is kept in a field only so unbind can detach its listener.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaitListStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private WaitListStep1Fragment target;

    private View view2131297393;

    @UiThread
    public WaitListStep1Fragment_ViewBinding(final WaitListStep1Fragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.spnRelation = Utils.findRequiredViewAsType(source, R.id.wait_list_step_1_spn_relationship, "field 'spnRelation'", Spinner.class);
        target.edtMail = Utils.findRequiredViewAsType(source, R.id.wait_list_step_1_edt_email, "field 'edtMail'", EditText.class);
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.wait_list_step_1_edt_first_name, "field 'edtFirstName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.wait_list_step_1_edt_phone, "field 'edtPhone'", EditText.class);
        target.edtSurName = Utils.findRequiredViewAsType(source, R.id.wait_list_step_1_edt_sur_name, "field 'edtSurName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wait_list_step_1_btn_next, "method 'onNextClick'");
        view2131297393 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onNextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        WaitListStep1Fragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching nulled fields; the
        // view fields and the button listener are then cleared, and the base class unbinds last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spnRelation = null;
        target.edtMail = null;
        target.edtFirstName = null;
        target.edtPhone = null;
        target.edtSurName = null;

        view2131297393.setOnClickListener(null);
        view2131297393 = null;

        super.unbind();
    }
}
