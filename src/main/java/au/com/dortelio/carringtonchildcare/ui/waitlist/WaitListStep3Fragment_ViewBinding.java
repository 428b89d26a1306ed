/*
 * Connects WaitListStep3Fragment to its layout: the constructor binds the comment field and routes
 * debounced taps on the submit button to onSubmit, and unbind detaches both exactly once.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaitListStep3Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private WaitListStep3Fragment target;

    private View view2131297422;

    @UiThread
    public WaitListStep3Fragment_ViewBinding(final WaitListStep3Fragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.wait_list_step_3_edt_comment, "field 'edtComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wait_list_step_3_btn_next, "method 'onSubmit'");
        view2131297422 = view;
        // Debouncing ignores further clicks until this one is handled, so a quick double tap does
        // not submit the same entity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        WaitListStep3Fragment target = this.target;
        // Clearing target first makes a repeat unbind throw rather than run on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtComment = null;

        view2131297422.setOnClickListener(null);
        view2131297422 = null;

        super.unbind();
    }
}
