/*
 * Exercises the not-attending screen for parent1: pick a date, tick children, type a comment, draw
 * a signature and send. Sending starts SignatureUploadService, and send() runs it with the intent
 * the activity queued. The main test expects one record per ticked child. It also checks that
 * sending the same report again is refused and adds no records. The other test checks the two
 * validation toasts shown before anything is stored.
 */
package au.com.dortelio.carringtonchildcare.parent;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.services.SignatureUploadService;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.notattending.NotAttendingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * A parent reports children absent on a date, with a comment and a signature.
 */
public class NotAttendingTest extends AppTestCase {
    /**
     * Set by open() and used by every helper below, so each test calls open() first.
     */
    private NotAttendingActivity act;
    private RecyclerView recycler;

    private void open() {
        signIn("parent1");
        act = start(NotAttendingActivity.class);
        recycler = act.findViewById(R.id.not_attendance_recycler_view);
        // Rows appear only after the child list loads; two rows match the two children offered to
        // parent1.
        waitFor(() -> recycler.getChildCount() == 2);
    }

    private void tick(int row) {
        // The row index counts laid-out child views of the recycler, not adapter positions.
        click(recycler.getChildAt(row).findViewById(R.id.item_select_child_cb));
    }

    /** Taps send; the signature goes up through the upload service the screen starts. */
    private void send() {
        click(act.findViewById(R.id.toolbar_btn_right));
        // Builds the service from the intent the click queued and calls handleIntent directly, so
        // the upload has run by the time send() returns.
        Robolectric.buildIntentService(SignatureUploadService.class, shadowOf(act).getNextStartedService())
                .create().handleIntent();
    }

    @Test
    public void reportTwoChildrenAbsentTomorrow() {
        open();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        click(act.findViewById(R.id.not_attendance_ll_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so LocalDate's month (1 to 12) is lowered by
        // one: March, 3, is passed as 2.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tick(0);
        tick(1);
        type(act, R.id.not_attendance_edt_comment, "Family trip");
        sign(act.findViewById(R.id.not_attendance_signature_view));
        send();

        // The success toast appears once the service's upload has finished, so the stored records
        // can be read after it.
        waitFor(() -> context.getString(R.string.msg_not_attendance_success).equals(lastToast()));
        List<JsonObject> records = store.all("nonattendances");
        assertEquals(2, records.size());
        // Both records come from one send, so the date is read from the first and the comment from
        // the second.
        assertEquals(tomorrow.toString(), Store.str(records.get(0), "attendancedate"));
        assertEquals("Family trip", Store.str(records.get(1), "comments"));
        assertFalse(Store.str(records.get(0), "signature").isEmpty());

        // The same again: already recorded, and nothing more is stored.
        send();
        // The second send reuses the date, children, comment and signature still on the screen.
        waitFor(() -> context.getString(R.string.err_not_attendance_already).equals(lastToast()));
        assertEquals(2, store.all("nonattendances").size());
    }

    @Test
    public void noChildOrNoSignatureIsRefused() {
        open();
        click(act.findViewById(R.id.toolbar_btn_right));
        // With no child ticked, sending is refused before the signature is checked.
        assertEquals(context.getString(R.string.select_child_not_attendance), lastToast());

        tick(0);
        click(act.findViewById(R.id.toolbar_btn_right));
        // Once a child is ticked, the missing signature is the next refusal.
        assertEquals(context.getString(R.string.must_sign_signature), lastToast());
        // settle lets pending work finish, so the empty store is not just a request still in
        // flight.
        settle();
        assertTrue(store.all("nonattendances").isEmpty());
    }
}
