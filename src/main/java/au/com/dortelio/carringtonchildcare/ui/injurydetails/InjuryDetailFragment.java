/*
 * Shows one stored injury report and lets a parent acknowledge it by entering a name, picking an
 * incident type and signing. The report arrives in the fragment arguments, and initView runs
 * loadData, which fills every text field, reveals the optional sections and then calls
 * showParentUi to show either the saved acknowledgement or the input form. Submitting validates
 * the input, shows a loading dialog and uploads the signature bitmap through ApiUtility. The
 * upload callback stores the returned URL and passes it to updateReport, which hands the data to
 * the view model. When finishUpdateReport reports success, it writes the values into the report
 * and redraws the parent section, and the isCanceled flag (set when the dialog is dismissed) stops
 * a late upload result from sending the update.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.services.UploadResultReceiver;
import au.com.dortelio.carringtonchildcare.ui.view.MediaView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.ui.view.catloadinglibrary.CatLoadingView;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

public class InjuryDetailFragment extends
        BaseViewModelFragment<IInjuryDetailView, InjuryDetailViewModel>
        implements IInjuryDetailView {
    @BindView(R.id.injury_detail_tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.injury_detail_imv_witness_sign)
    ImageView imvWitnessSign;
    @BindView(R.id.injury_detail_imv_staff_sign)
    ImageView imvStaffSign;
    @BindView(R.id.injury_detail_check_list_ll)
    LinearLayout llAffect;
    @BindView(R.id.injury_detail_checklist)
    LinearLayout llChecklist;
    @BindView(R.id.injury_detail_tv_additional_note)
    TextView tvAdditionalNote;
    @BindView(R.id.injury_detail_ll_additional)
    LinearLayout llAdditionalNote;
    @BindView(R.id.injury_detail_tv_witness_name)
    TextView tvWitnessName;
    @BindView(R.id.injury_detail_tv_noti_parent)
    TextView tvNotiParent;
    @BindView(R.id.injury_detail_tv_noti_director)
    TextView tvNotiDirector;
    @BindView(R.id.injury_detail_tv_noti_other)
    TextView tvNotiOther;
    @BindView(R.id.injury_detail_tv_noti_regulatory)
    TextView tvNotiRegulatory;
    @BindView(R.id.injury_detail_ll_noti_other)
    LinearLayout llNotiOther;
    @BindView(R.id.injury_detail_ll_noti_regulatory)
    LinearLayout llNotiRegulatory;
    @BindView(R.id.injury_detail_ll_noti_parent)
    LinearLayout llNotiParent;
    @BindView(R.id.injury_report_tv_action_service)
    TextView tvActionService;
    @BindView(R.id.injury_report_tv_action_medical)
    TextView tvActionMedical;
    @BindView(R.id.injury_detail_ll_medical)
    LinearLayout llMedical;
    @BindView(R.id.injury_detail_tv_action_medical)
    TextView tvMedical;
    @BindView(R.id.injury_detail_tv_action_medical_step)
    TextView tvMedicalSteps;
    @BindView(R.id.injury_detail_tv_action_detail)
    TextView tvAction;
    @BindView(R.id.injury_detail_tv_incident_date)
    TextView tvIncidentDate;
    @BindView(R.id.injury_detail_tv_incident_loc)
    TextView tvIncidentLoc;
    @BindView(R.id.injury_detail_tv_incident_activity)
    TextView tvIncidentAct;
    @BindView(R.id.injury_detail_tv_incident_cause)
    TextView tvIncidentCause;
    @BindView(R.id.injury_detail_tv_incident_surrounding)
    TextView tvIncidentSurrounding;
    @BindView(R.id.injury_detail_tv_incident_missing)
    TextView tvIncidentMissing;
    @BindView(R.id.injury_detail_tv_incident_removed)
    TextView tvIncidentRemoved;
    @BindView(R.id.injury_detail_parental_sign)
    SignatureView svParent;
    @BindView(R.id.injury_detail_selector_parent_ack)
    Spinner spnIncidentType;
    @BindView(R.id.injury_detail_media)
    MediaView mediaView;
    @BindView(R.id.injury_detail_ll_parent)
    LinearLayout llParent;
    @BindView(R.id.injury_detail_ll_parent_input)
    LinearLayout llParentInput;
    @BindView(R.id.injury_detail_imv_parent_sign)
    ImageView imvParentSign;
    @BindView(R.id.injury_detail_tv_parent_text)
    TextView tvParentText;
    @BindView(R.id.injury_detail_edt_parent)
    EditText edtParentName;
    @BindView(R.id.injury_detail_tv_parent_date)
    TextView tvParentDate;

    /**
     * Stores the report as a Serializable under INTENT_INJURY_REPORT, where loadData reads it
     * back; create the fragment this way so the arguments exist, because loadData uses
     * getArguments() without a null check.
     */
    public static InjuryDetailFragment getInstance(final InjuryEntity report) {
        final InjuryDetailFragment fragment = new InjuryDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_INJURY_REPORT, report);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Argument key shared by getInstance and loadData.
     */
    private static final String INTENT_INJURY_REPORT = "INTENT_INJURY_REPORT";
    /**
     * Report being displayed; finishUpdateReport changes it in place so showParentUi can show the
     * new acknowledgement without reloading.
     */
    private InjuryEntity mInjury;
    /**
     * Created in loadData only after a report is found, so showLoading and dismissLoading depend
     * on loadData having got past its null check.
     */
    private CatLoadingView mLoadingView;

    @Override
    @Nullable
    public Class<InjuryDetailViewModel> getViewModelClass() {
        return InjuryDetailViewModel.class;
    }

    /**
     * Registers this fragment as the view with the base class before loadData fills the screen.
     */
    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        loadData();
    }

    /**
     * If the arguments hold no report, this returns early, leaving the layout defaults in place
     * and mLoadingView unset.
     */
    public void loadData() {
        final Bundle bundle = getArguments();
        mInjury = (InjuryEntity) bundle.getSerializable(INTENT_INJURY_REPORT);
        if (mInjury == null) {
            return;
        }
        svParent.setHint(R.string.signature);
        mLoadingView = new CatLoadingView();
        // Dismissing the dialog marks the submission as cancelled, so updateReport skips the
        // view-model call even if the upload still finishes.
        mLoadingView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                isCanceled = true;
            }
        });
        // Clears old rows first so repeated calls don't duplicate them, then adds one checked,
        // disabled checkbox per affected entry, which makes the list read-only.
        if (mInjury.getAffected() != null) {
            llAffect.removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(mAct);
            for (final String affect : mInjury.getAffected()) {
                final View parent = inflater.inflate(
                        R.layout.layout_injury_check_box, null, false);
                final CheckBox cb = parent.findViewById(R.id.injury_check_box);
                cb.setChecked(true);
                cb.setEnabled(false);
                cb.setText(affect);

                llAffect.addView(parent);
            }
            llChecklist.setVisibility(View.VISIBLE);
        }
        // getMediaUrl() may hold one URL or several joined by commas; getMediaType decides how
        // MediaView renders them.
        if (!mInjury.getMediaUrl().isEmpty()) {
            mediaView.setMedia(mInjury.getMediaUrl());
            mediaView.setMediaType(getMediaType(mInjury.getMediaUrl()));
            mediaView.setActivity(mAct);
            mediaView.show();
            llChecklist.setVisibility(View.VISIBLE);
        }
        if (!mInjury.getAdditionalNotes().isEmpty()) {
            tvAdditionalNote.setText(mInjury.getAdditionalNotes());
            llAdditionalNote.setVisibility(View.VISIBLE);
        }
        // "hh" is a 12-hour clock and "aaa" the AM/PM marker; the one timestamp is used for both
        // the staff line and the witness line.
        final String date = mInjury.getDateAdded().getDateString(
                "yyyy/MM/dd hh:mm aaa");
        tvStaffName.setText(String.format(Locale.US,
                getString(R.string.injure_name_date_holder),
                mInjury.getStaffName(), date));
        tvWitnessName.setText(String.format(Locale.US,
                getString(R.string.injure_name_date_holder),
                mInjury.getWitnessName(), date));
        // The director line is always filled, while the parent, other-agency and regulatory lines
        // appear only when their names are non-empty; these lines use the default locale rather
        // than Locale.US.
        final String text = getString(R.string.injure_name_date_holder);
        tvNotiDirector.setText(String.format(text,
                mInjury.getDirectorNotified(),
                mInjury.getDirectorNotifiedDateTime()));
        if (!mInjury.getParentNotified().isEmpty()) {
            llNotiParent.setVisibility(View.VISIBLE);
            tvNotiParent.setText(String.format(text,
                    mInjury.getParentNotified(), mInjury.getParentNotifiedDateTime()));
        }
        if (!mInjury.getOtherAgency().isEmpty()) {
            llNotiOther.setVisibility(View.VISIBLE);
            tvNotiOther.setText(String.format(text,
                    mInjury.getOtherAgency(), mInjury.getOtherAgencyDateTime()));
        }
        if (!mInjury.getRegulatoryAuthority().isEmpty()) {
            llNotiRegulatory.setVisibility(View.VISIBLE);
            tvNotiRegulatory.setText(String.format(text,
                    mInjury.getRegulatoryAuthority(), mInjury
                            .getRegulatoryAuthorityDateTime()));
        }
        // Booleans become literal "Yes"/"No" text.
        tvActionMedical
                .setText(mInjury.isMedicalAttention() ? "Yes" : "No");
        tvActionService.setText(mInjury.isEmergencyServicesAttend() ? "Yes"
                : "No");
        // The action-details block appears if either medical attention or emergency services is
        // true.
        if (mInjury.isMedicalAttention() || mInjury.isEmergencyServicesAttend()) {
            llMedical.setVisibility(View.VISIBLE);
            tvMedical.setText(mInjury.getActionTakenDetails());
        }
        tvMedicalSteps.setText(mInjury.getStepsTaken());
        tvAction.setText(mInjury.getActionTaken());
        tvIncidentDate.setText(mInjury.getIncidentDate());
        tvIncidentLoc.setText(mInjury.getLocation());
        tvIncidentAct.setText(mInjury.getGeneralActivity());
        tvIncidentCause.setText(mInjury.getInjuryTrauma());
        tvIncidentSurrounding.setText(mInjury.getIllness());
        tvIncidentMissing.setText(mInjury.getMissing());
        tvIncidentRemoved.setText(mInjury.getTakenOrRemoved());
        // Spinner entries come from R.array.injuryType; submitReport treats position 0 as nothing
        // selected.
        Utilities.setSpinnerView(mAct, spnIncidentType,
                R.layout.item_spn_injury, R.array.injuryType);
        // Chooses between the read-only acknowledgement and the input form, based on whether a
        // parent signature is stored.
        showParentUi();
        Utilities.displayImage(mAct, imvWitnessSign,
                mInjury.getWitnessSignature(), false);
        Utilities.displayImage(mAct, imvStaffSign,
                mInjury.getPersonCompletingSignature(), false);
    }

    /**
     * Clicks on the parent date field open a date-time picker that writes into that EditText.
     */
    @OnClick(R.id.injury_detail_edt_parent_date)
    void onDateFieldClicked(EditText v) {
        Utilities.showDateTimePickerDialog(mAct, v);
    }

    /**
     * Null or empty gives ""; a single URL ending in ".mp4" gives "video"; anything else gives
     * "image", so "a.mp4,b.mp4" is "image" because of the comma.
     */
    private String getMediaType(String mediaUrl) {
        String mediaType = "";
        if (mediaUrl != null && !mediaUrl.isEmpty()) {
            if (!mediaUrl.contains(",") && mediaUrl.endsWith(".mp4")) {
                mediaType = "video";
            } else {
                mediaType = "image";
            }
        }
        return mediaType;
    }

    /**
     * The checks run in order and stop at the first failure: a valid parent name, a spinner choice
     * other than position 0, then a non-empty signature. Passing all three clears isCanceled,
     * shows loading and uploads the signature. A null resultData counts as upload failure;
     * otherwise the URL under "intent_upload_service_media_url" is stored and sent on.
     */
    @Override
    public void submitReport() {
        if (!Utilities.isValid(edtParentName)) {
            return;
        }
        if (spnIncidentType.getSelectedItemPosition() == 0) {
            spnIncidentType.requestFocus();
            return;
        }
        if (svParent.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }
        isCanceled = false;
        showLoading();
        final Bitmap signature = svParent.getSignaturePad().getSignatureBitmap();
        ApiUtility.uploadSignature(mAct, signature,
                new UploadResultReceiver.Receiver() {

                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        if (resultData == null) {
                            showMessage(R.string.injury_report_media_fails);
                            dismissLoading();
                            return;
                        }
                        mParentSign = resultData.getString("intent_upload_service_media_url");
                        updateReport();
                    }
                });

    }

    /**
     * Does nothing if the loading dialog was dismissed; otherwise sends the report id, typed name,
     * uploaded signature URL and selected spinner text to the view model.
     */
    private void updateReport() {
        if (isCanceled) {
            return;
        }
        getViewModel().updateInjuryReport(mInjury.getId(), edtParentName.getText().toString(),
                mParentSign, spnIncidentType.getSelectedItem().toString());
    }

    /**
     * Signature URL from the last successful upload, read again by finishUpdateReport to update
     * the report.
     */
    private String mParentSign;
    /**
     * Reset to false at each submit and set to true by the dialog's dismiss listener.
     */
    private boolean isCanceled;

    /**
     * Required by IInjuryDetailView, but this screen works from the single report in its
     * arguments.
     */
    @Override
    public void displayInjuryDetails(List<InjuryEntity> list) {
        // Do Nothing.
    }

    @Override
    public void showLoading() {
        // Shown in the child fragment manager with an empty tag.
        mLoadingView.show(getChildFragmentManager(), "");
    }

    /**
     * Any exception from dismiss is ignored, so callers can dismiss whatever state the dialog is
     * in.
     */
    @Override
    public void dismissLoading() {
        try {
            mLoadingView.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * On success this copies the submitted name, type and signature URL into mInjury and stamps it
     * with the current time. It refreshes the action bar, which requires the host to be
     * InjuryDetailActivity, and redraws the parent section. The loading dialog is hidden on
     * success and on failure.
     */
    @Override
    public void finishUpdateReport(boolean isSuccess) {
        if (isSuccess) {
            final BaseEntity.DateEntity date = (new BaseEntity()).new DateEntity(
                    System.currentTimeMillis());
            showMessage(R.string.incident_report_updated);
            mInjury.setParentSignature(mParentSign);
            mInjury.setParentName(edtParentName.getText().toString());
            mInjury.setIncidentType(spnIncidentType.getSelectedItem().toString());
            mInjury.setParentDate(date);
            ((InjuryDetailActivity) mAct).updateActionBar();
            showParentUi();
        }
        dismissLoading();
    }

    /**
     * A non-empty stored signature shows the acknowledgement "I <name> <notified text> <type>"
     * with its date and signature image, and hides the input. A null or empty signature shows the
     * input form instead.
     */
    private void showParentUi() {
        if (mInjury.getParentSignature() != null
                && !mInjury.getParentSignature().isEmpty()) {
            llParent.setVisibility(View.VISIBLE);
            llParentInput.setVisibility(View.GONE);
            final String text =
                    String.format(Locale.US, "I %s %s %s", mInjury.getParentName(),
                            getString(R.string.have_been_notified_of_my_child),
                            mInjury.getIncidentType());
            tvParentText.setText(text);
            tvParentDate.setText(mInjury.getParentDate().getDateString(
                    "yyyy/MM/dd hh:mm aaa"));
            Utilities.displayImage(mAct, imvParentSign,
                    mInjury.getParentSignature(), false);
        } else {
            llParent.setVisibility(View.GONE);
            llParentInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Layout inflated for this fragment, whose ids the binding class looks up.
     */
    @Override
    protected int addView() {
        return R.layout.fragment_injury_detail;
    }
}
