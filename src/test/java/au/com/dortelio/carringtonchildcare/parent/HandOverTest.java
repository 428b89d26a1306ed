/*
 * Drives the parent hand-over screen through Robolectric and reads the results back from the stub
 * server's store. One test fills every time picker and text field for the second child, then
 * checks each field of the saved hand-over. The other marks the first child absent for today, then
 * checks that submitting shows a dialog and saves nothing. Both tests sign in as parent1 and start
 * the activity. Neither touches the child spinner until its adapter exists and holds two entries.
 */
package au.com.dortelio.carringtonchildcare.parent;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.handover.HandOverActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * A parent sends the morning hand-over for a child.
 */
public class HandOverTest extends AppTestCase {

    /**
     * Clicks the field to open its time picker, sets the time on the newest dialog and presses OK.
     * It then idles the main looper so the field shows the time before the next step. The cast
     * assumes the click opened a TimePickerDialog.
     */
    private void pickTime(HandOverActivity act, int field, int hour, int minute) {
        click(act.findViewById(field));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void sendMorningHandOver() {
        signIn("parent1");
        HandOverActivity act = start(HandOverActivity.class);
        Spinner spnChild = act.findViewById(R.id.report_list_spn_room);
        // The adapter is null until the child list arrives, so both checks are needed before the
        // count of two can be read.
        waitFor(() -> spnChild.getAdapter() != null && spnChild.getAdapter().getCount() == 2);
        // Index 1 is the second child, which the saved record shows as child2.
        spnChild.setSelection(1);
        idle();

        pickTime(act, R.id.handover_edt_time_woke, 6, 30);
        pickTime(act, R.id.handover_edt_time_breakfast, 7, 5);
        type(act, R.id.handover_edt_breakfast, "Toast");
        pickTime(act, R.id.handover_edt_time_nappy, 7, 40);
        type(act, R.id.handover_edt_nappy, "Wet");
        pickTime(act, R.id.handover_edt_time_bottle, 8, 0);
        type(act, R.id.handover_edt_bottle, "200ml");
        type(act, R.id.handover_edt_comment, "Teething");
        click(act.findViewById(R.id.toolbar_btn_right));

        // The activity finishes once the submit succeeds, so isFinishing marks the point where the
        // record can be read.
        waitFor(act::isFinishing);
        assertEquals(context.getString(R.string.thank_you_for_submit_detail), lastToast());
        JsonObject handover = store.all("handovers").get(0);
        assertEquals("child2", Store.str(handover, "ChildId"));
        assertEquals("06:30", Store.str(handover, "WokeTime"));
        // Meal, nappy and bottle fields are stored as the picked time, " - ", then the text: 7:05
        // and "Toast" become "07:05 - Toast". The wake time is stored with no text.
        assertEquals("07:05 - Toast", Store.str(handover, "Breakfast"));
        assertEquals("07:40 - Wet", Store.str(handover, "NappyChange"));
        assertEquals("08:00 - 200ml", Store.str(handover, "LastBottle"));
        assertEquals("Teething", Store.str(handover, "AdditionalComments"));
    }

    /** A child reported absent for today gets no hand-over: the screen says so and stays open. */
    @Test
    public void noHandOverForAChildAbsentToday() {
        // The absence is keyed by child id and by today's date in LocalDate's ISO form, the form
        // the screen checks against.
        JsonObject absent = new JsonObject();
        absent.addProperty("childid", "child1");
        absent.addProperty("attendancedate", LocalDate.now().toString());
        store.add("nonattendances", absent);
        signIn("parent1");
        HandOverActivity act = start(HandOverActivity.class);
        Spinner spnChild = act.findViewById(R.id.report_list_spn_room);
        waitFor(() -> spnChild.getAdapter() != null && spnChild.getAdapter().getCount() == 2);
        // The spinner is not moved before submitting, so the test relies on its default child
        // being the one marked absent here.
        click(act.findViewById(R.id.toolbar_btn_right));

        String message = context.getString(R.string.handover_no_child_attendance);
        // The dialog may only appear after a server round trip, so the test polls for a latest
        // alert whose message matches.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The refusal leaves the screen open and adds nothing to the stored hand-overs.
        assertFalse(act.isFinishing());
        assertTrue(store.all("handovers").isEmpty());
    }
}
