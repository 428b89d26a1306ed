/*
 * Seeds the stub store with staff1's sleep checks, a nappy change and a sign-out status, plus
 * another user's nappy change. It then opens the stats screen from the task list and checks its
 * counts and log line. Expected counts are taken from the store itself, so seed records already
 * there are counted too.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;
import au.com.dortelio.carringtonchildcare.ui.stats.StatsActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

public class StatsTest extends AppTestCase {
    @Test
    public void staffSeesTheirOwnCountsFromTheTaskList() {
        signIn("staff1");
        // "sleepchecks" appears twice, so staff1 gets two new sleep checks and one new nappy
        // change.
        for (String coll : new String[]{"sleepchecks", "sleepchecks", "nappychanges"}) {
            JsonObject record = new JsonObject();
            record.addProperty("childid", "child1");
            record.addProperty("byid", "staff1");
            store.add(coll, record);
        }
        // A nappy change by admin1, which must not appear in staff1's count.
        JsonObject other = new JsonObject();
        other.addProperty("byid", "admin1");
        store.add("nappychanges", other);
        JsonObject status = new JsonObject();
        status.addProperty("staffid", "staff1");
        status.addProperty("roomname", "Babies Room");
        status.addProperty("status", "signout");
        store.add("staffstatus", status);
        // The expected post count covers only non-draft media by staff1, so drafts must not be
        // counted.
        long posts = store.filter("media", p -> "staff1".equals(Store.str(p, "userid")) && !Store.bool(p, "draft")).size();

        ReportListingActivity listing = start(ReportListingActivity.class);
        // With a signout as staff1's status, the task list shows them as not signed in anywhere.
        waitFor(() -> "Currently not signed in anywhere".equals(text(listing, R.id.report_listing_tv_room)));
        click(listing.findViewById(R.id.report_listing_imv_stats));
        StatsActivity stats = (StatsActivity) next(listing);
        waitFor(() -> ("Posts: " + posts).equals(text(stats, R.id.stats_tv_posts)));
        assertEquals("Sleep checks: " + store.where("sleepchecks", "byid", "staff1").size(), text(stats, R.id.stats_tv_sleep_checks));
        assertEquals("Nappy changes: " + store.where("nappychanges", "byid", "staff1").size(), text(stats, R.id.stats_tv_nappy_changes));
        // The log line reads room name, status and a bracketed date. The seeded record has no
        // statusdate, so the brackets are empty.
        assertEquals("Babies Room - signout ()", ((TextView) ((LinearLayout) stats.findViewById(R.id.stats_ll_logs)).getChildAt(0)).getText().toString());
    }
}
