/*
 * Builds a parent's medication request for the child passed in the intent, then hands it to
 * MedicationFormViewModel. The form starts with one planned-dose row, and the add-dose button
 * appends more rows. On send, the form is checked, the signature is uploaded, the attachments are
 * uploaded if there are any, and then sendReport reads the rows into Administered entries. Each
 * step runs inside the previous step's callback. showResult is the view callback that closes the
 * screen on success.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * A parent's request for medication for a child: the medicine, when it was last given, the doses
 * to give, the parent's signature and an optional attachment. The signature and the attachment are
 * uploaded first, then the request is sent.
 */
public class MedicationFormActivity extends BaseViewModelActivity<IMedicationFormView, MedicationFormViewModel>
        implements IMedicationFormView {

    @BindView(R.id.medication_ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.medication_form_sv)
    NestedScrollView scrollView;
    @BindView(R.id.medication_edt_name)
    EditText edtName;
    @BindView(R.id.medication_edt_last_administered)
    EditText edtLastAdministered;
    @BindView(R.id.medication_sv_parent)
    SignatureView signatureView;
    @BindView(R.id.medication_tv_media)
    TextView tvAttachNum;

    /**
     * Read from the same intent key that the injury screen uses. It is passed to the view model
     * without a null check.
     */
    private UserEntity mChild;
    /**
     * Replaced as a whole by each gallery result. If it is empty, the media upload is skipped and
     * the request is sent with a media URL of "".
     */
    private List<MediaEntity> mMedias = new ArrayList<>();
    /**
     * Set from the signature upload callback before sendReport reads it.
     */
    private String mSignature;

    @Override
    public Class<MedicationFormViewModel> getViewModelClass() {
        return MedicationFormViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_medication_form;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        mChild = (UserEntity) getIntent().getSerializableExtra("intent_injury_child");
        txtBarTitle.setText(R.string.create_medication_record);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_send);
        signatureView.setHint(R.string.signature);
        // One row always exists after this call, and no code removes rows, so onBarRightClick can
        // read row 0.
        addAdminRow();
        findViewById(R.id.medication_btn_add_dose).setOnClickListener(v -> addAdminRow());
    }

    /**
     * Adds an empty row for one more planned dose: time, dosage and method.
     */
    private void addAdminRow() {
        View row = LayoutInflater.from(this).inflate(R.layout.item_medication_admin, llAdmin, false);
        EditText edtTime = row.findViewById(R.id.item_medication_admin_edt_time);
        // The rows are created at runtime, so each time field gets its own listener here instead
        // of a binding.
        edtTime.setOnClickListener(v -> onDateFieldClicked(edtTime));
        llAdmin.addView(row);
    }

    @OnClick(R.id.medication_edt_last_administered)
    void onDateFieldClicked(EditText view) {
        Utilities.showDateTimePickerDialog(this, view);
    }

    /**
     * Picks the attachment from the gallery in injury mode, which returns it under request 108.
     */
    @OnClick(R.id.medication_rl_media)
    void onMediaClicked() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("intent_camera", 2);
        intent.putExtra("intent_is_from_injury", true);
        startActivityForResult(intent, 108);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and results without data leave the attachments
        // unchanged.
        if (requestCode != 108 || resultCode != RESULT_OK || data == null) return;
        List<MediaEntity> medias = (List<MediaEntity>) data.getSerializableExtra("intent_injury_media");
        mMedias = medias == null ? new ArrayList<>() : medias;
        tvAttachNum.setText(String.valueOf(mMedias.size()));
    }

    /**
     * Sends the request: name, last given and the first dose's time are required, and so is the
     * signature.
     */
    @Override
    protected void onBarRightClick() {
        // Only the first row's time is checked. Later rows with a blank time are skipped by
        // sendReport instead of blocking the send.
        if (!Utilities.isValid(edtName) || !Utilities.isValid(edtLastAdministered)
                || !Utilities.isValid((EditText) llAdmin.getChildAt(0).findViewById(R.id.item_medication_admin_edt_time))) {
            return;
        }
        if (signatureView.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }
        showLoading();
        // The loading state started above is ended by uploadFailed, or on the success path after
        // the request has been sent.
        ApiUtility.uploadSignature(this, signatureView.getSignaturePad().getSignatureBitmap(), (code, data) -> {
            mSignature = data.getString("intent_upload_service_media_url");
            if (mSignature == null || mSignature.isEmpty()) {
                uploadFailed();
            } else if (mMedias.isEmpty()) {
                sendReport("");
            } else {
                uploadMedia();
            }
        });
    }

    private void uploadMedia() {
        ApiUtility.uploadMedia(this, mMedias, (code, data) -> {
            // Results with any code other than 201 are ignored, so only the final upload result
            // moves the chain on.
            if (code != 201) return;
            if (data.getBoolean("intent_upload_service_success")) {
                sendReport(data.getString("intent_upload_service_media_url"));
            } else {
                uploadFailed();
            }
        });
    }

    private void uploadFailed() {
        dismissLoading();
        showMessage(R.string.injury_report_media_fails);
    }

    private void sendReport(String mediaUrl) {
        List<MedicationEntity.Administered> admins = new ArrayList<>();
        // Builds one dose per row that has a time. For example, three rows whose second time is
        // blank give two doses. Dosage and method are sent untrimmed.
        for (int i = 0; i < llAdmin.getChildCount(); i++) {
            View row = llAdmin.getChildAt(i);
            String time = ((EditText) row.findViewById(R.id.item_medication_admin_edt_time)).getText().toString();
            if (time.trim().isEmpty()) continue;
            // Administered is an inner class, so it needs a MedicationEntity instance to be
            // created.
            MedicationEntity.Administered admin = new MedicationEntity().new Administered();
            admin.setTime(time);
            admin.setDosage(((EditText) row.findViewById(R.id.item_medication_admin_edt_dosage)).getText().toString());
            admin.setMethod(((EditText) row.findViewById(R.id.item_medication_admin_edt_method)).getText().toString());
            admins.add(admin);
        }
        getViewModel().medicationReport(mChild, edtName.getText().toString(),
                edtLastAdministered.getText().toString(), mSignature, mediaUrl, admins);
    }

    @Override
    public void showResult(boolean isSuccess) {
        // On success the screen simply finishes, without setting a result for the screen that
        // launched it.
        if (isSuccess) {
            showMessage(R.string.msg_medication_requested);
            finish();
        } else {
            showMessage(R.string.update_fails);
        }
    }
}
