/*
 * Exercises each report page of ReportActivity from tap to stored record. open sends the page
 * title as an intent extra, waits for the list, picks a room and waits until exactly three
 * children, including a named one, are shown. Each test then taps, swipes or picks within rows and
 * checks the effect in two places: the UI (counts, strike-through, toasts and dialogs) and the
 * store, read per child through records, daily and attendance. The UI writes to the store
 * asynchronously, so most store checks wait on a condition rather than asserting at once.
 */
package au.com.dortelio.carringtonchildcare.reports;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The report pages the staff task list opens in ReportActivity.
 */
public class ReportPagesTest extends ReportTestCase {

    /** Opens the page and picks the Babies Room (Liam, Noah and Jack). */
    private ReportActivity open(int page) {
        // Every test that works in the first room goes through here, so they all depend on the
        // three-row check in the overload below.
        return open(page, 1, "Noah Smith");
    }

    /** Opens the page and picks a room (1 Babies Room, 2 Toddlers Room) with this child. */
    private ReportActivity open(int page, int room, String child) {
        // The page is chosen by the text of its title, so the title resource is resolved to a
        // string before it goes into the extra.
        Intent intent = new Intent(context, ReportActivity.class).putExtra("intent_report_page", context.getString(page));
        ReportActivity activity = start(ReportActivity.class, intent);
        // Waiting for any row first means the rooms and children have loaded before the spinner is
        // touched. The second wait then needs exactly three rows including the given child, which
        // proves the room filter took effect.
        waitFor(() -> list(activity).getChildCount() > 0);
        ((Spinner) activity.findViewById(R.id.report_list_spn_room)).setSelection(room);
        waitFor(() -> list(activity).getChildCount() == 3 && hasRow(list(activity), child));
        return activity;
    }

    /**
     * The list is looked up on each call, so a wait lambda always reads the list view the activity
     * holds at that moment.
     */
    private static RecyclerView list(ReportActivity activity) {
        return activity.findViewById(R.id.report_list_recycler_view);
    }

    /** The child's daily information of today. */
    private JsonObject daily(String childId) {
        // Picks the record whose day, read as epoch milliseconds, falls on today's date in the
        // default time zone. get throws when no such record exists, so a missing record fails the
        // test instead of yielding null.
        return records("dailyinfo", childId).stream().filter(d -> LocalDate.now().equals(
                Instant.ofEpochMilli(Store.dateOf(d, "day")).atZone(ZoneId.systemDefault()).toLocalDate())).findFirst().get();
    }

    private JsonObject attendance(String childId) {
        // Yields the child's first attendance, or null when there is none, so a test can assert
        // that no sign-in was stored.
        return records("attendances", childId).isEmpty() ? null : records("attendances", childId).get(0);
    }

    @Test
    public void attendanceSignsAChildInThenOut() {
        ReportActivity activity = open(R.string.title_attendance);
        String count = text(activity, R.id.report_list_tv_child_count);
        // The count text is Total Today: #3, a newline, then In Centre: # and a number. The part
        // after the last # is the in-centre count; for example, In Centre: #1 gives 1.
        assertTrue(count.startsWith("Total Today: #3\nIn Centre: #"));
        int inCentre = Integer.parseInt(count.substring(count.lastIndexOf('#') + 1));

        // A tap on the row followed by confirm signs the child in. The in-centre count rises by
        // one, and the signed-in staff member is stored as the one who signed the child in.
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_attendance_report_ll));
        confirm();
        waitFor(() -> text(activity, R.id.report_list_tv_child_count).endsWith("#" + (inCentre + 1)));
        assertEquals("Sarah Jones", Store.str(attendance("child5"), "signinparent"));

        // A second tap and confirm on the same row signs the child out. The count returns to its
        // starting value and the sign-out time becomes positive.
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_attendance_report_ll));
        confirm();
        waitFor(() -> text(activity, R.id.report_list_tv_child_count).endsWith("#" + inCentre));
        assertTrue(Store.dateOf(attendance("child5"), "signout") > 0);
        waitFor(() -> context.getString(R.string.child_checked_out_successfully).equals(lastToast()));
    }

    @Test
    public void attendanceMarksAbsentAndMovesAChild() {
        ReportActivity activity = open(R.string.title_attendance);

        // Marking a child absent takes them out of today's total, from 3 to 2. The name is struck
        // through rather than the row being removed.
        swipe(list(activity), row(list(activity), "Noah Smith"));
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_attendance_btn_not_att));
        waitFor(() -> !records("nonattendances", "child3").isEmpty());
        waitFor(() -> text(activity, R.id.report_list_tv_child_count).startsWith("Total Today: #2"));
        TextView name = row(list(activity), "Noah Smith").findViewById(R.id.item_attendance_tv_name);
        assertTrue((name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        swipe(list(activity), row(list(activity), "Jack Wilson"));
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_attendance_btn_change_room));
        // The change-room dialog is reached through the root of its recycler view, so the room row
        // and the update button can both be found in it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_change_room_recycler_view).getRootView();
        click(row(dialog.findViewById(R.id.dialog_change_room_recycler_view), "Toddlers Room").findViewById(R.id.item_room_ll));
        click(dialog.findViewById(R.id.dialog_change_room_btn_update));
        // Success is judged by the child's roomid in the store becoming room2, followed by the
        // room-updated toast.
        waitFor(() -> "room2".equals(Store.str(store.find("children", "child5"), "roomid")));
        waitFor(() -> context.getString(R.string.attendance_room_updated).equals(lastToast()));
    }

    @Test
    public void attendanceShowsCommentsAndHandOver() {
        // Uses room position 2 because the child whose note is read belongs there. The dialog text
        // must contain both the comment and the hand-over instruction.
        ReportActivity activity = open(R.string.title_attendance, 2, "Ava Taylor");

        click(row(list(activity), "Ava Taylor").findViewById(R.id.child_attendance_tv_note));
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_allergies_txt)).getText().toString();
        assertTrue(shown.contains("Had a restless night") && shown.contains("Dad picks up at 4pm"));
    }

    @Test
    public void absentChildCannotBeSignedIn() {
        // A non-attendance dated today is added before the page opens, so the page loads this
        // child as absent.
        JsonObject absent = new JsonObject();
        absent.addProperty("childid", "child5");
        absent.addProperty("attendancedate", LocalDate.now().toString());
        store.add("nonattendances", absent);
        ReportActivity activity = open(R.string.title_attendance);

        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_attendance_report_ll));
        // Nothing is confirmed here. The alert shown must carry the not-attending message, and no
        // attendance may be created for the child.
        settle();

        assertEquals(context.getString(R.string.child_marked_not_attending),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(attendance("child5"));
    }

    @Test
    public void dailyInformationRecordsMorningTeaPortions() {
        ReportActivity activity = open(R.string.daily_info);

        pick(activity.findViewById(R.id.report_list_spn_filter), context.getString(R.string.morning_tea));
        pick(row(list(activity), "Liam Parker").findViewById(R.id.item_report_spn_portion), "All");
        pick(row(list(activity), "Noah Smith").findViewById(R.id.item_report_spn_portion), "Some");
        // Nothing is written to the store until the toolbar's right button saves the page.
        click(activity.findViewById(R.id.toolbar_btn_right));
        // Portions are stored as numbers, with the word kept as a note: All becomes 1 and Some
        // becomes 0.5.
        waitFor(() -> "1".equals(Store.str(daily("child1"), "morningtea")));

        assertEquals("All", Store.str(daily("child1"), "morningteanote"));
        assertEquals("0.5", Store.str(daily("child3"), "morningtea"));
        waitFor(() -> context.getString(R.string.msg_daily_info_recorded).equals(lastToast()));

        // Liam's profile shows it on today's page.
        ViewPager days = start(ChildDetailActivity.class, new Intent(context, ChildDetailActivity.class)
                .putExtra("intent_child_details", "child1")).findViewById(R.id.child_detail_viewpager);
        // The profile sets up its pages a moment after it opens.
        later(600);
        // Page 20 is taken as today's page. instantiateItem is asked on every check because that
        // page's fragment or its view may not exist until the pager has set its pages up.
        waitFor(() -> {
            View today = ((Fragment) days.getAdapter().instantiateItem(days, 20)).getView();
            return today != null && "All".equals(((TextView) today.findViewById(R.id.child_detail_tv_morning_note)).getText().toString());
        });
    }

    @Test
    public void dailySelectAllIsUncheckedWithoutWritingTheNextFilter() {
        // Ticks select all under the morning sunscreen filter, then switches to the afternoon
        // filter and saves. No record may then hold no for sunscreenpm, so changing the filter
        // must not write the afternoon field from the select-all box.
        ReportActivity activity = open(R.string.daily_info);
        Spinner filter = activity.findViewById(R.id.report_list_spn_filter);

        pick(filter, context.getString(R.string.daily_sunscreen_am));
        click(activity.findViewById(R.id.report_list_cb_all));
        pick(filter, context.getString(R.string.daily_sunscreen_pm));
        click(activity.findViewById(R.id.toolbar_btn_right));
        waitFor(() -> context.getString(R.string.msg_daily_info_recorded).equals(lastToast()));
        assertTrue(records("dailyinfo", "child1").stream().noneMatch(d -> "no".equals(Store.str(d, "sunscreenpm"))));
    }

    @Test
    public void dailyInformationRecordsWaterAndSleep() {
        ReportActivity activity = open(R.string.daily_info);

        pick(activity.findViewById(R.id.report_list_spn_filter), context.getString(R.string.water));
        // Two taps on add must leave a water count of 2 once the page is saved.
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_report_daily_btn_add));
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_report_daily_btn_add));
        click(activity.findViewById(R.id.toolbar_btn_right));
        waitFor(() -> Store.num(daily("child3"), "water") == 2);

        pick(activity.findViewById(R.id.report_list_spn_filter), context.getString(R.string.sleep_rest));
        // The sleep and woke buttons write at once, without the save button. String.valueOf turns
        // a missing value into the text null, so the wait keeps going instead of throwing.
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_report_daily_btn_sleep));
        waitFor(() -> String.valueOf(Store.str(daily("child3"), "sleeprest")).startsWith("Slept"));
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_report_daily_btn_woke));
        waitFor(() -> Store.str(daily("child3"), "sleeprest").contains("Woke"));
    }

    @Test
    public void bottlesForTwoChildren() {
        ReportActivity activity = open(R.string.title_bottle);

        // Liam's amount is picked, then cleared.
        Spinner liam = row(list(activity), "Liam Parker*").findViewById(R.id.item_report_bottle_spn);
        // Position 24 is picked and then position 0, so this child ends with no bottle. The settle
        // between the two lets the first pick reach the listener.
        liam.setSelection(24);
        settle();
        liam.setSelection(0);
        View noah = row(list(activity), "Noah Smith");
        ((Spinner) noah.findViewById(R.id.item_report_bottle_spn)).setSelection(24);
        ((EditText) noah.findViewById(R.id.item_report_bottle_edt_note)).setText("Drank well");
        View jack = row(list(activity), "Jack Wilson");
        ((Spinner) jack.findViewById(R.id.item_report_bottle_spn)).setSelection(18);
        ((EditText) jack.findViewById(R.id.item_report_bottle_edt_note)).setText("Sleepy");
        settle();
        click(activity.findViewById(R.id.toolbar_btn_right));
        // The last child's bottle appearing in the store is the signal that the save has finished.
        waitFor(() -> daily("child5").has("bottle"));

        // Spinner position 24 must be stored as an amount of 120 and position 18 as 90, each
        // together with its note.
        JsonObject bottle = daily("child3").getAsJsonArray("bottle").get(0).getAsJsonObject();
        assertEquals(120, Store.num(bottle, "amount"));
        assertEquals("Drank well", Store.str(bottle, "note"));
        assertEquals(90, Store.num(daily("child5").getAsJsonArray("bottle").get(0).getAsJsonObject(), "amount"));
        // The cleared pick must leave no bottle array at all for that child, not an empty entry.
        assertTrue(!daily("child1").has("bottle"));
        waitFor(() -> context.getString(R.string.recorded).equals(lastToast()));
    }

    @Test
    public void nappyChangesPerChildAndToday() {
        ReportActivity activity = open(R.string.nappy_changes);

        // Picking a type writes a nappy change at once; no save button is pressed on this page.
        pick(row(list(activity), "Liam Parker").findViewById(R.id.item_report_nappy_spn), "Wet");
        pick(row(list(activity), "Jack Wilson").findViewById(R.id.item_report_nappy_spn), "Soiled");
        waitFor(() -> records("nappychanges", "child5").size() == 1);
        List<JsonObject> liam = records("nappychanges", "child1");
        // The child's last change is read, which keeps the check valid even if earlier changes
        // exist.
        assertEquals("Wet", Store.str(liam.get(liam.size() - 1), "changeType"));
        assertEquals("Soiled", Store.str(records("nappychanges", "child5").get(0), "changeType"));

        // Tapping the name opens a dialog listing that child's changes. Only the one just made
        // should appear.
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_report_tv_name));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        RecyclerView changes = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_nappy_change_recycler_view);
        waitFor(() -> changes.getChildCount() == 1);
        assertTrue(hasRow(changes, "Soiled"));
    }

    @Test
    public void sleepCheckThenWoke() {
        ReportActivity activity = open(R.string.sleep_check);

        // One sleep check already exists for this child, so a tap makes two. The woke button then
        // adds a third, whose wake flag must be true.
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_report_sleep_ll));
        waitFor(() -> records("sleepchecks", "child5").size() == 2);
        click(row(list(activity), "Jack Wilson").findViewById(R.id.item_report_sleep_woke));
        waitFor(() -> records("sleepchecks", "child5").size() == 3);

        assertTrue(records("sleepchecks", "child5").get(2).get("wake").getAsBoolean());
        waitFor(() -> context.getString(R.string.msg_sleep_check_recorded).equals(lastToast()));
    }

    @Test
    public void sunscreenIsAppliedToTwoChildren() {
        ReportActivity activity = open(R.string.sunscreen_application);

        // Each tap records an application at once, credited to the signed-in staff member.
        click(row(list(activity), "Liam Parker").findViewById(R.id.item_report_sunscreen_ll));
        click(row(list(activity), "Noah Smith").findViewById(R.id.item_report_sunscreen_ll));
        waitFor(() -> records("sunscreens", "child3").size() == 1);

        assertEquals(1, records("sunscreens", "child1").size());
        assertEquals("Sarah Jones", Store.str(records("sunscreens", "child3").get(0), "staff"));
        waitFor(() -> context.getString(R.string.msg_sunscreen_recorded).equals(lastToast()));
    }
}
