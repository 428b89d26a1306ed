/*
 * Checks what the app starts and how it handles pushes: analytics logs a screen name for the
 * calendar tab, OneSignal stores the app id from the manifest meta-data, and Cloudinary's upload
 * prefix points at the local address. push builds a OneSignal payload and starts
 * NotificationExtenderService with it, as OneSignal's receiver would, then returns the single
 * notification shown. checkPush sends that notification's content intent and checks the screen it
 * starts and its extras, while tap returns that intent without sending it.
 */
package au.com.dortelio.carringtonchildcare.calendar;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.gcm.NotificationExtenderService;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.checklist.ChecklistActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.postdetails.PostDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;

import com.cloudinary.android.MediaManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services the app starts, and pushes delivered to its OneSignal extender as the OS would.
 */
public class ServicesTest extends AppTestCase {

    @Test
    public void appStartsItsServicesAndScreenNamesReachAnalytics() throws Exception {
        // Made loggable at VERBOSE so the screen-name message is kept in ShadowLog and can be
        // searched below.
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        signIn("staff1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_btn_calendar));
        settle();
        assertTrue(ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(l -> l.msg.equals("Setting current screen to name, class: Calendar, MainActivity")));
        // The expected id comes from the manifest's onesignal_app_id meta-data, and the test waits
        // until OneSignal's own preferences hold the same value under GT_APP_ID.
        String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("onesignal_app_id");
        waitFor(() -> appId.equals(context.getSharedPreferences("OneSignal", 0).getString("GT_APP_ID", null)));
        // The upload prefix must be the local address, port 18080, rather than Cloudinary's own
        // host.
        assertEquals("http://127.0.0.1:18080", MediaManager.get().getCloudinary().config.uploadPrefix);
    }

    @Test
    public void eachPushShowsANotificationThatOpensItsScreen() throws Exception {
        // Each action maps to a screen and to the extra that carries the id; tasks is told apart
        // by its id, checklists or attendances, and birthday opens SplashActivity with no id
        // extra.
        checkPush("childprofile", "child1", ChildDetailActivity.class, "intent_child_details");
        checkPush("incidentreport", "child2", InjuryDetailActivity.class, "intent_injury_child");
        checkPush("tasks", "checklists", ChecklistActivity.class, null);
        checkPush("tasks", "attendances", ReportActivity.class, null);
        checkPush("post", "post01", PostDetailActivity.class, "intent_post_media");
        checkPush("medication", "child2", MedicationDetailActivity.class, "intent_injury_child");
        checkPush("birthday", "child1", SplashActivity.class, null);
        // Once the pushes have been shown, channel-01 must exist in the notification manager.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("channel-01"));
    }

    @Test
    public void backFromAPushedChecklistGoesToTheMainScreen() throws Exception {
        signIn("staff1");
        // The saved intent of the pushed notification starts the checklist directly, as a tap
        // would; back from it must then start MainActivity.
        Activity checklist = start(ChecklistActivity.class, tap(push("tasks", "checklists")));
        checklist.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(checklist).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Delivers the push, then taps its notification: the screen started is screen, and carries the
     * push's id under idKey (if any) and the from-push flag.
     */
    private void checkPush(String action, String id, Class<? extends Activity> screen, String idKey) throws Exception {
        Notification notification = push(action, id);
        // Title and text must come straight from the payload's title and alert fields.
        assertEquals("Centre news", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A message about " + id, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        // Sending the content intent acts as the tap; the started activity is then read from the
        // application rather than from an activity.
        notification.contentIntent.send();
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("intent_open_from_push", false));
        if (idKey != null) assertEquals(id, opened.getStringExtra(idKey));
        // The attendance screen also needs its page title, so tasks with attendances must carry
        // title_attendance under intent_report_page.
        if (screen == ReportActivity.class) {
            assertEquals(context.getString(R.string.title_attendance), opened.getStringExtra("intent_report_page"));
        }
    }

    /**
     * Starts the extender with OneSignal's payload, as OneSignal's receiver does for a push, and
     * returns the notification it shows.
     */
    private Notification push(String action, String id) throws Exception {
        // custom.i gets a new random UUID on each call, so no two pushes share an id, and custom.a
        // carries the action and id the checks expect back.
        JSONObject payload = new JSONObject()
                .put("title", "Centre news")
                .put("alert", "A message about " + id)
                .put("custom", new JSONObject().put("i", UUID.randomUUID().toString())
                        .put("a", new JSONObject().put("action", action).put("id", id)).toString());
        Intent intent = new Intent("com.onesignal.NotificationExtender")
                .putExtra("json_payload", payload.toString())
                .putExtra("timestamp", System.currentTimeMillis() / 1000);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so the wait below sees only this push's notification; one left over from
        // an earlier push would keep the count from being 1.
        nm.cancelAll();
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(NotificationExtenderService.class, intent).create().startCommand(0, 1);
        waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private static Intent tap(Notification notification) {
        // Reads the intent held in the notification's PendingIntent without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
