/*
 * Binds the medication form activity's views by id onto its fields and attaches two click
 * listeners: the last-administered field forwards to onDateFieldClicked and the media row forwards
 * to onMediaClicked. The one-argument constructor binds against the window's decor view, and the
 * two-argument one runs the base binding before filling this activity's fields. unbind should run
 * once; it clears the target, every bound field and both listeners, then calls the base unbind,
 * and a second call throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationform;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MedicationFormActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MedicationFormActivity target;

    /**
     * Held only so unbind can remove the click listener from this same view.
     */
    private View edtLastAdministeredView;

    private View mediaView;

    @UiThread
    public MedicationFormActivity_ViewBinding(MedicationFormActivity target) {
        // Looks views up from the decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicationFormActivity_ViewBinding(final MedicationFormActivity target,
                                              View source) {
        super(target, source);

        this.target = target;

        target.llAdmin = Utils.findRequiredViewAsType(source,
                R.id.medication_ll_admin, "field 'llAdmin'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source,
                R.id.medication_form_sv, "field 'scrollView'",
                NestedScrollView.class);
        target.edtName = Utils.findRequiredViewAsType(source,
                R.id.medication_edt_name, "field 'edtName'", EditText.class);
        // One lookup serves both the field and the click method, and the description names both so
        // a missing view reports which binding needed it.
        View view = Utils.findRequiredView(source,
                R.id.medication_edt_last_administered,
                "field 'edtLastAdministered' and method 'onDateFieldClicked'");
        target.edtLastAdministered = Utils.castView(view,
                R.id.medication_edt_last_administered,
                "field 'edtLastAdministered'", EditText.class);
        edtLastAdministeredView = view;
        // The debouncing listener ignores rapid repeat taps, so the date picker path runs once per
        // burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is an EditText before passing it on; here
                // it is always the last-administered field itself.
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0,
                        "onDateFieldClicked", 0, EditText.class));
            }
        });
        target.signatureView = Utils.findRequiredViewAsType(source,
                R.id.medication_sv_parent, "field 'signatureView'",
                SignatureView.class);
        target.tvAttachNum = Utils.findRequiredViewAsType(source,
                R.id.medication_tv_media, "field 'tvAttachNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.medication_rl_media,
                "method 'onMediaClicked'");
        mediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MedicationFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a second unbind fails at the null check above.
        this.target = null;

        target.llAdmin = null;
        target.scrollView = null;
        target.edtName = null;
        target.edtLastAdministered = null;
        target.signatureView = null;
        target.tvAttachNum = null;

        // Removing the listeners drops their captured reference to the activity.
        edtLastAdministeredView.setOnClickListener(null);
        edtLastAdministeredView = null;
        mediaView.setOnClickListener(null);
        mediaView = null;

        // The base unbind runs last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
