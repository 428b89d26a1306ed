/*
 * Drives the detail screens through the helpers of ReportTestCase. open starts an activity and
 * waits until its list shows a known row. delete swipes that row open, taps its delete button,
 * confirms the dialog and checks that the row has left the list. Each delete test then waits for
 * the record to leave the store, so the deletion is proven on the data and not only on screen. The
 * daily information screen is checked instead by counting child rows before and after a room is
 * picked, and comparing that count with the store.
 */
package au.com.dortelio.carringtonchildcare.reports;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.bottlesdetail.BottleDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.dailyinfodetail.DailyInfoDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.nappydetails.NappyDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails.SleepCheckDetailsActivity;
import au.com.dortelio.carringtonchildcare.ui.sunscreendetail.SunscreenDetailActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The detail screens the task list's detail icons open: today's records, and deleting one by
 * swiping its row open and confirming.
 */
public class ReportDetailsTest extends ReportTestCase {

    /**
     * The list is filled after the activity starts. Waiting until the given text shows means
     * callers never search rows that are not bound yet.
     */
    private RecyclerView open(Class<? extends Activity> screen, String shown) {
        Activity activity = start(screen);
        RecyclerView list = activity.findViewById(R.id.report_details_recycler_view);
        waitFor(() -> hasRow(list, shown));
        return list;
    }

    /** Swipes open the row showing this text, taps its delete button and confirms. */
    private void delete(RecyclerView list, String shown) {
        // The row is looked up again after the swipe, so the click reaches whichever view shows
        // the text then. Every detail screen here is expected to use the delete button id of the
        // nappy item.
        swipe(list, row(list, shown));
        click(row(list, shown).findViewById(R.id.item_nappy_btn_delete));
        confirm();
        assertTrue(!hasRow(list, shown));
    }

    @Test
    public void nappyChangeIsDeleted() {
        RecyclerView list = open(NappyDetailActivity.class, "Dry");
        assertTrue(hasRow(list, "Noah Smith"));

        delete(list, "Dry");
        // This waits on the store, not the list, so the test proves the record itself was removed.
        waitFor(() -> store.find("nappychanges", "nappy1") == null);
        // Noah had no other change, so his header goes too.
        waitFor(() -> !hasRow(list, "Noah Smith"));
    }

    @Test
    public void bottleIsDeleted() {
        RecyclerView list = open(BottleDetailActivity.class, "120 mls");
        assertTrue(hasRow(list, "Mia Parker"));

        delete(list, "120 mls");
        // A bottle is not its own record but an element of the bottle array inside a daily
        // information record. Deleting it empties that array rather than removing a document.
        waitFor(() -> store.find("dailyinfo", "daily2").getAsJsonArray("bottle").size() == 0);
    }

    @Test
    public void sleepCheckIsDeleted() {
        RecyclerView list = open(SleepCheckDetailsActivity.class, "Jack Wilson");
        assertTrue(hasRow(list, "Babies Room"));

        // Rows on this screen are matched by the staff name they show, so the row deleted is the
        // one recorded by the signed-in staff member.
        delete(list, "Sarah Jones");
        waitFor(() -> store.find("sleepchecks", "sleep1") == null);
    }

    @Test
    public void sunscreenIsDeleted() {
        RecyclerView list = open(SunscreenDetailActivity.class, "Olivia Brown");
        assertTrue(hasRow(list, "Toddlers Room"));

        delete(list, "Sarah Jones");
        waitFor(() -> store.find("sunscreens", "sun1") == null);
    }

    @Test
    public void dailyInformationByRoom() {
        Activity activity = start(DailyInfoDetailActivity.class);
        LinearLayout children = activity.findViewById(R.id.view_daily_detail_ll_child);
        waitFor(() -> children.getChildCount() == 6);

        ((Spinner) activity.findViewById(R.id.view_daily_detail_spn_room)).setSelection(2);
        // Six child rows show before a room is picked. Selecting spinner position 2 narrows them
        // to three. The store must hold exactly three daily records with roomid room2, which ties
        // the shown count to the data.
        waitFor(() -> children.getChildCount() == 3);
        assertEquals(3, store.all("dailyinfo").stream().filter(d -> "room2".equals(Store.str(d, "roomid"))).count());
    }
}
