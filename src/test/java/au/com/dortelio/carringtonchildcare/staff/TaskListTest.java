/*
 * Tests the staff task list screen: the current room and staff name, the task count, the screen
 * each task opens, logging out, and where Back goes after sign-in. The class config gives a tall
 * screen so that all tasks are laid out and can be tapped. The second test recreates the activity,
 * as on a screen turn, to check that the sign-in extra still takes effect.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.carringtonchildcare.ui.checklist.ChecklistActivity;
import au.com.dortelio.carringtonchildcare.ui.curriculum.CurriculumActivity;
import au.com.dortelio.carringtonchildcare.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.carringtonchildcare.ui.document.DocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.qip.QIPActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;
import au.com.dortelio.carringtonchildcare.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that the whole task list is laid out at once. */
@Config(qualifiers = "h1600dp")
public class TaskListTest extends AppTestCase {
    @Test
    public void staffSeesTasksAndWhereTheyAreOpensEachTaskAndLogsOut() {
        signIn("staff1");
        JsonObject status = new JsonObject();
        status.addProperty("staffid", "staff1");
        status.addProperty("roomid", "room1");
        status.addProperty("roomname", "Babies Room");
        status.addProperty("status", "signin");
        // A room sign-in for staff1 dated now gives the screen a current room to show.
        status.add("statusdate", Store.date(System.currentTimeMillis()));
        store.add("staffstatus", status);

        ReportListingActivity act = start(ReportListingActivity.class);
        waitFor(() -> "Currently in Babies Room".equals(text(act, R.id.report_listing_tv_room)));
        assertEquals("Sarah Jones", text(act, R.id.report_listing_tv_staff));
        // Loading the status also saves its roomid in the preferences.
        assertEquals("room1", CustomPreferences.getPreferences("pref_room_id", ""));
        // Every config flag of the seed centre is on: all 13 tasks.
        RecyclerView list = act.findViewById(R.id.report_listing_recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());

        // Each route pairs a task's label string with the activity it should start. Seven of the
        // 13 tasks are checked this way.
        Object[][] routes = {
                {R.string.centre_check_in, CentreCheckInActivity.class}, {R.string.staff_check_in, StaffCheckInActivity.class},
                {R.string.check_list, ChecklistActivity.class}, {R.string.title_dietary, DietaryActivity.class},
                {R.string.curriculum_program, CurriculumActivity.class}, {R.string.view_centre_qip, QIPActivity.class},
                {R.string.staff_document, DocumentActivity.class}};
        for (Object[] route : routes) {
            tap(list, act.getString((Integer) route[0]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees
            // only the intent from its own tap.
            Intent opened = shadowOf(act).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
        }

        click(act.findViewById(R.id.report_list_btn_log_out));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Logging out clears the stored user id, read back here as the "" default. It also
        // finishes the task list after starting the sign-in screen.
        assertEquals("", CustomPreferences.getPreferences("pref_user_id", ""));
        assertTrue(act.isFinishing());
    }

    @Test
    public void afterSignInBackGoesToTheMainScreenAlsoAfterTheScreenTurns() {
        signIn("staff1");
        // Built with a controller instead of start() so that the activity can be recreated. The
        // "intent_select_task_from_login" extra marks the screen as reached straight from sign-in.
        ActivityController<ReportListingActivity> listing = Robolectric.buildActivity(ReportListingActivity.class,
                new Intent(context, ReportListingActivity.class).putExtra("intent_select_task_from_login", true)).setup();
        settle();
        // recreate() destroys the activity and builds it anew from the same intent, as a screen
        // turn does.
        listing.recreate();
        settle();
        listing.get().onBackPressed();
        // Back here starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(listing.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
