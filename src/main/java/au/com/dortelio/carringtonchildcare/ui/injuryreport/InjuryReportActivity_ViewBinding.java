/*
 * Connects InjuryReportActivity to its layout. The constructor looks up each required view by id,
 * casts it to its declared type and stores it in the activity's field, then attaches listeners
 * that forward clicks and checkbox changes to activity methods. Every view that gets a listener is
 * also kept in a field of this binding so that unbind can detach it later. The constructor needs a
 * view tree that already holds every id, and unbind may run only once. unbind clears the
 * activity's view fields, removes each listener it attached and then hands over to the parent
 * binding.
 */
package au.com.dortelio.carringtonchildcare.ui.injuryreport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the parent binding so the parent binds its own views first, before this class binds the
 * injury-report form. unbind reverses that order and clears this class's part before the parent's.
 */
public class InjuryReportActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Activity whose fields get filled. It becomes null once unbind has run, which is how a second
     * unbind call is detected.
     */
    private InjuryReportActivity target;

    /**
     * Each of these holds a view that received a listener, only so unbind can remove it. The tag
     * row, media row and submit button have no activity field, so these are the only references to
     * them.
     */
    private View incidentDateView;
    private View cbActionServiceView;
    private View cbActionMedicalView;
    private View notiParentDateView;
    private View notiDirectorDateView;
    private View notiOtherDateView;
    private View notiRegulatoryDateView;
    private View tagRowView;
    private View mediaRowView;
    private View submitView;

    @UiThread
    public InjuryReportActivity_ViewBinding(InjuryReportActivity target) {
        // Looks views up from the window's decor view, so ids are matched against the whole window
        // hierarchy rather than one sub-tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InjuryReportActivity_ViewBinding(InjuryReportActivity target, View source) {
        // The parent binds from the same source before anything below runs. unbind mirrors this by
        // calling super.unbind last.
        super(target, source);

        this.target = target;

        // Each findRequiredView throws IllegalStateException naming the quoted field or method if
        // the id is missing. castView throws if the view has another class. A layout mismatch
        // therefore fails while the binding is built, not later as a null field.
        View view;
        view = Utils.findRequiredView(source, R.id.injury_report_staff_sign, "field 'svStaff'");
        target.svStaff = Utils.castView(view, R.id.injury_report_staff_sign, "field 'svStaff'", SignatureView.class);

        view = Utils.findRequiredView(source, R.id.injury_report_witness_sign, "field 'svWitness'");
        target.svWitness = Utils.castView(view, R.id.injury_report_witness_sign, "field 'svWitness'", SignatureView.class);

        // Only the container is bound here; none of its child views are looked up.
        view = Utils.findRequiredView(source, R.id.injury_report_check_list_ll, "field 'llChecklist'");
        target.llChecklist = Utils.castView(view, R.id.injury_report_check_list_ll, "field 'llChecklist'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.injury_report_tv_tag, "field 'tvTag'");
        target.tvTag = Utils.castView(view, R.id.injury_report_tv_tag, "field 'tvTag'", TextView.class);

        view = Utils.findRequiredView(source, R.id.injury_report_tv_media, "field 'tvMedia'");
        target.tvMedia = Utils.castView(view, R.id.injury_report_tv_media, "field 'tvMedia'", TextView.class);

        // The incident date field is stored and also made clickable. The click passes the field
        // itself to onDateFieldClicked, so one handler serves all five date fields and tells them
        // apart by the EditText it receives.
        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_date,
                "field 'edtIncidentDate' and method 'onDateFieldClicked'");
        target.edtIncidentDate = Utils.castView(view, R.id.injury_report_edt_incident_date, "field 'edtIncidentDate'",
                EditText.class);
        incidentDateView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam turns the clicked View into an EditText and throws if it is some other
                // type. The cast holds because this listener is only set on an EditText.
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_loc, "field 'edtIncidentLoc'");
        target.edtIncidentLoc = Utils.castView(view, R.id.injury_report_edt_incident_loc, "field 'edtIncidentLoc'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_activity, "field 'edtIncidentAct'");
        target.edtIncidentAct = Utils.castView(view, R.id.injury_report_edt_incident_activity, "field 'edtIncidentAct'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_cause, "field 'edtIncidentCause'");
        target.edtIncidentCause = Utils.castView(view, R.id.injury_report_edt_incident_cause, "field 'edtIncidentCause'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_surrounding,
                "field 'edtIncidentSurrounding'");
        target.edtIncidentSurrounding = Utils.castView(view, R.id.injury_report_edt_incident_surrounding,
                "field 'edtIncidentSurrounding'", EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_missing, "field 'edtIncidentMissing'");
        target.edtIncidentMissing = Utils.castView(view, R.id.injury_report_edt_incident_missing,
                "field 'edtIncidentMissing'", EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_incident_removed, "field 'edtIncidentRemoved'");
        target.edtIncidentRemoved = Utils.castView(view, R.id.injury_report_edt_incident_removed,
                "field 'edtIncidentRemoved'", EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_nature_other, "field 'edtChecklistOther'");
        target.edtChecklistOther = Utils.castView(view, R.id.injury_report_edt_nature_other, "field 'edtChecklistOther'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_action_detail, "field 'edtActionDetail'");
        target.edtActionDetail = Utils.castView(view, R.id.injury_report_edt_action_detail, "field 'edtActionDetail'",
                EditText.class);

        // Both action checkboxes call the same no-argument onMedicalCheckedChange, which drops
        // which box changed and its new state. The activity has to read cbActionService and
        // cbActionMedical itself to learn the current state.
        view = Utils.findRequiredView(source, R.id.injury_report_cb_action_service,
                "field 'cbActionService' and method 'onMedicalCheckedChange'");
        target.cbActionService = Utils.castView(view, R.id.injury_report_cb_action_service, "field 'cbActionService'",
                CheckBox.class);
        // The listener fires on any change of checked state, including setChecked calls from code,
        // not only user taps.
        cbActionServiceView = view;
        ((CompoundButton) view)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.onMedicalCheckedChange();
                    }
                });

        view = Utils.findRequiredView(source, R.id.injury_report_cb_action_medical,
                "field 'cbActionMedical' and method 'onMedicalCheckedChange'");
        target.cbActionMedical = Utils.castView(view, R.id.injury_report_cb_action_medical, "field 'cbActionMedical'",
                CheckBox.class);
        cbActionMedicalView = view;
        ((CompoundButton) view)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.onMedicalCheckedChange();
                    }
                });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_action_medical_details,
                "field 'edtActionMedicalDetail'");
        target.edtActionMedicalDetail = Utils.castView(view, R.id.injury_report_edt_action_medical_details,
                "field 'edtActionMedicalDetail'", EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_action_medical_step, "field 'edtActionMedicalStep'");
        target.edtActionMedicalStep = Utils.castView(view, R.id.injury_report_edt_action_medical_step,
                "field 'edtActionMedicalStep'", EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_parent, "field 'edtNotiParent'");
        target.edtNotiParent = Utils.castView(view, R.id.injury_report_edt_noti_parent, "field 'edtNotiParent'",
                EditText.class);

        // The notification date fields for parent, director, other and regulatory all reuse the
        // incident date's handler. The name fields next to them are plain inputs with no listener.
        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_parent_date,
                "field 'edtNotiParentDate' and method 'onDateFieldClicked'");
        target.edtNotiParentDate = Utils.castView(view, R.id.injury_report_edt_noti_parent_date,
                "field 'edtNotiParentDate'", EditText.class);
        notiParentDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_director, "field 'edtNotiDirector'");
        target.edtNotiDirector = Utils.castView(view, R.id.injury_report_edt_noti_director, "field 'edtNotiDirector'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_director_date,
                "field 'edtNotiDirectorDate' and method 'onDateFieldClicked'");
        target.edtNotiDirectorDate = Utils.castView(view, R.id.injury_report_edt_noti_director_date,
                "field 'edtNotiDirectorDate'", EditText.class);
        notiDirectorDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_other, "field 'edtNotiOther'");
        target.edtNotiOther = Utils.castView(view, R.id.injury_report_edt_noti_other, "field 'edtNotiOther'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_other_date,
                "field 'edtNotiOtherDate' and method 'onDateFieldClicked'");
        target.edtNotiOtherDate = Utils.castView(view, R.id.injury_report_edt_noti_other_date, "field 'edtNotiOtherDate'",
                EditText.class);
        notiOtherDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_regulatory, "field 'edtNotiRegulatory'");
        target.edtNotiRegulatory = Utils.castView(view, R.id.injury_report_edt_noti_regulatory, "field 'edtNotiRegulatory'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_noti_regulatory_date,
                "field 'edtNotiRegulatoryDate' and method 'onDateFieldClicked'");
        target.edtNotiRegulatoryDate = Utils.castView(view, R.id.injury_report_edt_noti_regulatory_date,
                "field 'edtNotiRegulatoryDate'", EditText.class);
        notiRegulatoryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.injury_report_edt_additional_note, "field 'edtAdditionalNote'");
        target.edtAdditionalNote = Utils.castView(view, R.id.injury_report_edt_additional_note, "field 'edtAdditionalNote'",
                EditText.class);

        view = Utils.findRequiredView(source, R.id.injury_report_edt_witness_name, "field 'edtWitnessName'");
        target.edtWitnessName = Utils.castView(view, R.id.injury_report_edt_witness_name, "field 'edtWitnessName'",
                EditText.class);

        // The draft image is only bound; it gets no listener here.
        view = Utils.findRequiredView(source, R.id.injury_imv_draft, "field 'imvDraft'");
        target.imvDraft = Utils.castView(view, R.id.injury_imv_draft, "field 'imvDraft'", ImageView.class);

        // The tag row is bound only for its click, so no activity field refers to it. tagRowView
        // is the only handle unbind has to detach it.
        view = Utils.findRequiredView(source, R.id.injury_report_rl_tag, "method 'onTagClicked'");
        tagRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClicked();
            }
        });

        // The media row follows the same pattern as the tag row and forwards its clicks to
        // onMediaClicked.
        view = Utils.findRequiredView(source, R.id.injury_report_rl_media, "method 'onMediaClicked'");
        mediaRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClicked();
            }
        });

        // The toolbar button with id toolbar_btn_filter is what triggers onSubmit on this screen.
        view = Utils.findRequiredView(source, R.id.toolbar_btn_filter, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        InjuryReportActivity target = this.target;
        // Copying the target into a local lets a repeat call fail here with a clear message.
        // Without this check, it would hit a NullPointerException on the already-cleared listener
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target first marks the binding as released, so any later call stops at the
        // check above.
        this.target = null;

        // After this the activity's view fields are null, and any access to them would throw a
        // NullPointerException.
        target.svStaff = null;
        target.svWitness = null;
        target.llChecklist = null;
        target.tvTag = null;
        target.tvMedia = null;
        target.edtIncidentDate = null;
        target.edtIncidentLoc = null;
        target.edtIncidentAct = null;
        target.edtIncidentCause = null;
        target.edtIncidentSurrounding = null;
        target.edtIncidentMissing = null;
        target.edtIncidentRemoved = null;
        target.edtChecklistOther = null;
        target.edtActionDetail = null;
        target.cbActionService = null;
        target.cbActionMedical = null;
        target.edtActionMedicalDetail = null;
        target.edtActionMedicalStep = null;
        target.edtNotiParent = null;
        target.edtNotiParentDate = null;
        target.edtNotiDirector = null;
        target.edtNotiDirectorDate = null;
        target.edtNotiOther = null;
        target.edtNotiOtherDate = null;
        target.edtNotiRegulatory = null;
        target.edtNotiRegulatoryDate = null;
        target.edtAdditionalNote = null;
        target.edtWitnessName = null;
        target.imvDraft = null;

        // The anonymous listeners capture the activity, so leaving them on the views would keep
        // the activity reachable through any remaining reference to those views. The checkboxes
        // need the CompoundButton cast because setOnCheckedChangeListener is not declared on View.
        incidentDateView.setOnClickListener(null);
        incidentDateView = null;
        ((CompoundButton) cbActionServiceView).setOnCheckedChangeListener(null);
        cbActionServiceView = null;
        ((CompoundButton) cbActionMedicalView).setOnCheckedChangeListener(null);
        cbActionMedicalView = null;
        notiParentDateView.setOnClickListener(null);
        notiParentDateView = null;
        notiDirectorDateView.setOnClickListener(null);
        notiDirectorDateView = null;
        notiOtherDateView.setOnClickListener(null);
        notiOtherDateView = null;
        notiRegulatoryDateView.setOnClickListener(null);
        notiRegulatoryDateView = null;
        tagRowView.setOnClickListener(null);
        tagRowView = null;
        mediaRowView.setOnClickListener(null);
        mediaRowView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The parent's cleanup runs last, the reverse of the constructor, where the parent bound
        // first.
        super.unbind();
    }
}
