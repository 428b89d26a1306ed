/*
 * Exercises attendance mode, a kiosk screen where a PIN identifies a parent, a staff member or a
 * visitor, and where a signature upload runs before records are stored. openKiosk sets the two
 * preferences the kiosk reads and then starts it. mode picks an entry from the dialog behind the
 * toolbar's left button, and pin types and submits a code. signAndSubmit draws on the pad,
 * submits, and then runs the queued SignatureUploadService by hand, because Robolectric only
 * records started services. Tests then wait for a toast or a store change and check the
 * attendances, staffattendances or visitors collections.
 */
package au.com.dortelio.carringtonchildcare.kiosk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.services.SignatureUploadService;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.attendancemode.AttendanceModeActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance-mode kiosk, against the stand-in server.
 */
public class KioskTest extends AppTestCase {

    /** The kiosk, opened on a staff member's device as Settings or the start would open it. */
    private AttendanceModeActivity openKiosk() {
        signIn("staff1");
        // Both preferences are written before start, so they are in place when the activity is
        // created.
        CustomPreferences.setPreferences("pref_is_attendance_mode_enabled", true);
        CustomPreferences.setPreferences("pref_attendance_mode_user_id", "staff1");
        return start(AttendanceModeActivity.class);
    }

    private void mode(AttendanceModeActivity kiosk, int index) {
        click(kiosk.findViewById(R.id.toolbar_btn_left));
        // The item index picks the mode: 1 for staff, 2 for visitors and 3 for leaving the kiosk,
        // as the tests below use them.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    private void pin(AttendanceModeActivity kiosk, String pin) {
        type(kiosk, R.id.attendance_edt_code, pin);
        click(kiosk.findViewById(R.id.attendance_btn_submit));
    }

    /** Draws a stroke on the pad, taps submit and lets the signature upload run. */
    private void signAndSubmit(AttendanceModeActivity kiosk) {
        sign(kiosk.findViewById(R.id.attendance_signature_view));
        click(kiosk.findViewById(R.id.signature_btn_sign_in));
        // getNextStartedService removes the queued intent, so each call sees only the upload
        // started by this submit.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the signature was not uploaded", upload);
        // handleIntent runs the service's work on the spot, before the test goes on to wait for
        // the answer.
        Robolectric.buildIntentService(SignatureUploadService.class, upload).create().handleIntent();
    }

    private RecyclerView list(AttendanceModeActivity kiosk) {
        return kiosk.findViewById(R.id.attendance_rl);
    }

    private String row(RecyclerView list, int i) {
        // getChildAt only reaches rows that are laid out, so i must be within the visible rows.
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_attendance_mode_name)).getText().toString();
    }

    @Test
    public void attendanceModeFromSettings_opensTheKiosk_andTheAppReopensOnIt() {
        signIn("staff1");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) != null);
        click(main.findViewById(R.id.main_bottom_btn_setting));
        // settle lets the Settings tab finish loading before its button is looked up.
        settle();
        click(main.findViewById(R.id.setting_btn_attendance_mode));
        assertTrue(next(main) instanceof AttendanceModeActivity);
        assertTrue(CustomPreferences.getPreferences("pref_is_attendance_mode_enabled", false));

        // With the preference left on, a fresh splash screen goes straight to the kiosk instead of
        // the main screen.
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(AttendanceModeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parentSignsTwoChildrenIn_andLaterOut() {
        // Emma's children start the day not signed in, whatever other seeds hold.
        store.all("attendances").removeIf(o -> String.valueOf(Store.str(o, "childid")).matches("child[12]"));
        AttendanceModeActivity kiosk = openKiosk();
        // PIN 5678 is Emma Parker's, and it lists her two children.
        pin(kiosk, "5678");
        waitFor(() -> list(kiosk).getChildCount() == 2);
        assertEquals("Emma Parker", text(kiosk, R.id.signature_edt_person_name));
        click(list(kiosk).getChildAt(0).findViewById(R.id.item_attendance_ll));
        click(list(kiosk).getChildAt(1).findViewById(R.id.item_attendance_ll));
        type(kiosk, R.id.signature_edt_comment, "Slept badly");
        type(kiosk, R.id.signature_edt_estimate_pickup, "03:30 PM");
        click(kiosk.findViewById(R.id.attendance_cb_sunscreen));
        signAndSubmit(kiosk);
        // The answer comes once the stand-in has stored both records.
        waitFor(() -> "Liam Parker, Mia Parker signed in".equals(lastToast()));
        JsonObject liam = store.first("attendances", o -> "child1".equals(Store.str(o, "childid")));
        assertEquals("parent1", Store.str(liam, "signinparentid"));
        assertEquals("Emma Parker", Store.str(liam, "signinparent"));
        // The comment and the pick-up time are joined into one comments field with a newline and a
        // label.
        assertEquals("Slept badly\nEstimated pick-up: 03:30 PM", Store.str(liam, "comments"));
        assertEquals("yes", Store.str(liam, "sunscreen"));
        assertTrue(Store.str(liam, "signaturein").startsWith("http://127.0.0.1:"));
        assertEquals("Liam Parker, Mia Parker signed in", lastToast());
        // After a successful sign-in the kiosk is back on its home layout, ready for the next PIN.
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.attendance_mode_rl_home).getVisibility());

        pin(kiosk, "5678");
        waitFor(() -> list(kiosk).getChildCount() == 2);
        click(list(kiosk).getChildAt(0).findViewById(R.id.item_attendance_ll));
        click(list(kiosk).getChildAt(1).findViewById(R.id.item_attendance_ll));
        // Both children are now signed in, so the same PIN and the same taps turn the button into
        // "Sign out".
        assertEquals("Sign out", text(kiosk, R.id.signature_btn_sign_in));
        signAndSubmit(kiosk);
        // liam is the record already in the store. Waiting for it to gain signout shows that
        // sign-out updates the existing record instead of adding a new one.
        waitFor(() -> liam.has("signout"));
        JsonObject mia = store.first("attendances", o -> "child2".equals(Store.str(o, "childid")));
        assertTrue(mia.has("signout"));
        assertEquals("parent1", Store.str(mia, "signoutparentid"));
    }

    @Test
    public void staffMemberChecksInAndOutByPin() {
        AttendanceModeActivity kiosk = openKiosk();
        mode(kiosk, 1);
        // PIN 4321 is Mark Lee's, stored as staffid admin1. Entering it once signs him in, and
        // entering it again signs the same record out.
        pin(kiosk, "4321");
        waitFor(() -> "Mark Lee signed in".equals(lastToast()));
        List<JsonObject> mark = store.where("staffattendances", "staffid", "admin1");
        assertEquals(1, mark.size());
        assertFalse(mark.get(0).has("signout"));
        pin(kiosk, "4321");
        waitFor(() -> "Mark Lee signed out".equals(lastToast()));
        assertTrue(mark.get(0).has("signout"));
    }

    @Test
    public void visitorSignsIn_isListed_andSignsOut() {
        AttendanceModeActivity kiosk = openKiosk();
        mode(kiosk, 2);
        waitFor(() -> list(kiosk).getChildCount() > 0);
        int before = list(kiosk).getChildCount();
        boolean tom = false;
        // Each row shows the visitor's name and organisation on two lines. The |= keeps tom true
        // once any row matches.
        for (int i = 0; i < before; i++) tom |= row(list(kiosk), i).equals("Tom Baker\nGreen Plumbing");
        assertTrue(tom);
        type(kiosk, R.id.signature_edt_name, "Jane Doe");
        // The field read from signature_edt_add is stored as contactdetails, and the comment is
        // stored as reason.
        type(kiosk, R.id.signature_edt_add, "0400 333 444");
        type(kiosk, R.id.signature_edt_company, "Health Department");
        type(kiosk, R.id.signature_edt_comment, "Inspection");
        signAndSubmit(kiosk);
        // The new visitor is appended at index before, the old count.
        waitFor(() -> list(kiosk).getChildCount() == before + 1);
        JsonObject jane = store.first("visitors", o -> "Jane Doe".equals(Store.str(o, "name")));
        assertEquals("Health Department", Store.str(jane, "organisation"));
        assertEquals("0400 333 444", Store.str(jane, "contactdetails"));
        assertEquals("Inspection", Store.str(jane, "reason"));
        assertEquals("Jane Doe\nHealth Department", row(list(kiosk), before));

        // Tapping her row and signing again signs her out, which removes her from the list and
        // marks the record.
        click(list(kiosk).getChildAt(before).findViewById(R.id.item_attendance_ll));
        signAndSubmit(kiosk);
        waitFor(() -> list(kiosk).getChildCount() == before);
        assertTrue(jane.has("signout"));
        assertEquals("Jane Doe signed out", lastToast());
    }

    @Test
    public void staffPinUnlocksPublicMode() {
        AttendanceModeActivity kiosk = openKiosk();
        mode(kiosk, 3);
        pin(kiosk, "4321");
        waitFor(kiosk::isFinishing);
        // The default passed here is true, so false can only come from a value that was written.
        assertFalse(CustomPreferences.getPreferences("pref_is_attendance_mode_enabled", true));
        assertEquals(MainActivity.class.getName(), shadowOf(kiosk).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The record counts taken before are compared afterwards, so a wrong PIN in parent or staff
     * mode must add nothing.
     */
    @Test
    public void wrongPin_showsTheFailure_andRecordsNothing() {
        AttendanceModeActivity kiosk = openKiosk();
        int children = store.all("attendances").size(), staff = store.all("staffattendances").size();
        pin(kiosk, "9999");
        waitFor(() -> "Wrong PIN".equals(lastToast()));
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.attendance_mode_rl_home).getVisibility());
        mode(kiosk, 1);
        pin(kiosk, "9999");
        waitFor(() -> context.getString(R.string.err_attendance_staff_check_in_fails).equals(lastToast()));
        assertEquals(children, store.all("attendances").size());
        assertEquals(staff, store.all("staffattendances").size());
    }
}
