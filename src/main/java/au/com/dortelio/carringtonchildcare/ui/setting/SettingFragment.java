/*
 * Shows the settings screen and handles its actions: profile picture change, PIN and attendance
 * mode switches, app update notice, navigation to other screens and a saved second account.
 * initView reads the stored preferences once to decide which rows show. Picture changes run a
 * chain: permission check, option dialog, camera or gallery, crop, then upload through the view
 * model, which reports back via showUploadResult. Second-account logins also go through the view
 * model and return through onLoginFinish, where the isFirst flag separates adding the account from
 * switching to it.
 */
package au.com.dortelio.carringtonchildcare.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.contact.ContactActivity;
import au.com.dortelio.carringtonchildcare.ui.document.DocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.evacuation.EvacuationActivity;
import au.com.dortelio.carringtonchildcare.ui.newsletter.NewsletterActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import com.soundcloud.android.crop.Crop;

import java.util.Locale;

public class SettingFragment extends BaseViewModelFragment<ISettingView, SettingViewModel> implements ISettingView {
    @BindView(R.id.setting_imv_profile)
    ImageView imvProfile;
    @BindView(R.id.setting_tv_profile)
    TextView tvProfile;
    @BindView(R.id.setting_tv_version)
    TextView tvVersion;
    @BindView(R.id.setting_btn_update)
    LinearLayout llUpdate;
    @BindView(R.id.setting_view_update)
    View vUpdate;
    @BindView(R.id.setting_sw_pin_mode)
    SwitchCompat swPinMode;
    @BindView(R.id.setting_btn_pin_mode)
    LinearLayout llPinMode;
    @BindView(R.id.setting_view_pin_mode)
    View vPinMode;
    @BindView(R.id.setting_sw_attendance_mode)
    SwitchCompat swAttendanceMode;
    @BindView(R.id.setting_btn_attendance_mode)
    LinearLayout llAttendanceMode;
    @BindView(R.id.setting_view_attendance_mode)
    View vAttendanceMode;
    @BindView(R.id.setting_btn_pin_reset)
    View llResetPin;
    @BindView(R.id.setting_view_reset_pin)
    View vResetPin;
    @BindView(R.id.setting_btn_evacuation)
    LinearLayout btnEvacuation;
    @BindView(R.id.setting_view_evacuation)
    View vEvacuation;
    @BindView(R.id.setting_btn_newsletter)
    LinearLayout btnNewsletter;
    @BindView(R.id.setting_view_newsletter)
    View vNewsletter;

    // account
    @BindView(R.id.setting_rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.setting_imv_expand)
    ImageView imvExpand;
    @BindView(R.id.setting_view_account)
    View vAccount;
    @BindView(R.id.setting_ll_account)
    LinearLayout llAccount;
    @BindView(R.id.setting_account_btn_add)
    ImageView imvAccountAdd;
    @BindView(R.id.setting_account_tv_add)
    TextView tvAccountAdd;
    @BindView(R.id.setting_account_tv_name)
    TextView tvAccountName;
    @BindView(R.id.setting_account_btn_remove)
    ImageView imvAccountRemove;
    @BindView(R.id.setting_account_edt_username)
    DrawableEditText edtUserName;
    @BindView(R.id.setting_account_edt_password)
    DrawableEditText edtPassword;

    /**
     * Request codes that onActivityResult matches to send a camera or gallery result on to
     * cropping.
     */
    public final static int REQUEST_CODE_PICTURE = 101;
    public final static int REQUEST_CODE_GALLERY = 102;

    /**
     * Returns a new fragment with no arguments on each call.
     */
    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    protected int addView() {
        // Sets the screen name along with the layout.
        mScreenName = "Setting";
        return R.layout.fragment_setting;
    }

    @Nullable
    @Override
    public Class<SettingViewModel> getViewModelClass() {
        return SettingViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_setting);
        // INVISIBLE rather than GONE, so for parents the right button keeps its space in the
        // toolbar but cannot be seen.
        btnBarRight.setVisibility(Utilities.isParent() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment as the view model's view, so that upload and login results reach
        // the callbacks below.
        setModelView(this);
        String surname = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");
        String userType = CustomPreferences.getPreferences("pref_user_type", "");
        boolean isPinModeEnabled = CustomPreferences.getPreferences("pref_is_pin_mode_enabled", false);
        boolean isAttendanceModeEnabled = CustomPreferences.getPreferences("pref_is_attendance_mode_enabled", false);
        String pinUserId = CustomPreferences.getPreferences("pref_pin_mode_user_id", "");
        String attendanceUserId = CustomPreferences.getPreferences("pref_attendance_mode_user_id", "");
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        swPinMode.setChecked(isPinModeEnabled);
        showUpdateView();
        // show pin mode or not
        if (Utilities.isParent() || (isPinModeEnabled && !userId.equals(pinUserId))) {
            vPinMode.setVisibility(View.GONE);
            llPinMode.setVisibility(View.GONE);
        } else {
            llPinMode.setVisibility(View.VISIBLE);
        }
        // show attendance mode or not
        if (Utilities.isParent() || (isAttendanceModeEnabled && !userId.equals(attendanceUserId))) {
            vAttendanceMode.setVisibility(View.GONE);
            llAttendanceMode.setVisibility(View.GONE);
        } else {
            llAttendanceMode.setVisibility(View.VISIBLE);
        }
        // show reset pin or not
        if (ConfigUtilities.isChangePin()) {
            llResetPin.setVisibility(View.VISIBLE);
            vResetPin.setVisibility(View.VISIBLE);
        }
        if (Utilities.isParent()) {
            btnEvacuation.setVisibility(View.GONE);
            vEvacuation.setVisibility(View.GONE);
            vNewsletter.setVisibility(View.GONE);
            btnNewsletter.setVisibility(View.GONE);
        } else {
            // Staff see the newsletter row only when the config enables newsletters; its separator
            // is left as it is.
            if (!ConfigUtilities.isNewsletters()) {
                btnNewsletter.setVisibility(View.GONE);
            }
        }
        //profile
        Utilities.displayProfile(mAct, imvProfile, userId, userType, true);
        tvProfile.setText(String.format(Locale.US, "%s %s", firstName, surname));
        String ac2Username = CustomPreferences.getPreferences("pref_email_2", "");
        //set up second account
        if (ac2Username == null || ac2Username.isEmpty()) {
            showHideAddViews(View.VISIBLE);
        } else {
            showHideAccountViews(View.VISIBLE);
            set2ndName();
        }
    }

    @OnClick(R.id.setting_btn_logout)
    void onLogout() {
        ScreenUtility.logOut(mAct);
    }

    @OnClick(R.id.setting_btn_update)
    void onUpdateClick() {
        ScreenUtility.navToWebView(mAct, ConfigUtilities.getAppUrl(), "");
    }

    @OnClick(R.id.setting_btn_policies)
    void onPoliciesClick() {
        startActivity(new Intent(mAct, DocumentActivity.class));
    }

    @OnClick(R.id.setting_btn_contacts)
    void onContactClick() {
        startActivity(new Intent(mAct, ContactActivity.class));
    }

    @OnClick({R.id.setting_btn_password_reset, R.id.setting_btn_pin_reset})
    void onResetPassword(View view) {
        // One handler serves both reset rows; the boolean tells the reset screen whether a
        // password (true) or a PIN (false) is being reset.
        ScreenUtility.navToResetScreen(mAct, view.getId() == R.id.setting_btn_password_reset);
    }

    @OnClick(R.id.setting_btn_staff_profile)
    void onStaffClick() {
        ScreenUtility.navToStaffProfile(mAct);
    }

    @OnClick(R.id.setting_btn_useful_website)
    void onWebsiteClick() {
        ScreenUtility.navToHelpfulWebsite(mAct);
    }

    @OnClick(R.id.setting_btn_pin_mode)
    void onPinClick() {
        // The switch is flipped by the row click, and its new state decides what follows.
        swPinMode.setChecked(!swPinMode.isChecked());
        if (swPinMode.isChecked()) {
            // Records the current user as the owner of PIN mode, so initView can hide the row from
            // other users while it is on. It then clears the saved user and restarts at
            // AuthActivity.
            CustomPreferences.setPreferences("pref_pin_mode_user_id", CustomPreferences.getPreferences("pref_user_id", ""));
            Utilities.saveUser(null);
            mAct.startActivity(new Intent(mAct, AuthActivity.class));
            mAct.finish();
        } else CustomPreferences.setPreferences("pref_pin_mode_user_id", "");
        // This still runs after finish() in the enabled branch, because finish() does not stop the
        // method, so the enabled flag is always written to match the switch.
        CustomPreferences.setPreferences("pref_is_pin_mode_enabled", swPinMode.isChecked());
    }

    @OnClick(R.id.setting_btn_attendance_mode)
    void onAttendanceClick() {
        swAttendanceMode.setChecked(!swAttendanceMode.isChecked());
        if (swAttendanceMode.isChecked()) {
            // Records which user turned attendance mode on, then opens that mode. Turning it off
            // clears the owner id.
            CustomPreferences.setPreferences("pref_attendance_mode_user_id", CustomPreferences.getPreferences("pref_user_id", ""));
            ScreenUtility.navToAttendanceMode(mAct);
        } else
            CustomPreferences.setPreferences("pref_attendance_mode_user_id", "");
        CustomPreferences.setPreferences("pref_is_attendance_mode_enabled", swAttendanceMode.isChecked());
    }

    @OnClick(R.id.setting_imv_profile)
    void onProfileClick() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without camera and storage permission, it asks for them and stops here.
        // onRequestPermissionsResult opens the dialog once all of them are granted.
        if (!Utilities.hasPermissions(mAct, permissions)) {
            ActivityCompat.requestPermissions(mAct, permissions, 123);
            return;
        }
        ScreenUtility.showProfileOptionDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Each step asks Utilities.createFile for
        // "image.jpg" with the same flag: the camera result is cropped from it, the crop writes to
        // it, and the upload reads its path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Crop.REQUEST_CROP:
                    getViewModel().uploadProfile(mAct, Utilities.createFile(mAct, "image.jpg", false).getPath());
                    break;

                case REQUEST_CODE_PICTURE:
                    startCrop(Utilities.createFile(mAct, "image.jpg", false));
                    break;

                case REQUEST_CODE_GALLERY:
                    // A gallery pick supplies the chosen image's Uri in data, which becomes the
                    // crop source.
                    startCrop(data.getData());
                    break;

                default:
                    break;
            }
        }
    }

    private void startCrop(final Uri uri) {
        final Uri destination = Utilities.createFile(mAct, "image.jpg", false);
        // Crops to a square of at most 800 by 800 pixels. Since it is started on the activity, its
        // result arrives with Crop.REQUEST_CROP, which onActivityResult sends to the upload.
        Crop.of(uri, destination).asSquare().withMaxSize(800, 800).start(mAct);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing. The request
        // code is not checked, so any request whose permissions are all granted opens the profile
        // option dialog.
        if (grantResults.length <= 0) return;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        ScreenUtility.showProfileOptionDialog(this);
    }

    @Override
    public void showUploadResult(boolean success, String message, String url) {
        // The loading indicator and the message always appear. The picture is reloaded only on
        // success, from the stored user id and type rather than from the returned url.
        dismissLoading();
        showMessage(message);
        if (success) {
            String userType = CustomPreferences.getPreferences("pref_user_type", "");
            String userId = CustomPreferences.getPreferences("pref_user_id", "");
            Utilities.displayProfile(mAct, imvProfile, userId, userType, true);
        }
    }

    @Override
    public void onLoginFinish(UserEntity userEntity, boolean isFirst) {
        // isFirst is true when adding a second account from the form. A failed or missing login
        // shows an error and leaves the form and its fields as they are.
        if (isFirst) { //check from login
            if (userEntity == null || !userEntity.getResult().equals("logged_in")) {
                Utilities.showMessage(mAct, getString(R.string.err_login_fails));
                return;
            }
            CustomPreferences.setPreferences("pref_surname_2", userEntity.getSurname());
            CustomPreferences.setPreferences("pref_first_name_2", userEntity.getFirstName());
            // The credentials saved are the trimmed values still in the form, the same ones
            // onOkClick sent to the login.
            CustomPreferences.setPreferences("pref_email_2", edtUserName.getText().trim());
            CustomPreferences.setPreferences("pref_password_2", edtPassword.getText().trim());

            edtUserName.getInputView().setText("");
            edtPassword.getInputView().setText("");
            set2ndName();
            showHideAccountViews(View.VISIBLE);
            rlAccount.setVisibility(View.GONE);
            return;
        }
        // From here on it is a switch to the saved second account. A failed switch returns without
        // any message.
        if (userEntity == null || !userEntity.getResult().equals("logged_in"))
            return;
        // The second account's password is read before its slot is overwritten just below, so it
        // can be handed to doneLogin.
        String pass2 = CustomPreferences.getPreferences("pref_password_2", "");
        String email1 = CustomPreferences.getPreferences("pref_email", "");
        String lName1 = CustomPreferences.getPreferences("pref_surname", "");
        String fName1 = CustomPreferences.getPreferences("pref_first_name", "");
        String pass1 = CustomPreferences.getPreferences("pref_password_1", "");
        // save data
        CustomPreferences.setPreferences("pref_email_2", email1);
        CustomPreferences.setPreferences("pref_surname_2", lName1);
        CustomPreferences.setPreferences("pref_first_name_2", fName1);
        CustomPreferences.setPreferences("pref_password_2", pass1);
        CustomPreferences.setPreferences("pref_email", "");
        CustomPreferences.setPreferences("pref_password_1", "");
        CustomPreferences.setPreferences("pref_surname", lName1);
        CustomPreferences.setPreferences("pref_first_name", fName1);
        ScreenUtility.doneLogin(mAct, userEntity, pass2);
    }


    private void showUpdateView() {
        // If the package lookup fails, versionCode stays 0 and the error text shows as the
        // version, so any configured app version above 0 shows the update row.
        int versionCode = 0;
        try {
            PackageInfo pInfo = mAct.getPackageManager().getPackageInfo(mAct.getPackageName(), 0);
            String version = pInfo.versionName;
            versionCode = pInfo.versionCode;
            // For example, versionName "1.2" and versionCode 15 show "V1.2 b.15".
            tvVersion.setText(String.format("V%s b.%s", version, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText(e.getMessage());
        }
        // Shown only when the configured version is higher than the installed one: 16 against 15
        // shows the row, while 15 against 15 does not.
        if (ConfigUtilities.getAppVer() > versionCode) {
            llUpdate.setVisibility(View.VISIBLE);
            vUpdate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.setting_imv_expand)
    void onAccountExpand() {
        // Toggles the account section and its separator together, and swaps the arrow icon to
        // match.
        if (llAccount.getVisibility() == View.VISIBLE) {
            vAccount.setVisibility(View.GONE);
            llAccount.setVisibility(View.GONE);
            imvExpand.setImageResource(R.drawable.ic_action_more);
        } else {
            vAccount.setVisibility(View.VISIBLE);
            llAccount.setVisibility(View.VISIBLE);
            imvExpand.setImageResource(R.drawable.ic_action_less);
        }
    }

    @OnClick(R.id.setting_btn_account)
    void onAccountClick() {
        // With the add button showing, the click opens the login form and hides the add views.
        // With a saved account and the form closed, it logs in as that account, which goes to
        // onLoginFinish with isFirst false. With the form already open, it does nothing.
        if (imvAccountAdd.getVisibility() == View.VISIBLE) {
            rlAccount.setVisibility(View.VISIBLE);
            showHideAddViews(View.GONE);
        } else if (rlAccount.getVisibility() != View.VISIBLE) {
            //login acc 2
            String username = CustomPreferences.getPreferences("pref_email_2", "");
            String password = CustomPreferences.getPreferences("pref_password_2", "");
            getViewModel().doLogin(username, password, false);
        }
    }

    private void showHideAddViews(int visibility) {
        tvAccountAdd.setVisibility(visibility);
        imvAccountAdd.setVisibility(visibility);
    }

    private void showHideAccountViews(int visibility) {
        tvAccountName.setVisibility(visibility);
        imvAccountRemove.setVisibility(visibility);
    }

    @OnClick(R.id.setting_account_btn_cancel)
    void onCancelClick() {
        // Restores the add button state and empties both fields, so the next time the form opens
        // it starts blank.
        showHideAddViews(View.VISIBLE);
        rlAccount.setVisibility(View.GONE);
        edtUserName.getInputView().setText("");
        edtPassword.getInputView().setText("");
    }

    @OnClick(R.id.setting_btn_evacuation)
    void onEvacuation() {
        startActivity(new Intent(mAct, EvacuationActivity.class));
    }

    @OnClick(R.id.setting_btn_newsletter)
    void onNewsletter() {
        startActivity(new Intent(mAct, NewsletterActivity.class));
    }

    @OnClick(R.id.setting_account_btn_ok)
    void onOkClick() {
        // Each field is checked in turn, and the first invalid one stops the login.
        if (!Utilities.isValid(edtUserName.getInputView())) return;
        if (!Utilities.isValid(edtPassword.getInputView())) return;
        // isFirst is true, so onLoginFinish stores these credentials as the second account instead
        // of switching to it.
        getViewModel().doLogin(edtUserName.getText().trim(), edtPassword.getText().trim(), true);
    }

    @OnClick(R.id.setting_account_btn_remove)
    void onRemoveClick() {
        showHideAddViews(View.VISIBLE);
        showHideAccountViews(View.GONE);
        // Only the email and password are cleared. An empty email is what initView reads as no
        // second account; the stored names are left in place.
        CustomPreferences.setPreferences("pref_email_2", "");
        CustomPreferences.setPreferences("pref_password_2", "");
    }

    private void set2ndName() {
        String lName2 = CustomPreferences.getPreferences("pref_surname_2", "");
        String fName2 = CustomPreferences.getPreferences("pref_first_name_2", "");
        // Displays first name then surname, as in the main profile name.
        tvAccountName.setText(String.format("%s %s", fName2, lName2));
    }
}
