package au.com.dortelio.carringtonchildcare.utility;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.MyApplication;
import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.attendancemode.AttendanceModeActivity;
import au.com.dortelio.carringtonchildcare.ui.helpfulwebsite.HelpfulWebsiteActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;
import au.com.dortelio.carringtonchildcare.ui.reset.ResetActivity;
import au.com.dortelio.carringtonchildcare.ui.setting.SettingFragment;
import au.com.dortelio.carringtonchildcare.ui.staffprofile.StaffProfileActivity;

import java.util.List;

/**
 * Navigation between screens, and the dialogs that several screens open.
 */
public class ScreenUtility {

    /**
     * Stores a user that the server answered "logged_in" for and opens the main screen, staff on
     * their task list. Anything else shows the log-in failure and stays.
     */
    public static void doneLogin(BaseActivity activity, UserEntity user, String password) {
        if (user == null || !"logged_in".equals(user.getResult())) {
            activity.showMessage(R.string.err_login_fails);
            return;
        }
        user.setPassword(password);
        Utilities.saveUser(user);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("intent_select_task_from_login", !Utilities.isParent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Forgets the stored user and returns to the log-in screen.
     */
    public static void logOut(BaseActivity activity) {
        Utilities.saveUser(null);
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void navToMain(BaseActivity activity) {
        navToMain(activity, false);
    }

    /**
     * @param isFromPush whether the app was opened from a push, which main passes on
     */
    public static void navToMain(BaseActivity activity, boolean isFromPush) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("intent_open_from_push", isFromPush);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the staff's task list.
     */
    public static void navToReportScreen(BaseActivity activity, boolean isFromLogin) {
        Intent intent = new Intent(activity, ReportListingActivity.class);
        intent.putExtra("intent_select_task_from_login", isFromLogin);
        activity.startActivity(intent);
    }

    /**
     * Opens the page in a Custom Tab, on the app's warmed-up session when there is one.
     */
    public static void navToWebView(BaseActivity activity, String url, String title) {
        if (url == null || url.isEmpty()) return;
        CustomTabsIntent customTabsIntent =
                new CustomTabsIntent.Builder(((MyApplication) activity.getApplication()).getCustomTabsSession())
                        .setShowTitle(true)
                        .build();
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }

    // TODO(home): PostDetailActivity for the post
    public static void navToComment(BaseActivity activity, MediaEntity media, int position, int requestCode) {
        throw new UnsupportedOperationException("navToComment");
    }

    // TODO(home): the collage screen (getCollage)
    public static void navToCollage(BaseActivity activity) {
        throw new UnsupportedOperationException("navToCollage");
    }

    // TODO(home): who liked the post and its learning outcomes
    public static void showLikesDialog(BaseActivity activity, List<UserEntity> likes, MediaEntity media) {
        throw new UnsupportedOperationException("showLikesDialog");
    }

    // TODO(home): the tagged children
    public static void showTaggedDialog(BaseActivity activity, String children, List<String> ids) {
        throw new UnsupportedOperationException("showTaggedDialog");
    }

    // TODO(posting): the upload screen for new media, or a text post when null
    public static void navToUpload(BaseActivity activity, List<MediaEntity> medias) {
        throw new UnsupportedOperationException("navToUpload");
    }

    // TODO(posting): the upload screen editing a post
    public static void navToUpload(BaseActivity activity, MediaEntity media) {
        throw new UnsupportedOperationException("navToUpload");
    }

    // TODO(posting): CameraActivity
    public static void navToCamera(BaseActivity activity, int type) {
        throw new UnsupportedOperationException("navToCamera");
    }

    // TODO(posting): NotTaggedActivity
    public static void navToNotTagged(BaseActivity activity) {
        throw new UnsupportedOperationException("navToNotTagged");
    }

    /**
     * Asks for the camera or the gallery; the picture comes back to the fragment's
     * onActivityResult, which crops it.
     */
    public static void showProfileOptionDialog(final Fragment fragment) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.settings_profile_picture)
                .setItems(new CharSequence[]{fragment.getString(R.string.title_camera), fragment.getString(R.string.title_gallery)},
                        (dialog, which) -> {
                            if (which == 0) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Utilities.createFile(fragment.getActivity(), "image.jpg", true));
                                fragment.startActivityForResult(intent, SettingFragment.REQUEST_CODE_PICTURE);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                fragment.startActivityForResult(intent, SettingFragment.REQUEST_CODE_GALLERY);
                            }
                        })
                .show();
    }

    /**
     * Opens the reset screen for the password, or for the PIN when isPassword is false.
     */
    public static void navToResetScreen(BaseActivity activity, boolean isPassword) {
        Intent intent = new Intent(activity, ResetActivity.class);
        intent.putExtra("intent_reset_password", isPassword);
        activity.startActivity(intent);
    }

    public static void navToStaffProfile(BaseActivity activity) {
        activity.startActivity(new Intent(activity, StaffProfileActivity.class));
    }

    public static void navToHelpfulWebsite(BaseActivity activity) {
        activity.startActivity(new Intent(activity, HelpfulWebsiteActivity.class));
    }

    /**
     * Opens the sign-in kiosk in place of everything else.
     */
    public static void navToAttendanceMode(BaseActivity activity) {
        Intent intent = new Intent(activity, AttendanceModeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    // TODO(child): ChildDetailActivity
    public static void navToChildDetails(BaseActivity activity, String childId) {
        throw new UnsupportedOperationException("navToChildDetails");
    }

    // TODO(parent): WaitListActivity
    public static void navToWaitList(BaseActivity activity) {
        throw new UnsupportedOperationException("navToWaitList");
    }

    // TODO(parent): time picker into the field
    public static void showTimePickerDialog(BaseActivity activity, EditText editText) {
        throw new UnsupportedOperationException("showTimePickerDialog");
    }

    // TODO(staff): ChecklistActivity
    public static void navToCheckList(BaseActivity activity) {
        throw new UnsupportedOperationException("navToCheckList");
    }

    // TODO(staff): QIPActivity
    public static void navToQIP(BaseActivity activity) {
        throw new UnsupportedOperationException("navToQIP");
    }

    // TODO(staff): CurriculumActivity
    public static void navCurriculum(BaseActivity activity, boolean isShowCheck, boolean isForUpload) {
        throw new UnsupportedOperationException("navCurriculum");
    }

    // TODO(staff): ProgramDetailActivity
    public static void navProgramDetails(BaseActivity activity, String programId, boolean isShowCheck) {
        throw new UnsupportedOperationException("navProgramDetails");
    }

    // TODO(staff): a custom program
    public static void openCustomProgram(BaseActivity activity, String title, String programId, boolean isFromPublicMode) {
        throw new UnsupportedOperationException("openCustomProgram");
    }

    // TODO(staff): FeedbackActivity
    public static void navToFeedback(BaseActivity activity, String programId, boolean isQip) {
        throw new UnsupportedOperationException("navToFeedback");
    }

    // TODO(staff): the stats screen
    public static void navToMyStats(BaseActivity activity) {
        throw new UnsupportedOperationException("navToMyStats");
    }
}
