/*
 * Collects one injury or illness report for one child and sends it to the server through the view
 * model. Submitting checks the form, builds an InjuryEntity from the fields, and then runs uploads
 * in a fixed chain. The staff signature goes first, then the witness signature, then the attached
 * media if there are any, and only then is the report posted. Each step starts inside the previous
 * step's callback, so each uploaded URL is written into mInjury before the next step runs. The tag
 * and camera screens hand back the tagged children and the media through onActivityResult.
 * finishReport and uploadProgress are the view callbacks that end the loading state and show
 * upload progress.
 */
package au.com.dortelio.carringtonchildcare.ui.injuryreport;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.services.UploadResultReceiver;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The staff's incident, injury, trauma and illness record for one child: what happened, the
 * injuries, the action taken, who was told, and the staff's and the witness's signatures. Both
 * signatures and any attached media are uploaded before the report is sent.
 */
public class InjuryReportActivity extends BaseViewModelActivity<IInjuryReportView, InjuryReportViewModel>
        implements IInjuryReportView {
    /**
     * Request codes that let onActivityResult tell a tag-picker result from a camera result.
     */
    private static final int REQUEST_TAG = 107;
    private static final int REQUEST_MEDIA = 108;

    @BindView(R.id.injury_report_staff_sign)
    SignatureView svStaff;
    @BindView(R.id.injury_report_witness_sign)
    SignatureView svWitness;
    @BindView(R.id.injury_report_check_list_ll)
    LinearLayout llChecklist;
    @BindView(R.id.injury_report_tv_tag)
    TextView tvTag;
    @BindView(R.id.injury_report_tv_media)
    TextView tvMedia;
    @BindView(R.id.injury_report_edt_incident_date)
    EditText edtIncidentDate;
    @BindView(R.id.injury_report_edt_incident_loc)
    EditText edtIncidentLoc;
    @BindView(R.id.injury_report_edt_incident_activity)
    EditText edtIncidentAct;
    @BindView(R.id.injury_report_edt_incident_cause)
    EditText edtIncidentCause;
    @BindView(R.id.injury_report_edt_incident_surrounding)
    EditText edtIncidentSurrounding;
    @BindView(R.id.injury_report_edt_incident_missing)
    EditText edtIncidentMissing;
    @BindView(R.id.injury_report_edt_incident_removed)
    EditText edtIncidentRemoved;
    @BindView(R.id.injury_report_edt_nature_other)
    EditText edtChecklistOther;
    @BindView(R.id.injury_report_edt_action_detail)
    EditText edtActionDetail;
    @BindView(R.id.injury_report_cb_action_service)
    CheckBox cbActionService;
    @BindView(R.id.injury_report_cb_action_medical)
    CheckBox cbActionMedical;
    @BindView(R.id.injury_report_edt_action_medical_details)
    EditText edtActionMedicalDetail;
    @BindView(R.id.injury_report_edt_action_medical_step)
    EditText edtActionMedicalStep;
    @BindView(R.id.injury_report_edt_noti_parent)
    EditText edtNotiParent;
    @BindView(R.id.injury_report_edt_noti_parent_date)
    EditText edtNotiParentDate;
    @BindView(R.id.injury_report_edt_noti_director)
    EditText edtNotiDirector;
    @BindView(R.id.injury_report_edt_noti_director_date)
    EditText edtNotiDirectorDate;
    @BindView(R.id.injury_report_edt_noti_other)
    EditText edtNotiOther;
    @BindView(R.id.injury_report_edt_noti_other_date)
    EditText edtNotiOtherDate;
    @BindView(R.id.injury_report_edt_noti_regulatory)
    EditText edtNotiRegulatory;
    @BindView(R.id.injury_report_edt_noti_regulatory_date)
    EditText edtNotiRegulatoryDate;
    @BindView(R.id.injury_report_edt_additional_note)
    EditText edtAdditionalNote;
    @BindView(R.id.injury_report_edt_witness_name)
    EditText edtWitnessName;
    @BindView(R.id.injury_imv_draft)
    ImageView imvDraft;

    /**
     * Starts with the child passed in the launching intent and is replaced as a whole by each tag
     * result. onSubmit refuses an empty list, and buildReport reads only its first entry.
     */
    private List<UserEntity> mTagged = new ArrayList<>();
    /**
     * Replaced as a whole by each camera result. If it is empty, the media upload step is skipped
     * and the report is posted right after the witness signature.
     */
    private List<MediaEntity> mMedias = new ArrayList<>();
    /**
     * Built at submit time and then filled in by the upload callbacks (two signature URLs and the
     * media URL) before it is posted.
     */
    private InjuryEntity mInjury;

    @Override
    public Class<InjuryReportViewModel> getViewModelClass() {
        return InjuryReportViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_injury_report;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        txtBarTitle.setText(R.string.create_injury_report);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarFilter.setVisibility(View.VISIBLE);
        btnBarFilter.setImageResource(R.drawable.ic_action_send);
        svStaff.setHint(R.string.staff_signature);
        svWitness.setHint(R.string.witness_signature);

        // Adds one checkbox row per entry of the injuryNature string array. buildReport later
        // reads each row's label back as the value sent for it.
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String nature : getResources().getStringArray(R.array.injuryNature)) {
            View item = inflater.inflate(R.layout.layout_injury_check_box, llChecklist, false);
            ((CheckBox) item.findViewById(R.id.injury_check_box)).setText(nature);
            llChecklist.addView(item);
        }
        // Sets the starting visibility of the medical detail fields. With both boxes unchecked,
        // those fields start GONE.
        onMedicalCheckedChange();

        UserEntity child = (UserEntity) getIntent().getSerializableExtra("intent_injury_child");
        if (child != null) mTagged.add(child);
        showTagged();
    }

    /**
     * Joins the tagged names with ", ". For example, names A and B give "A, B", and an empty list
     * clears the label.
     */
    private void showTagged() {
        StringBuilder names = new StringBuilder();
        for (UserEntity child : mTagged) {
            names.append(names.length() == 0 ? "" : ", ").append(child.getName());
        }
        tvTag.setText(names);
    }

    @OnClick({R.id.injury_report_edt_incident_date, R.id.injury_report_edt_noti_parent_date,
            R.id.injury_report_edt_noti_director_date, R.id.injury_report_edt_noti_other_date,
            R.id.injury_report_edt_noti_regulatory_date})
    void onDateFieldClicked(EditText view) {
        // Hands the tapped field to the shared date-time picker. The same handler serves the
        // incident date and all four notification dates.
        Utilities.showDateTimePickerDialog(this, view);
    }

    /**
     * The medical details show while medical attention or emergency services is ticked.
     */
    @OnCheckedChanged({R.id.injury_report_cb_action_service, R.id.injury_report_cb_action_medical})
    void onMedicalCheckedChange() {
        int visibility = cbActionMedical.isChecked() || cbActionService.isChecked() ? View.VISIBLE : View.GONE;
        edtActionMedicalDetail.setVisibility(visibility);
        edtActionMedicalStep.setVisibility(visibility);
    }

    /**
     * Tags the child in injury mode, where one child can be picked.
     */
    @OnClick(R.id.injury_report_rl_tag)
    void onTagClicked() {
        Intent intent = new Intent(this, TagPeopleActivity.class);
        intent.putExtra("intent_is_from_injury", true);
        // Passes the current tag list to the picker. The cast relies on mTagged being an
        // ArrayList, which every path that assigns it keeps true.
        intent.putExtra("intent_tag_people", (Serializable) mTagged);
        startActivityForResult(intent, REQUEST_TAG);
    }

    /**
     * Takes a photo (or picks from the gallery) in injury mode, which returns the media under
     * request 108.
     */
    @OnClick(R.id.injury_report_rl_media)
    void onMediaClicked() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("intent_camera", 1);
        intent.putExtra("intent_is_from_injury", true);
        startActivityForResult(intent, REQUEST_MEDIA);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the current tags and media unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_TAG) {
            List<UserEntity> tagged = (List<UserEntity>) data.getSerializableExtra("intent_tag_people");
            // A missing extra becomes an empty list, so the later isEmpty and size calls never
            // meet null.
            mTagged = tagged == null ? new ArrayList<>() : tagged;
            showTagged();
        } else if (requestCode == REQUEST_MEDIA) {
            List<MediaEntity> medias = (List<MediaEntity>) data.getSerializableExtra("intent_injury_media");
            mMedias = medias == null ? new ArrayList<>() : medias;
            // Shows the number of attachments. uploadProgress later overwrites this text while an
            // upload runs.
            tvMedia.setText(String.valueOf(mMedias.size()));
        }
    }

    /**
     * A child, the incident's date and place, and both signatures are required.
     */
    @OnClick(R.id.toolbar_btn_filter)
    void onSubmit() {
        if (mTagged.isEmpty()) {
            showMessage(R.string.msg_tag_child);
            return;
        }
        // Besides the date and place, the witness name must also pass Utilities.isValid. A failed
        // field returns with no message here.
        if (!Utilities.isValid(edtIncidentDate) || !Utilities.isValid(edtIncidentLoc)
                || !Utilities.isValid(edtWitnessName)) {
            return;
        }
        if (svStaff.isEmpty() || svWitness.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }
        // The loading state stays up across the whole upload chain. finishReport is the call that
        // dismisses it, on success or on failure.
        showLoading();
        mInjury = buildReport();
        // The report is built before any upload starts, so the callbacks only add the URLs to
        // fields that are already filled.
        ApiUtility.uploadSignature(this, svStaff.getSignaturePad().getSignatureBitmap(), (code, data) -> {
            String url = data.getString("intent_upload_service_media_url");
            // An empty or missing URL means the upload failed. The chain stops here and the
            // witness signature is never sent.
            if (url == null || url.isEmpty()) {
                finishReport(false, getString(R.string.injury_report_media_fails));
                return;
            }
            mInjury.setPersonCompletingSignature(url);
            uploadWitnessSignature();
        });
    }

    private void uploadWitnessSignature() {
        ApiUtility.uploadSignature(this, svWitness.getSignaturePad().getSignatureBitmap(), (code, data) -> {
            String url = data.getString("intent_upload_service_media_url");
            if (url == null || url.isEmpty()) {
                finishReport(false, getString(R.string.injury_report_media_fails));
                return;
            }
            mInjury.setWitnessSignature(url);
            // With no media, the report is posted here, and mediaUrl keeps the "" that buildReport
            // set.
            if (mMedias.isEmpty()) {
                getViewModel().postReportDetails(mInjury);
            } else {
                uploadMedia();
            }
        });
    }

    private void uploadMedia() {
        UploadResultReceiver.Receiver receiver = (code, data) -> {
            // Code 200 carries progress only. Any other code carries the final result, read from
            // the success flag.
            if (code == 200) {
                uploadProgress(data.getInt("intent_upload_service_progress"));
                return;
            }
            if (data.getBoolean("intent_upload_service_success")) {
                // A single media URL is stored for the report, taken from the upload service's
                // result.
                mInjury.setMediaUrl(data.getString("intent_upload_service_media_url"));
                getViewModel().postReportDetails(mInjury);
            } else {
                finishReport(false, getString(R.string.injury_report_media_fails));
            }
        };
        ApiUtility.uploadMedia(this, mMedias, receiver);
    }

    /**
     * The form as the server takes it. Empty fields go as "" rather than null, since the report
     * screen reads several of them as text.
     */
    private InjuryEntity buildReport() {
        InjuryEntity injury = new InjuryEntity();
        // Only the first tagged child is reported. onSubmit has already made sure the list is not
        // empty.
        UserEntity child = mTagged.get(0);
        // Staff id and token fall back to "" when they are missing from preferences.
        injury.setStaffId(CustomPreferences.getPreferences("pref_user_id", ""));
        injury.setToken(CustomPreferences.getPreferences("pref_user_tkn", ""));
        injury.setCentreId(ConfigUtilities.CENTRE_ID);
        injury.setChildId(child.getId());
        injury.setChild(child.getName());
        injury.setIncidentDate(text(edtIncidentDate));
        injury.setLocation(text(edtIncidentLoc));
        injury.setGeneralActivity(text(edtIncidentAct));
        injury.setInjuryTrauma(text(edtIncidentCause));
        injury.setIllness(text(edtIncidentSurrounding));
        injury.setMissing(text(edtIncidentMissing));
        injury.setTakenOrRemoved(text(edtIncidentRemoved));
        // Collects the labels of the ticked checkboxes in row order, then adds the free-text
        // "other" entry. For example, one ticked box "X" and the other text "Y" give [X, Y].
        List<String> affected = new ArrayList<>();
        for (int i = 0; i < llChecklist.getChildCount(); i++) {
            CheckBox cb = llChecklist.getChildAt(i).findViewById(R.id.injury_check_box);
            if (cb.isChecked()) affected.add(cb.getText().toString());
        }
        if (!text(edtChecklistOther).isEmpty()) affected.add(text(edtChecklistOther));
        injury.setAffected(affected);
        injury.setActionTaken(text(edtActionDetail));
        injury.setEmergencyServicesAttend(cbActionService.isChecked());
        injury.setMedicalAttention(cbActionMedical.isChecked());
        injury.setActionTakenDetails(text(edtActionMedicalDetail));
        injury.setStepsTaken(text(edtActionMedicalStep));
        injury.setParentNotified(text(edtNotiParent));
        injury.setParentNotifiedDateTime(text(edtNotiParentDate));
        injury.setDirectorNotified(text(edtNotiDirector));
        injury.setDirectorNotifiedDateTime(text(edtNotiDirectorDate));
        injury.setOtherAgency(text(edtNotiOther));
        injury.setOtherAgencyDateTime(text(edtNotiOtherDate));
        injury.setRegulatoryAuthority(text(edtNotiRegulatory));
        injury.setRegulatoryAuthorityDateTime(text(edtNotiRegulatoryDate));
        injury.setAdditionalNotes(text(edtAdditionalNote));
        injury.setWitnessName(text(edtWitnessName));
        // Left empty here. uploadMedia replaces it once the media upload succeeds.
        injury.setMediaUrl("");
        return injury;
    }

    /**
     * Trimmed field text. A field holding only spaces reads as "".
     */
    private static String text(EditText edt) {
        return edt.getText().toString().trim();
    }

    @Override
    public void finishReport(boolean success, String message) {
        dismissLoading();
        if (success) {
            showMessage(R.string.msg_injury_report_added);
            // RESULT_OK tells the launching screen that a report was added.
            setResult(RESULT_OK);
            finish();
        } else {
            // A failure without its own message falls back to the generic update failure text.
            showMessage(message == null ? getString(R.string.update_fails) : message);
        }
    }

    @Override
    public void uploadProgress(int value) {
        tvMedia.setText(getString(R.string.msg_uploading, value));
    }
}
