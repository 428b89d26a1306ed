package au.com.dortelio.carringtonchildcare.utility;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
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
import au.com.dortelio.carringtonchildcare.ui.attendancemode.AttendanceModeActivity;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.checklist.ChecklistActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.collage.CollageActivity;
import au.com.dortelio.carringtonchildcare.ui.curriculum.CurriculumActivity;
import au.com.dortelio.carringtonchildcare.ui.helpfulwebsite.HelpfulWebsiteActivity;
import au.com.dortelio.carringtonchildcare.ui.home.PopupInfoAdapter;
import au.com.dortelio.carringtonchildcare.ui.home.TaggedAdapter;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.carringtonchildcare.ui.parentfeedback.FeedbackActivity;
import au.com.dortelio.carringtonchildcare.ui.postdetails.PostDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.qip.QIPActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;
import au.com.dortelio.carringtonchildcare.ui.reset.ResetActivity;
import au.com.dortelio.carringtonchildcare.ui.setting.SettingFragment;
import au.com.dortelio.carringtonchildcare.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.carringtonchildcare.ui.stats.StatsActivity;
import au.com.dortelio.carringtonchildcare.ui.upload.UploadActivity;
import au.com.dortelio.carringtonchildcare.ui.waitlist.WaitListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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

    /**
     * Opens the upload screen with the new media; null or an empty list makes a text post.
     */
    public static void navToUpload(BaseActivity activity, List<MediaEntity> medias) {
        Intent intent = new Intent(activity, UploadActivity.class);
        if (medias != null) intent.putExtra("intent_upload_medias", new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    /**
     * Opens the upload screen on an existing post, to edit its caption and tags.
     */
    public static void navToUpload(BaseActivity activity, MediaEntity media) {
        Intent intent = new Intent(activity, UploadActivity.class);
        intent.putExtra("intent_upload_post", media);
        activity.startActivity(intent);
    }

    /**
     * @param type the camera's first mode: 1 picture, 2 gallery, 3 video
     */
    public static void navToCamera(BaseActivity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("intent_camera", type);
        activity.startActivity(intent);
    }

    public static void navToNotTagged(BaseActivity activity) {
        activity.startActivity(new Intent(activity, NotTaggedActivity.class));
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

    /**
     * Opens the child's profile.
     */
    public static void navToChildDetails(BaseActivity activity, String childId) {
        Intent intent = new Intent(activity, ChildDetailActivity.class);
        intent.putExtra("intent_child_details", childId);
        activity.startActivity(intent);
    }

    /**
     * Opens the centre's waiting-list form, from the log-in screen.
     */
    public static void navToWaitList(BaseActivity activity) {
        activity.startActivity(new Intent(activity, WaitListActivity.class));
    }

    /**
     * A 24-hour time picker that starts at the current time and writes the chosen time into the
     * field as HH:mm, e.g. "07:05".
     */
    public static void showTimePickerDialog(BaseActivity activity, final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(activity, (picker, hour, minute) ->
                editText.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setTitle("Select Time");
        dialog.show();
    }

    /**
     * Opens today's checklists.
     */
    public static void navToCheckList(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ChecklistActivity.class));
    }

    /**
     * Opens the centre's QIP.
     */
    public static void navToQIP(BaseActivity activity) {
        activity.startActivity(new Intent(activity, QIPActivity.class));
    }

    /**
     * Opens the programs; isShowCheck lets staff tick experiences done in the details, isForUpload
     * lets one program be picked.
     */
    public static void navCurriculum(BaseActivity activity, boolean isShowCheck, boolean isForUpload) {
        Intent intent = new Intent(activity, CurriculumActivity.class);
        intent.putExtra("intent_program_show_check", isShowCheck);
        intent.putExtra("intent_program_for_upload", isForUpload);
        activity.startActivity(intent);
    }

    /**
     * Opens one weekly program.
     */
    public static void navProgramDetails(BaseActivity activity, String programId, boolean isShowCheck) {
        Intent intent = new Intent(activity, ProgramDetailActivity.class);
        intent.putExtra("intent_program_detail", programId);
        intent.putExtra("intent_program_show_check", isShowCheck);
        activity.startActivity(intent);
    }

    /**
     * A custom program is a page of its own on the server, opened like any other web page, the
     * same page in public mode.
     */
    public static void openCustomProgram(BaseActivity activity, String title, String programId, boolean isFromPublicMode) {
        String url = String.format("%scurriculum/custom/%s/%s", activity.getString(R.string.base_url), ConfigUtilities.CENTRE_ID, programId);
        navToWebView(activity, url, title);
    }

    /**
     * Opens the feedback form, for the QIP or for a program.
     */
    public static void navToFeedback(BaseActivity activity, String programId, boolean isQip) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("intent_curriculum_program_id", programId);
        intent.putExtra("intent_feedback_is_qip", isQip);
        activity.startActivity(intent);
    }

    /**
     * Opens the staff member's own figures.
     */
    public static void navToMyStats(BaseActivity activity) {
        activity.startActivity(new Intent(activity, StatsActivity.class));
    }
}
