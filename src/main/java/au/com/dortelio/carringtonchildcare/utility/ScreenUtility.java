package au.com.dortelio.carringtonchildcare.utility;

import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.MyApplication;
import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.HomePopupEntity;
import au.com.dortelio.carringtonchildcare.entity.HomePopupExpandableEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.collage.CollageActivity;
import au.com.dortelio.carringtonchildcare.ui.home.PopupInfoAdapter;
import au.com.dortelio.carringtonchildcare.ui.home.TaggedAdapter;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.postdetails.PostDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;

import java.util.ArrayList;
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

    /**
     * Opens the post with its comments. The post's row position goes along, and the comment count
     * comes back under "intent_post_media".
     */
    public static void navToComment(BaseActivity activity, MediaEntity media, int position, int requestCode) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("intent_post_media", media.getId());
        intent.putExtra("intent_post_pos", position);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void navToCollage(BaseActivity activity) {
        activity.startActivity(new Intent(activity, CollageActivity.class));
    }

    /**
     * One expandable section for the users who liked the post (none when likes is null or empty),
     * then one for each kind of outcome the post is tagged with.
     */
    public static void showLikesDialog(BaseActivity activity, List<UserEntity> likes, MediaEntity media) {
        List<HomePopupExpandableEntity> groups = new ArrayList<>();
        if (likes != null && !likes.isEmpty()) {
            List<HomePopupEntity> users = new ArrayList<>();
            for (UserEntity user : likes) {
                users.add(new HomePopupEntity(user.getUserId(), user.getUsername(), user.getUserType(), null));
            }
            groups.add(new HomePopupExpandableEntity(activity.getString(R.string.title_likes), users));
        }
        addInfoGroup(groups, activity.getString(R.string.tagging_learning), media.getOutcomes());
        addInfoGroup(groups, activity.getString(R.string.title_aboriginal_ways), media.getAboriginalWay());
        addInfoGroup(groups, activity.getString(R.string.tagging_nqs), media.getNqs());
        addInfoGroup(groups, activity.getString(R.string.title_kool_kidz), media.getKoolkidz());
        addInfoGroup(groups, activity.getString(R.string.tagging_theorists), media.getTheorists());
        addInfoGroup(groups, activity.getString(R.string.tagging_milestones), media.getDevMilestones());
        addInfoGroup(groups, activity.getString(R.string.tagging_principles), media.getPrinciples());
        addInfoGroup(groups, activity.getString(R.string.title_seven_pillars), media.getSevenPillars());
        addInfoGroup(groups, activity.getString(R.string.mtop_outcomes), media.getMtopOutcomes());
        addInfoGroup(groups, activity.getString(R.string.qld_kindergarten_outcome), media.getKindyOutcomes());
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new PopupInfoAdapter(activity, groups));
        new AlertDialog.Builder(activity)
                .setView(recyclerView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private static void addInfoGroup(List<HomePopupExpandableEntity> groups, String title, List<String> infos) {
        if (infos == null || infos.isEmpty()) return;
        List<HomePopupEntity> items = new ArrayList<>();
        for (String info : infos) {
            items.add(new HomePopupEntity(null, null, null, info));
        }
        groups.add(new HomePopupExpandableEntity(title, items));
    }

    /**
     * Lists the tagged children: children holds their names, comma separated, in the order of ids.
     */
    public static void showTaggedDialog(BaseActivity activity, String children, List<String> ids) {
        List<UserEntity> items = new ArrayList<>();
        String[] names = children == null || children.isEmpty() ? new String[0] : children.split(",");
        for (int i = 0; i < names.length; i++) {
            UserEntity child = new UserEntity();
            child.setChild(names[i].trim());
            child.setChildId(ids != null && i < ids.size() ? ids.get(i) : null);
            items.add(child);
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new TaggedAdapter((item, view, position) -> { }, items));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_tagged_children)
                .setView(recyclerView)
                .setPositiveButton(R.string.ok, null)
                .show();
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
