/*
 * Drives the staff room check-in screen and the centre check-in screen against the stub server's
 * store. Each test checks both what the screen reports and the staffstatus records that end up
 * saved. Every test signs in as staff1 and opens one screen. Two of them end that session in the
 * store before acting, and then expect no record to be saved.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.carringtonchildcare.ui.staffcheckin.StaffCheckInActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class CheckInTest extends AppTestCase {
    @Test
    public void staffChecksIntoARoomThenADutyThenOut() {
        signIn("staff1");
        StaffCheckInActivity act = start(StaffCheckInActivity.class);
        View list = act.findViewById(R.id.staff_check_in_recycler_view);
        // Waiting for the Programming row means the rooms and duties have loaded before any row is
        // tapped.
        waitFor(() -> find(list, "Programming") != null);

        tap(list, "Babies Room");
        waitFor(() -> "Checked in".equals(lastToast()));
        tap(list, "Programming");
        // This step waits on the store rather than a toast: two staffstatus records mean the duty
        // entry has landed before Check out is pressed.
        waitFor(() -> store.all("staffstatus").size() == 2);
        click(act.findViewById(R.id.staff_check_in_btn_out));
        waitFor(() -> "Checked out".equals(lastToast()));

        // The assertions expect staff1's three records in the order they were made: index 0 the
        // room1 sign-in, 1 the Programming duty, 2 the sign-out, which carries the staff member's
        // display name.
        List<JsonObject> log = store.where("staffstatus", "staffid", "staff1");
        assertEquals(3, log.size());
        assertEquals("room1", Store.str(log.get(0), "roomid"));
        assertEquals("signin", Store.str(log.get(0), "status"));
        assertEquals("Programming", Store.str(log.get(1), "roomname"));
        assertEquals("signout", Store.str(log.get(2), "status"));
        assertEquals("Sarah Jones", Store.str(log.get(2), "staffname"));
    }

    @Test
    public void roomCheckInWithAnEndedSessionIsNotSaved() {
        signIn("staff1");
        StaffCheckInActivity act = start(StaffCheckInActivity.class);
        View list = act.findViewById(R.id.staff_check_in_recycler_view);
        waitFor(() -> find(list, "Programming") != null);
        // The session is ended only after the list has loaded, so the loading succeeds and only
        // the save meets the ended session.
        store.logout("staff1");

        tap(list, "Babies Room");
        waitFor(() -> "Update failed".equals(lastToast()));
        // Zero records shows that a refused save leaves nothing behind.
        assertEquals(0, store.all("staffstatus").size());
    }

    @Test
    public void staffChecksIntoAndOutOfTheCentre() {
        signIn("staff1");
        CentreCheckInActivity act = start(CentreCheckInActivity.class);
        // The starting status text confirms the screen has loaded its state before the check-in
        // button is pressed.
        waitFor(() -> "You are not checked in to the centre".equals(text(act, R.id.centre_check_in_tv_status)));

        click(act.findViewById(R.id.centre_check_in_btn_in));
        waitFor(() -> "You are checked in to the centre".equals(text(act, R.id.centre_check_in_tv_status)));
        assertEquals("Checked in", lastToast());
        // The centre check-in is stored as a staffstatus record with status "centre checkin". The
        // check-out becomes a second record at index 1 rather than a change to the first.
        assertEquals("centre checkin", Store.str(store.all("staffstatus").get(0), "status"));

        click(act.findViewById(R.id.centre_check_in_btn_out));
        waitFor(() -> "You are not checked in to the centre".equals(text(act, R.id.centre_check_in_tv_status)));
        assertEquals("centre checkout", Store.str(store.all("staffstatus").get(1), "status"));
    }

    @Test
    public void centreCheckInWithAnEndedSessionIsNotSaved() {
        signIn("staff1");
        CentreCheckInActivity act = start(CentreCheckInActivity.class);
        waitFor(() -> "You are not checked in to the centre".equals(text(act, R.id.centre_check_in_tv_status)));
        store.logout("staff1");

        click(act.findViewById(R.id.centre_check_in_btn_in));
        // The centre screen reports a refused save with its own message, which differs from the
        // room screen's "Update failed".
        waitFor(() -> "The centre check in could not be saved".equals(lastToast()));
        assertEquals(0, store.all("staffstatus").size());
    }
}
