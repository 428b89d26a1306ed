package au.com.dortelio.carringtonchildcare.utility;

import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.MyApplication;
import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;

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

    // TODO(settings): camera or gallery, then crop
    public static void showProfileOptionDialog(Fragment fragment) {
        throw new UnsupportedOperationException("showProfileOptionDialog");
    }

    // TODO(settings): the reset screen
    public static void navToResetScreen(BaseActivity activity, boolean isPassword) {
        throw new UnsupportedOperationException("navToResetScreen");
    }

    // TODO(settings): StaffProfileActivity
    public static void navToStaffProfile(BaseActivity activity) {
        throw new UnsupportedOperationException("navToStaffProfile");
    }

    // TODO(settings): HelpfulWebsiteActivity
    public static void navToHelpfulWebsite(BaseActivity activity) {
        throw new UnsupportedOperationException("navToHelpfulWebsite");
    }

    // TODO(kiosk): AttendanceModeActivity
    public static void navToAttendanceMode(BaseActivity activity) {
        throw new UnsupportedOperationException("navToAttendanceMode");
    }

    // TODO(child): ChildDetailActivity
    public static void navToChildDetails(BaseActivity activity, String childId) {
        throw new UnsupportedOperationException("navToChildDetails");
    }

    /**
     * Opens the centre's waiting-list form, from the log-in screen.
     */
    public static void navToWaitList(BaseActivity activity) {
        activity.startActivity(new Intent(activity, au.com.dortelio.carringtonchildcare.ui.waitlist.WaitListActivity.class));
    }

    /**
     * A 24-hour time picker that starts at the current time and writes the chosen time into the
     * field as HH:mm, e.g. "07:05".
     */
    public static void showTimePickerDialog(BaseActivity activity, final EditText editText) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(activity, (picker, hour, minute) ->
                editText.setText(String.format(java.util.Locale.US, "%02d:%02d", hour, minute)),
                calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), true);
        dialog.setTitle("Select Time");
        dialog.show();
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
