/*
 * Runs the kiosk as one screen that switches between a home pane (logo and PIN pad) and a
 * scrolling form, steered by the mode in mMode. A submitted PIN goes to the view model, whose
 * answers come back through the IAttendanceModeView callbacks below. Submitting the form first
 * uploads the signature through ApiUtility and then passes the returned link to the view model.
 * The result arrives in displaySignResult. AttendanceModeAdapter reports over a local broadcast
 * whether the ticked children are signed in, which sets mSignOut and reshapes the form.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chaos.view.PinView;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre's sign-in kiosk. The toolbar's left button picks the mode, kept as its title's string
 * id: a parent's PIN shows their children to sign in or out; a staff PIN checks the staff member in
 * or out of the centre; visitors sign in and out with no PIN; a staff PIN on "public mode" leaves
 * the kiosk for the app.
 */
public class AttendanceModeActivity extends BaseViewModelActivity<IAttendanceModeView, AttendanceModeViewModel>
        implements IAttendanceModeView {
    /**
     * The dialog lists the modes in this order, and the tapped index maps straight back to a
     * string id. These ids are also the values mMode is compared with, so a mode added here only
     * gets behaviour where mMode is checked.
     */
    private static final int[] MODES = {R.string.kiosk_parent_sign_in, R.string.staff_sign_in,
            R.string.kiosk_visitors, R.string.public_mode};

    @BindView(R.id.attendance_rl_pin)
    RelativeLayout rlPin;
    @BindView(R.id.signature_edt_person_name)
    EditText edtPersonName;
    @BindView(R.id.attendance_edt_code)
    PinView edtPinCode;
    @BindView(R.id.attendance_rl)
    RecyclerView recyclerView;
    @BindView(R.id.attendance_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.signature_btn_sign_in)
    TextView btnSubmit;
    @BindView(R.id.signature_edt_comment)
    EditText edtComment;
    @BindView(R.id.signature_imv_clear_time)
    ImageView btnClearTime;
    @BindView(R.id.signature_edt_name)
    EditText edtName;
    @BindView(R.id.signature_edt_add)
    EditText edtAddr;
    @BindView(R.id.signature_edt_company)
    EditText edtCompany;
    @BindView(R.id.attendance_signature_view)
    SignatureView signatureView;
    @BindView(R.id.login_imv_logo)
    ImageView imvLogo;
    @BindView(R.id.signature_edt_estimate_pickup)
    EditText edtPickup;
    @BindView(R.id.attendance_cb_sunscreen)
    CheckBox cbSunscreen;
    @BindView(R.id.signature_rl_pickup_time)
    RelativeLayout rlPickup;
    @BindView(R.id.attendance_mode_rl_home)
    RelativeLayout rlHome;

    /**
     * One of the MODES string ids. It is set only by setMode, first to parent sign-in in initView.
     */
    private int mMode;
    /**
     * The parent found by the last PIN lookup; their id goes with each child sign-in or sign-out.
     */
    private UserEntity mParent;
    /**
     * True while the ticked children are signed in. The adapter's broadcast sets it, and showForm
     * resets it to false.
     */
    private boolean mSignOut;
    /**
     * Rebuilt for each successful PIN lookup in showChild. In the non-visitor modes, its ticked
     * children are what gets signed.
     */
    private AttendanceModeAdapter mChildAdapter;
    /**
     * Rebuilt on each visitor list load. Its ticked visitors decide between signing out and
     * signing in.
     */
    private AttendanceVisitorAdapter mVisitorAdapter;

    /**
     * AttendanceModeAdapter tells whether the ticked children are signed in, so that the next
     * action is a sign-out.
     */
    private BroadcastReceiver mSelectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as a sign-in.
            mSignOut = intent.getBooleanExtra("intent_attendance_sign_out", false);
            btnSubmit.setText(mSignOut ? R.string.sign_out : R.string.sign_in);
            // Pickup time and sunscreen only apply to a sign-in. onSignatureUploaded ignores both
            // when mSignOut is true, so hiding them matches what is sent.
            rlPickup.setVisibility(mSignOut ? View.GONE : View.VISIBLE);
            cbSunscreen.setVisibility(mSignOut ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public Class<AttendanceModeViewModel> getViewModelClass() {
        return AttendanceModeViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_attendance_mode;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarLeft.setImageResource(R.drawable.ic_action_menu);
        // INVISIBLE rather than GONE keeps the button's space in the toolbar.
        btnBarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The view is bound before anything can reach the view model, so its callbacks find a
        // view.
        setModelView(this);
        mScreenName = "Attendance mode";
        signatureView.setHint(R.string.signature);
        Utilities.setLayoutManager(this, recyclerView, true, false);
        // Registered for the whole life of the screen and unregistered in onDestroy. The action
        // string must match the one the adapter broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mSelectionReceiver, new IntentFilter("intent_filter_attendance"));
        // The kiosk opens in parent sign-in mode, on the home pane.
        setMode(R.string.kiosk_parent_sign_in);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, which unbinds the view model.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mSelectionReceiver);
        super.onDestroy();
    }

    /**
     * Takes a String, so it overloads Activity's setTitle methods rather than overriding them. It
     * writes only the toolbar title.
     */
    public void setTitle(String title) {
        txtBarTitle.setText(title);
    }

    @Override
    protected void onBarLeftClick() {
        CharSequence[] items = new CharSequence[MODES.length];
        // Labels are built from MODES in the same order, so the tapped index picks the matching
        // string id.
        for (int i = 0; i < MODES.length; i++) items[i] = getString(MODES[i]);
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> setMode(MODES[which]))
                .show();
    }

    /**
     * The kiosk stays open: Back only leaves a form for the home screen.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never finishes the kiosk.
        if (scrollView.getVisibility() == View.VISIBLE) showHome();
    }

    private void setMode(int mode) {
        mMode = mode;
        txtBarTitle.setText(mode);
        // Visitor mode skips the PIN pad: it fetches the visitor list, and showVisitors opens the
        // form when the list arrives. Every other mode returns to the home pane.
        if (mode == R.string.kiosk_visitors) {
            getViewModel().getVisitors();
        } else {
            showHome();
        }
    }

    /**
     * The logo and the PIN pad, with the form cleared.
     */
    private void showHome() {
        rlHome.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        clearForm();
    }

    private void clearForm() {
        // Resets only the field contents and the signature; the mode, mSignOut and both adapters
        // keep their state.
        edtPinCode.setText("");
        edtPersonName.setText("");
        edtComment.setText("");
        edtPickup.setText("");
        edtName.setText("");
        edtAddr.setText("");
        edtCompany.setText("");
        cbSunscreen.setChecked(false);
        signatureView.getSignaturePad().clear();
    }

    /**
     * The form, with the fields of a visitor or of a parent signing children.
     */
    private void showForm(boolean isVisitor) {
        rlHome.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // The two field groups are exclusive. A visitor form shows name, address and company, and
        // a parent form shows the signing person, pickup time and sunscreen.
        int visitorFields = isVisitor ? View.VISIBLE : View.GONE;
        int parentFields = isVisitor ? View.GONE : View.VISIBLE;
        edtName.setVisibility(visitorFields);
        edtAddr.setVisibility(visitorFields);
        edtCompany.setVisibility(visitorFields);
        edtPersonName.setVisibility(parentFields);
        rlPickup.setVisibility(parentFields);
        cbSunscreen.setVisibility(parentFields);
        edtComment.setHint(isVisitor ? R.string.kiosk_reason : R.string.comment);
        // A new form starts as a sign-in until the adapter's broadcast says the ticked children
        // are already signed in.
        btnSubmit.setText(R.string.sign_in);
        mSignOut = false;
    }

    @OnClick(R.id.attendance_btn_submit)
    void onSubmitPin() {
        // If Utilities.isValid rejects the PIN field, nothing is sent.
        if (!Utilities.isValid(edtPinCode)) return;
        String pin = edtPinCode.getText().toString().trim();
        // Staff mode checks the member in or out, and public mode tries a staff log-in. Any other
        // mode, visitors included, looks up a parent's children.
        if (mMode == R.string.staff_sign_in) {
            getViewModel().checkInOutStaff(pin);
        } else if (mMode == R.string.public_mode) {
            getViewModel().loginPin(pin);
        } else {
            getViewModel().getChildByPin(pin);
        }
    }

    @Override
    public void showChild(UserEntity response) {
        // A null answer, or a parent with no children, is handled as a wrong PIN: the pad is
        // cleared and the home pane stays.
        if (response == null || response.getChildren() == null || response.getChildren().isEmpty()) {
            edtPinCode.setText("");
            showMessage(R.string.err_parent_check_in_wrong_pin);
            return;
        }
        // The parent is kept for the sign call, and the signing name starts as the parent's name,
        // which can still be edited.
        mParent = response;
        mChildAdapter = new AttendanceModeAdapter(this, response.getChildren());
        recyclerView.setAdapter(mChildAdapter);
        showForm(false);
        edtPersonName.setText(response.getName());
    }

    @Override
    public void showVisitors(List<UserEntity> visitors) {
        // A null list shows an empty list but still opens the form, so a new visitor can sign in.
        mVisitorAdapter = new AttendanceVisitorAdapter(this, visitors == null ? new ArrayList<>() : visitors);
        recyclerView.setAdapter(mVisitorAdapter);
        showForm(true);
        // clearForm runs after showForm, so a reload after a visitor signs in or out also starts
        // from empty fields.
        clearForm();
    }

    /**
     * A visitor ticked on the list signs out; with none ticked, the form signs a new visitor in.
     */
    @OnClick(R.id.signature_btn_sign_in)
    void onSubmitAttendance() {
        if (mMode == R.string.kiosk_visitors) {
            // For visitors, either a ticked visitor (to sign out) or a valid name (to sign in) is
            // enough; with neither, nothing happens.
            if (mVisitorAdapter.getSelected().isEmpty() && !Utilities.isValid(edtName)) return;
        } else {
            if (mChildAdapter.getSelected().isEmpty()) {
                showMessage(R.string.kiosk_select_child);
                return;
            }
            if (!Utilities.isValid(edtPersonName)) return;
        }
        // Every path needs a signature, because its uploaded link goes with each request.
        if (signatureView.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }
        showLoading();
        // Loading stays on through a successful upload. The media link is read with an empty
        // default, so a missing bundle or key counts as a failed upload.
        ApiUtility.uploadSignature(this, signatureView.getSignaturePad().getSignatureBitmap(), (resultCode, resultData) -> {
            String url = resultData == null ? "" : resultData.getString("intent_upload_service_media_url", "");
            if (url.isEmpty()) {
                dismissLoading();
                showMessage(R.string.injury_report_media_fails);
            } else {
                onSignatureUploaded(url);
            }
        });
    }

    @Override
    public void onSignatureUploaded(String response) {
        // With no visitor ticked, a new visitor is signed in from the form, passing an empty
        // string and the centre id as the last two arguments. Otherwise only the first ticked
        // visitor is signed out.
        if (mMode == R.string.kiosk_visitors) {
            List<UserEntity> selected = mVisitorAdapter.getSelected();
            if (selected.isEmpty()) {
                getViewModel().logVisitor(true, edtName.getText().toString().trim(), edtAddr.getText().toString().trim(),
                        edtCompany.getText().toString().trim(), edtComment.getText().toString().trim(), response,
                        "", ConfigUtilities.CENTRE_ID);
            } else {
                getViewModel().logVisitor(false, selected.get(0).getId(), response);
            }
            return;
        }
        String comment = edtComment.getText().toString().trim();
        String pickup = edtPickup.getText().toString().trim();
        // On a sign-in with a pickup time, the comment and the time are joined through the
        // kiosk_pickup_comment format and trimmed. On a sign-out the pickup field is ignored.
        if (!mSignOut && !pickup.isEmpty()) {
            comment = getString(R.string.kiosk_pickup_comment, comment, pickup).trim();
        }
        List<ReportEntity> children = mChildAdapter.getSelected();
        // All ticked children go in one call. Sunscreen is sent as true only for a sign-in with
        // the box ticked.
        getViewModel().doSignChild(children, mSignOut, !mSignOut && cbSunscreen.isChecked(),
                mParent.getId(), edtPersonName.getText().toString().trim(), comment, response);
    }

    @Override
    public void displaySignResult(BaseEntity response) {
        // A null response shows update_fails and leaves the form as filled.
        if (response == null) {
            showMessage(R.string.update_fails);
            return;
        }
        showMessage(response.getMessage());
        // The server's message is always shown, but only a checked_in or checked_out result resets
        // the screen. Visitor mode reloads the list, which clears the form through showVisitors,
        // and other modes go home; any other result keeps the form.
        if (!"checked_in".equals(response.getResult()) && !"checked_out".equals(response.getResult())) return;
        if (mMode == R.string.kiosk_visitors) {
            getViewModel().getVisitors();
        } else {
            showHome();
        }
    }

    /**
     * mode is the mode that asked for the PIN (its title's string id).
     */
    @Override
    public void authPinFinish(boolean result, int mode) {
        // The PIN pad is cleared whatever the result.
        edtPinCode.setText("");
        if (!result) {
            // Only public mode reports a failure here; a failure from any other mode is silent.
            if (mode == R.string.public_mode) showMessage(R.string.err_parent_check_in_wrong_pin);
            return;
        }
        // A successful staff PIN in public mode turns kiosk mode off in preferences and clears its
        // user id. It then opens the main screen and finishes the kiosk; success in other modes
        // changes nothing here.
        if (mode == R.string.public_mode) {
            CustomPreferences.setPreferences("pref_is_attendance_mode_enabled", false);
            CustomPreferences.setPreferences("pref_attendance_mode_user_id", "");
            ScreenUtility.navToMain(this);
            finish();
        }
    }

    /**
     * A staff member checked in or out: back to the PIN pad for the next one.
     */
    @Override
    public void reloadResponsive() {
        showHome();
    }

    @OnClick(R.id.signature_imv_clear_time)
    void onClearTimeClick() {
        // Emptying the field also hides this button again through onWokeTimeChanged.
        edtPickup.setText("");
    }

    @OnClick(R.id.signature_edt_estimate_pickup)
    void onDateFieldClicked(EditText view) {
        ScreenUtility.showTimePickerDialog(this, view);
    }

    @OnTextChanged(R.id.signature_edt_estimate_pickup)
    void onWokeTimeChanged(CharSequence text) {
        // The clear button shows only while a pickup time is entered.
        btnClearTime.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
