/*
 * Binds the views of one medication detail page into fields of MedicationDetailFragment and wires
 * the date field's click to the fragment's onAdminTobe. The constructor looks up every view under
 * its id and assigns it to the fragment. unbind clears those fields and the listener again, which
 * lets the fragment drop its views once the page's view is gone.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.MediaView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds one medication page: the record's labels and values, the planned and given doses, and the
 * staff's input form with its date field's click handler.
 */
public class MedicationDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind, which uses null to detect a second unbind.
     */
    private MedicationDetailFragment target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View edtTimeView;

    @UiThread
    public MedicationDetailFragment_ViewBinding(final MedicationDetailFragment target, View source) {
        // The base binding handles the fields declared in the base fragment before this one binds
        // its own.
        super(target, source);

        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
        // the wrong type, so a layout change fails here at bind time rather than later. Some label
        // and value fields are bound to ids named injury_detail_*.
        target.lbName = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_name, "field 'lbName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_date, "field 'tvName'", TextView.class);
        target.lbDate = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_location, "field 'lbDate'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_loc, "field 'tvDate'", TextView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.medication_detail_media, "field 'mediaView'", MediaView.class);
        target.llMedia = Utils.findRequiredViewAsType(source, R.id.medication_detail_ll_media, "field 'llMedia'", LinearLayout.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.medication_detail_tv_parent_name, "field 'tvParentName'", TextView.class);
        target.imvParentSign = Utils.findRequiredViewAsType(source, R.id.medication_detail_imv_parent_sign, "field 'imvParentSign'", ImageView.class);
        target.llAdministered = Utils.findRequiredViewAsType(source, R.id.medication_detail_ll_administered, "field 'llAdministered'", LinearLayout.class);
        target.llAdminInput = Utils.findRequiredViewAsType(source, R.id.medication_detail_ll_administered_input, "field 'llAdminInput'", LinearLayout.class);
        // The text describing the field and method goes into the exception message if the view is
        // not found.
        view = Utils.findRequiredView(source, R.id.medication_details_edt_tobe_administered, "field 'edtTime' and method 'onAdminTobe'");
        target.edtTime = Utils.castView(view, R.id.medication_details_edt_tobe_administered, "field 'edtTime'", EditText.class);
        edtTimeView = view;
        // The DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // been handled, so a double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdminTobe(v);
            }
        });
        target.edtDosage = Utils.findRequiredViewAsType(source, R.id.medication_details_edt_dosage_administered, "field 'edtDosage'", EditText.class);
        target.edtMethod = Utils.findRequiredViewAsType(source, R.id.medication_details_edt_method, "field 'edtMethod'", EditText.class);
        target.edtWitnessName = Utils.findRequiredViewAsType(source, R.id.medication_details_edt_witness_name, "field 'edtWitnessName'", EditText.class);
        target.svWitness = Utils.findRequiredViewAsType(source, R.id.medication_details_sv_witness, "field 'svWitness'", SignatureView.class);
        target.svStaff = Utils.findRequiredViewAsType(source, R.id.medication_details_sv_staff, "field 'svStaff'", SignatureView.class);
        target.llStaffAdmin = Utils.findRequiredViewAsType(source, R.id.medication_detail_ll_staff_admin, "field 'llStaffAdmin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MedicationDetailFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbName = null;
        target.tvName = null;
        target.lbDate = null;
        target.tvDate = null;
        target.mediaView = null;
        target.llMedia = null;
        target.tvParentName = null;
        target.imvParentSign = null;
        target.llAdministered = null;
        target.llAdminInput = null;
        target.edtTime = null;
        target.edtDosage = null;
        target.edtMethod = null;
        target.edtWitnessName = null;
        target.svWitness = null;
        target.svStaff = null;
        target.llStaffAdmin = null;

        // Removes the listener so the view no longer refers back to the fragment.
        edtTimeView.setOnClickListener(null);
        edtTimeView = null;

        // Called last, so the base binding clears its own fields after this class has cleared its
        // fields.
        super.unbind();
    }
}
