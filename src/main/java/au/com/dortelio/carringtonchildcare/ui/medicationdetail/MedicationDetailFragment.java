/*
 * Renders one medication record as a pager page and lets staff record a new administration of it.
 * getInstance stores the record in the fragment arguments, and initView reads it back. initView
 * then fills the header, optional media, parent details, planned administrations and past
 * administrations, and hides the input area for parents. submitReport validates the inputs and
 * uploads the staff and witness signature images as two separate service calls, filling the shared
 * mAdmin entry as each upload reports its URL. Once both uploads have reported, the record id and
 * mAdmin go to the view model, whose answer arrives in showUpdateResult.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.services.SignatureUploadService;
import au.com.dortelio.carringtonchildcare.services.UploadResultReceiver;
import au.com.dortelio.carringtonchildcare.ui.view.MediaView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class MedicationDetailFragment extends BaseViewModelFragment<IMedicationDetailView, MedicationDetailViewModel>
        implements IMedicationDetailView {

    /**
     * Tags passed to uploadSign so each upload callback knows which signature URL field of mAdmin
     * to fill.
     */
    private static final int SIGN_TYPE_WITNESS = 10;
    private static final int SIGN_TYPE_STAFF = 11;
    private static final String BUNDLE_MEDICATION = "BUNDLE_MEDICATION";

    @BindView(R.id.injury_detail_tv_name)
    TextView lbName;

    @BindView(R.id.injury_detail_tv_incident_date)
    TextView tvName;

    @BindView(R.id.injury_detail_tv_location)
    TextView lbDate;

    @BindView(R.id.injury_detail_tv_incident_loc)
    TextView tvDate;

    @BindView(R.id.medication_detail_media)
    MediaView mediaView;

    @BindView(R.id.medication_detail_ll_media)
    LinearLayout llMedia;

    @BindView(R.id.medication_detail_tv_parent_name)
    TextView tvParentName;

    @BindView(R.id.medication_detail_imv_parent_sign)
    ImageView imvParentSign;

    @BindView(R.id.medication_detail_ll_administered)
    LinearLayout llAdministered;

    @BindView(R.id.medication_detail_ll_administered_input)
    LinearLayout llAdminInput;

    @BindView(R.id.medication_details_edt_tobe_administered)
    EditText edtTime;

    @BindView(R.id.medication_details_edt_dosage_administered)
    EditText edtDosage;

    @BindView(R.id.medication_details_edt_method)
    EditText edtMethod;

    @BindView(R.id.medication_details_edt_witness_name)
    EditText edtWitnessName;

    @BindView(R.id.medication_details_sv_witness)
    SignatureView svWitness;

    @BindView(R.id.medication_details_sv_staff)
    SignatureView svStaff;

    @BindView(R.id.medication_detail_ll_staff_admin)
    LinearLayout llStaffAdmin;

    private MedicationEntity mMedication;

    /**
     * Counts signature uploads that returned data for the current submission; submitReport resets
     * it to 0, and the update is sent when it reaches 2.
     */
    private int mThreadCount;

    private MedicationEntity.Administered mAdmin;

    /**
     * The record travels as a Serializable argument, which the framework keeps across fragment
     * recreation, so initView reads it from there.
     */
    public static MedicationDetailFragment getInstance(MedicationEntity medication) {

        MedicationDetailFragment medicationDetailFragment = new MedicationDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_MEDICATION, medication);
        medicationDetailFragment.setArguments(bundle);
        return medicationDetailFragment;
    }

    @Nullable
    @Override
    public Class<MedicationDetailViewModel> getViewModelClass() {

        return MedicationDetailViewModel.class;
    }

    @Override
    protected int addView() {

        return R.layout.fragment_medication_detail;
    }

    @Override
    protected void initView() {

        super.initView();

        setModelView(this);

        mMedication = (MedicationEntity) getArguments().getSerializable(BUNDLE_MEDICATION);
        // Without a record, the layout keeps its default content and no rows or media are added.
        if (mMedication == null) {
            return;
        }

        // These views carry injury-report ids; here they are relabelled to show the medication
        // name and last administration.
        lbName.setText(R.string.name_of_medication);
        lbDate.setText(R.string.last_administered);
        svStaff.setHint(R.string.staff_signature);
        svWitness.setHint(R.string.witness_signature);

        tvDate.setText(mMedication.getLastAdministered());
        tvName.setText(mMedication.getMedicationName());
        // Media is set up only for a non-empty URL, so getMediaType never receives an empty string
        // from here.
        if (mMedication.getMediaUrl() != null && !mMedication.getMediaUrl().isEmpty()) {
            mediaView.setMedia(mMedication.getMediaUrl());
            mediaView.setMediaType(getMediaType(mMedication.getMediaUrl()));
            mediaView.setActivity(mAct);
            mediaView.show();
            llMedia.setVisibility(View.VISIBLE);
        }
        tvParentName.setText(mMedication.getParent());
        Utilities.displayImage(mAct, imvParentSign, mMedication.getParentSignature(), false);

        // Adds one row per planned administration with time, dosage and method, and hides the last
        // row's separator so the list ends without a divider.
        if (mMedication.getTobeAdministered() != null && mMedication.getTobeAdministered().size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(mAct);
            for (int i = 0; i < mMedication.getTobeAdministered().size(); i++) {
                MedicationEntity.Administered admin = mMedication.getTobeAdministered().get(i);
                View view = inflater.inflate(R.layout.layout_medication_admin_details, null);

                TextView tvTobe = view.findViewById(R.id.medication_admin_detail_tv_tobe);
                TextView tvDosage = view.findViewById(R.id.medication_admin_detail_tv_dosage);
                TextView tvMethod = view.findViewById(R.id.medication_admin_detail_tv_method);
                View sep = view.findViewById(R.id.medication_admin_detail_sep);
                if (i == mMedication.getTobeAdministered().size() - 1) {
                    sep.setVisibility(View.GONE);
                }

                tvTobe.setText(admin.getTime());
                tvDosage.setText(admin.getDosage());
                tvMethod.setText(admin.getMethod());

                llAdministered.addView(view);
            }

            llAdministered.setVisibility(View.VISIBLE);
        }

        addAdministeredViews();

        // Parents can view the record but not the form for entering a new administration.
        if (Utilities.isParent()) {
            llAdminInput.setVisibility(View.GONE);
        }
    }

    /**
     * Builds rows for past administrations from the same row layout as the planned ones, but makes
     * the staff and witness name and signature fields visible, relabels the first two fields as
     * date-time and dosage administered, and fills the first from getDateTime rather than getTime.
     * When the list is null or empty, it returns without touching llStaffAdmin.
     */
    private void addAdministeredViews() {

        if (mMedication.getMedicationAdministered() == null
                || mMedication.getMedicationAdministered().size() <= 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mAct);
        for (int i = 0; i < mMedication.getMedicationAdministered().size(); i++) {
            MedicationEntity.Administered admin = mMedication.getMedicationAdministered().get(i);
            View view = inflater.inflate(R.layout.layout_medication_admin_details, null);

            TextView tvTobe = view.findViewById(R.id.medication_admin_detail_tv_tobe);
            TextView tvDosage = view.findViewById(R.id.medication_admin_detail_tv_dosage);
            TextView tvMethod = view.findViewById(R.id.medication_admin_detail_tv_method);
            TextView tvStaffName = view.findViewById(R.id.medication_admin_tv_staff_name);
            TextView tvWitnessName = view.findViewById(R.id.medication_admin_tv_witness_name);
            TextView lbTobe = view.findViewById(R.id.medication_admin_detail_lb_tobe);
            TextView lbDosage = view.findViewById(R.id.medication_admin_detail_lb_dosage);
            ImageView imvStaffSign = view.findViewById(R.id.medication_admin_imv_staff_sign);
            ImageView imvWitnessSign = view.findViewById(R.id.medication_admin_imv_witness_sign);
            TextView lbStaff = view.findViewById(R.id.medication_admin_detail_lb_staff);
            TextView lbWitness = view.findViewById(R.id.medication_admin_detail_lb_witness);

            lbStaff.setText(R.string.staff_name);
            lbWitness.setText(R.string.witness_name);
            tvStaffName.setVisibility(View.VISIBLE);
            tvWitnessName.setVisibility(View.VISIBLE);
            imvStaffSign.setVisibility(View.VISIBLE);
            imvWitnessSign.setVisibility(View.VISIBLE);
            lbStaff.setVisibility(View.VISIBLE);
            lbWitness.setVisibility(View.VISIBLE);

            View sep = view.findViewById(R.id.medication_admin_detail_sep);
            if (i == mMedication.getMedicationAdministered().size() - 1) {
                sep.setVisibility(View.GONE);
            }

            lbTobe.setText(R.string.date_time);
            lbDosage.setText(R.string.dosage_administered);
            tvTobe.setText(admin.getDateTime());
            tvDosage.setText(admin.getDosage());
            tvMethod.setText(admin.getMethod());
            tvStaffName.setText(admin.getStaffName());
            tvWitnessName.setText(admin.getWitness());

            Utilities.displayImage(mAct, imvStaffSign, admin.getStaffSignature(), false);
            Utilities.displayImage(mAct, imvWitnessSign, admin.getWitnessSignature(), false);

            llStaffAdmin.addView(view);
        }

        llStaffAdmin.setVisibility(View.VISIBLE);
    }

    /**
     * On success, the host activity is closed, which ends the whole pager, and a success message
     * is shown; on failure, an error message is shown and the screen stays open.
     */
    @Override
    public void showUpdateResult(boolean result) {

        if (result) {
            mAct.finish();
            showMessage(R.string.medication_updated);
        } else {
            showMessage(R.string.update_fails);
        }
    }

    @Override
    public void displayMedications(List<MedicationEntity> reports) {

    }

    /**
     * Empty or null gives an empty string, any URL containing a comma is an image, and otherwise
     * only a .mp4 ending gives video. So clip.mp4 gives video, photo.jpg gives image, a.mp4,b.mp4
     * gives image, and clip.MP4 gives image because endsWith is case-sensitive.
     */
    private String getMediaType(String url) {

        if (url == null || url.isEmpty()) {
            return "";
        }
        if (url.contains(",")) {
            return "image";
        }
        if (!(url.endsWith(".mp4"))) {
            return "image";
        }
        return "video";
    }

    /**
     * Tapping the time field passes that field to the date-time picker helper.
     */
    @OnClick(R.id.medication_details_edt_tobe_administered)
    void onAdminTobe(View v) {

        Utilities.showDateTimePickerDialog(mAct, (EditText) v);
    }

    @Override
    public void submitReport() {

        super.submitReport();

        // All four text fields must pass Utilities.isValid; otherwise this returns before any
        // upload starts.
        if (!Utilities.isValid(edtTime) || !Utilities.isValid(edtDosage)
                || !Utilities.isValid(edtMethod) || !Utilities.isValid(edtWitnessName)) {
            return;
        }

        // Both pads must be signed; this is checked only once the text fields are valid.
        if (svStaff.isEmpty() || svWitness.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }

        showLoading();

        // Administered is an inner class, so it needs an enclosing MedicationEntity instance; a
        // fresh entry and a zeroed counter keep a new attempt from reusing the previous one's URLs
        // or count.
        mAdmin = new MedicationEntity().new Administered();
        mThreadCount = 0;

        mAdmin.setWitness(edtWitnessName.getText().toString());
        mAdmin.setDateTime(edtTime.getText().toString());
        mAdmin.setDosage(edtDosage.getText().toString());
        mAdmin.setMethod(edtMethod.getText().toString());

        // PNG is lossless, so the quality argument of 0 does not lower the signature image
        // quality.
        Bitmap bitmap = svStaff.getSignaturePad().getSignatureBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        // The two uploads run independently and may finish in either order; the counter, not the
        // start order, decides when to send.
        uploadSign(stream.toByteArray(), SIGN_TYPE_STAFF);

        Bitmap witnessBitmap = svWitness.getSignaturePad().getSignatureBitmap();
        ByteArrayOutputStream witnessStream = new ByteArrayOutputStream();
        witnessBitmap.compress(Bitmap.CompressFormat.PNG, 0, witnessStream);
        uploadSign(witnessStream.toByteArray(), SIGN_TYPE_WITNESS);
    }

    /**
     * Each upload gets its own receiver, built with a Handler created on the calling thread, and
     * that receiver captures signType so its callback fills the right field; the bytes and the
     * receiver go to SignatureUploadService as intent extras.
     */
    private void uploadSign(byte[] bytes, final int signType) {

        UploadResultReceiver receiver = new UploadResultReceiver(new Handler());
        receiver.setReceiver(new UploadResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle data) {

                // Without data, an error is shown and loading is dismissed, and the counter is not
                // advanced, so this submission does not reach updateApi.
                if (data == null) {
                    showMessage(R.string.injury_report_media_fails);
                    dismissLoading();
                    return;
                }
                // If the witness upload returns first, the count goes to 1 and the witness URL is
                // stored; the staff upload then makes it 2 and triggers updateApi.
                mThreadCount++;
                switch (signType) {
                    case SIGN_TYPE_WITNESS:
                        mAdmin.setWitnessSignature(data.getString("intent_upload_service_media_url"));
                        break;
                    case SIGN_TYPE_STAFF:
                        mAdmin.setStaffSignature(data.getString("intent_upload_service_media_url"));
                        break;
                }

                // both signatures uploaded
                if (mThreadCount == 2) {
                    updateApi();
                }
            }
        });

        Intent intent = new Intent(mAct, SignatureUploadService.class);
        intent.putExtra("intent_upload_service_sign", bytes);
        intent.putExtra("intent_upload_service_receiver", receiver);

        mAct.startService(intent);
    }

    /**
     * Sends the record id with the completed entry; the outcome comes back through
     * showUpdateResult.
     */
    private void updateApi() {

        getViewModel().updateMedication(mMedication.getId(), mAdmin);
    }
}
