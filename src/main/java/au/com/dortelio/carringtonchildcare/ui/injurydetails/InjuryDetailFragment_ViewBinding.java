/*
 * Connects InjuryDetailFragment's view fields to views in its inflated layout by id, and routes
 * clicks on the parent date field to onDateFieldClicked. The constructor runs the base binding
 * first, then each lookup finds a view by id and casts it to the field's type. The description
 * string names the field in the error raised if the view is missing or the wrong type. unbind
 * reverses all of this and may run only once for each binding.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.MediaView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base fragment binding so the base class's own views are bound and unbound along with
 * these.
 */
public class InjuryDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * source is the root view of the inflated fragment layout; target receives every bound view.
     */
    @UiThread
    public InjuryDetailFragment_ViewBinding(InjuryDetailFragment target, View source) {
        super(target, source);
        // The fragment is kept so unbind can clear its fields later.
        this.target = target;
        target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_staff_name, "field 'tvStaffName'", TextView.class);
        target.imvWitnessSign = Utils.findRequiredViewAsType(source, R.id.injury_detail_imv_witness_sign, "field 'imvWitnessSign'", ImageView.class);
        target.imvStaffSign = Utils.findRequiredViewAsType(source, R.id.injury_detail_imv_staff_sign, "field 'imvStaffSign'", ImageView.class);
        target.llAffect = Utils.findRequiredViewAsType(source, R.id.injury_detail_check_list_ll, "field 'llAffect'", LinearLayout.class);
        target.llChecklist = Utils.findRequiredViewAsType(source, R.id.injury_detail_checklist, "field 'llChecklist'", LinearLayout.class);
        target.tvAdditionalNote = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_additional_note, "field 'tvAdditionalNote'", TextView.class);
        target.llAdditionalNote = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_additional, "field 'llAdditionalNote'", LinearLayout.class);
        target.tvWitnessName = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_witness_name, "field 'tvWitnessName'", TextView.class);
        target.tvNotiParent = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_noti_parent, "field 'tvNotiParent'", TextView.class);
        target.tvNotiDirector = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_noti_director, "field 'tvNotiDirector'", TextView.class);
        target.tvNotiOther = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_noti_other, "field 'tvNotiOther'", TextView.class);
        target.tvNotiRegulatory = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_noti_regulatory, "field 'tvNotiRegulatory'", TextView.class);
        target.llNotiOther = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_noti_other, "field 'llNotiOther'", LinearLayout.class);
        target.llNotiRegulatory = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_noti_regulatory, "field 'llNotiRegulatory'", LinearLayout.class);
        target.llNotiParent = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_noti_parent, "field 'llNotiParent'", LinearLayout.class);
        target.tvActionService = Utils.findRequiredViewAsType(source, R.id.injury_report_tv_action_service, "field 'tvActionService'", TextView.class);
        target.tvActionMedical = Utils.findRequiredViewAsType(source, R.id.injury_report_tv_action_medical, "field 'tvActionMedical'", TextView.class);
        target.llMedical = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_medical, "field 'llMedical'", LinearLayout.class);
        target.tvMedical = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_action_medical, "field 'tvMedical'", TextView.class);
        target.tvMedicalSteps = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_action_medical_step, "field 'tvMedicalSteps'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_action_detail, "field 'tvAction'", TextView.class);
        target.tvIncidentDate = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_date, "field 'tvIncidentDate'", TextView.class);
        target.tvIncidentLoc = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_loc, "field 'tvIncidentLoc'", TextView.class);
        target.tvIncidentAct = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_activity, "field 'tvIncidentAct'", TextView.class);
        target.tvIncidentCause = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_cause, "field 'tvIncidentCause'", TextView.class);
        target.tvIncidentSurrounding = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_surrounding, "field 'tvIncidentSurrounding'", TextView.class);
        target.tvIncidentMissing = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_missing, "field 'tvIncidentMissing'", TextView.class);
        target.tvIncidentRemoved = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_removed, "field 'tvIncidentRemoved'", TextView.class);
        target.svParent = Utils.findRequiredViewAsType(source, R.id.injury_detail_parental_sign, "field 'svParent'", SignatureView.class);
        target.spnIncidentType = Utils.findRequiredViewAsType(source, R.id.injury_detail_selector_parent_ack, "field 'spnIncidentType'", Spinner.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.injury_detail_media, "field 'mediaView'", MediaView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_parent, "field 'llParent'", LinearLayout.class);
        target.llParentInput = Utils.findRequiredViewAsType(source, R.id.injury_detail_ll_parent_input, "field 'llParentInput'", LinearLayout.class);
        target.imvParentSign = Utils.findRequiredViewAsType(source, R.id.injury_detail_imv_parent_sign, "field 'imvParentSign'", ImageView.class);
        target.tvParentText = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_parent_text, "field 'tvParentText'", TextView.class);
        target.edtParentName = Utils.findRequiredViewAsType(source, R.id.injury_detail_edt_parent, "field 'edtParentName'", EditText.class);
        target.tvParentDate = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_parent_date, "field 'tvParentDate'", TextView.class);
        // The date field has no fragment field, so its view is kept here for unbind to detach the
        // listener.
        View view = Utils.findRequiredView(source, R.id.injury_detail_edt_parent_date, "method 'onDateFieldClicked'");
        this.edtParentDateView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a fast double tap
        // doesn't open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam casts the clicked View to EditText for the handler's parameter and
                // fails with a message naming the method if the cast is impossible.
                target.onDateFieldClicked(Utils.castParam(v, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });
    }

    /**
     * Calling this a second time throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {

        InjuryDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as used, and nulling each view field stops
            // the fragment from holding views after its layout is gone.
            this.target = null;
            target.tvStaffName = null;
            target.imvWitnessSign = null;
            target.imvStaffSign = null;
            target.llAffect = null;
            target.llChecklist = null;
            target.tvAdditionalNote = null;
            target.llAdditionalNote = null;
            target.tvWitnessName = null;
            target.tvNotiParent = null;
            target.tvNotiDirector = null;
            target.tvNotiOther = null;
            target.tvNotiRegulatory = null;
            target.llNotiOther = null;
            target.llNotiRegulatory = null;
            target.llNotiParent = null;
            target.tvActionService = null;
            target.tvActionMedical = null;
            target.llMedical = null;
            target.tvMedical = null;
            target.tvMedicalSteps = null;
            target.tvAction = null;
            target.tvIncidentDate = null;
            target.tvIncidentLoc = null;
            target.tvIncidentAct = null;
            target.tvIncidentCause = null;
            target.tvIncidentSurrounding = null;
            target.tvIncidentMissing = null;
            target.tvIncidentRemoved = null;
            target.svParent = null;
            target.spnIncidentType = null;
            target.mediaView = null;
            target.llParent = null;
            target.llParentInput = null;
            target.imvParentSign = null;
            target.tvParentText = null;
            target.edtParentName = null;
            target.tvParentDate = null;
            // Removes the click listener before dropping the reference, so the date view no longer
            // calls into the fragment.
            this.edtParentDateView.setOnClickListener(null);
            this.edtParentDateView = null;
            // The base class clears its own bindings last.
            super.unbind();
        }
    }

    /**
     * Fragment being bound; null once unbind has run.
     */
    private InjuryDetailFragment target;
    /**
     * Parent date field view, kept only so its click listener can be removed in unbind.
     */
    private View edtParentDateView;
}
