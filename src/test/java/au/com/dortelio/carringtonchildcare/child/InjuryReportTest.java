/*
 * Drives the injury report screens against the stub server's store. In one path, a staff member
 * opens a child's profile, creates a report from its more menu, retags it to another child and
 * sends it. In the other, a parent acknowledges a report that already exists. Each test fills the
 * screen, presses the toolbar send button, runs the started upload services with runServices, and
 * then checks the stored JSON, the last toast or whether the screen finished. The acknowledgement
 * tests share openReports and acknowledge, which fill the first pager page before it is signed and
 * sent.
 */
package au.com.dortelio.carringtonchildcare.child;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.injuryreport.InjuryReportActivity;
import au.com.dortelio.carringtonchildcare.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

public class InjuryReportTest extends ChildTestCase {

    @Test
    public void tagListShortensANameWithASpareSpace() {
        signIn("staff1");
        // The store is edited before the screen starts, so the tag list gets the padded name on
        // its first fetch.
        store.find("children", "child3").addProperty("firstname", "Noah ");
        RecyclerView people = start(TagPeopleActivity.class).findViewById(R.id.tag_people_recycler_view);
        // The list fills from a server fetch, so the test waits until all eight children of the
        // fixture are listed before reading any row.
        waitFor(() -> rows(people).size() == 8);
        assertTrue(rows(people).stream().anyMatch(row -> row.startsWith("Noah S")));
    }

    @Test
    public void staffCreateAReportThatTheChildsReportsThenShow() throws Exception {
        signIn("staff1");
        ChildDetailActivity profile = openProfile("child3");
        // The profile title is filled by a fetch, so the test waits for it before using the more
        // menu.
        waitFor(() -> profileTitle(profile).startsWith("Noah Smith"));
        click(profile.findViewById(R.id.child_detail_imv_more));
        pickFromMenu("Create injury report");
        Activity report = next(profile);
        assertEquals(InjuryReportActivity.class, report.getClass());
        // The report screen opens with the profile's child already tagged.
        assertEquals("Noah Smith", text(report, R.id.injury_report_tv_tag));

        // The child was Jack, not Noah: tag him instead.
        click(report.findViewById(R.id.injury_report_rl_tag));
        Activity tag = next(report);
        RecyclerView people = tag.findViewById(R.id.tag_people_recycler_view);
        waitFor(() -> rows(people).size() == 8);
        // Measuring and laying out give the list real bounds, so findViewHolderForAdapterPosition
        // returns holders. The 4000 pixel height lays out all eight rows at once.
        people.measure(0, 0);
        people.layout(0, 0, 480, 4000);
        assertTrue(shownText(people.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_people_tv_name)).startsWith("Noah S"));
        // Position 2 is the child that came tagged, and position 3 is the new one. After both taps
        // only the new child is left tagged, as the tag text check below shows.
        click(people.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_people_ll));
        click(people.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_people_ll));
        click(tag.findViewById(R.id.toolbar_btn_right));
        // Robolectric does not pass a result back on its own, so the tag screen's result code and
        // intent are handed to the report along with the intent that started the tag screen.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                shadowOf(tag).getResultCode(), shadowOf(tag).getResultIntent());
        assertEquals("Jack Wilson", text(report, R.id.injury_report_tv_tag));

        type(report, R.id.injury_report_edt_incident_date, "2026/03/05 09:40 AM");
        type(report, R.id.injury_report_edt_incident_loc, "Climbing frame");
        type(report, R.id.injury_report_edt_incident_activity, "Outdoor play");
        type(report, R.id.injury_report_edt_incident_cause, "Slipped on the ladder");
        LinearLayout checklist = report.findViewById(R.id.injury_report_check_list_ll);
        ((CheckBox) checklist.getChildAt(1).findViewById(R.id.injury_check_box)).setChecked(true);
        type(report, R.id.injury_report_edt_action_detail, "Ice pack for ten minutes");
        type(report, R.id.injury_report_edt_noti_parent, "James Smith");
        type(report, R.id.injury_report_edt_noti_parent_date, "2026/03/05 10:00 AM");
        type(report, R.id.injury_report_edt_witness_name, "Mark Lee");
        // Both signatures are drawn. Each is stored as a link on the stub server rather than as
        // image data.
        sign(report.findViewById(R.id.injury_report_staff_sign));
        sign(report.findViewById(R.id.injury_report_witness_sign));
        click(report.findViewById(R.id.injury_report_rl_media));
        // Tapping the media row starts the camera screen flagged for injury mode. The picture
        // comes back as a one-item list under the media extra.
        Intent camera = shadowOf(report).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("intent_is_from_injury", false));
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", photo("graze.png")));
        // On this screen toolbar_btn_filter is the send button.
        click(report.findViewById(R.id.toolbar_btn_filter));
        // runServices keeps running started services until none are left, so a service started by
        // an earlier one's answer is counted too. Three are expected in all.
        assertEquals(3, runServices(report));
        waitFor(() -> "Injury report added".equals(lastToast()));

        // The record is stored under the child tagged last, not the one whose profile opened the
        // report. Its staff name is the signed-in staff member's.
        JsonObject saved = store.where("injuries", "ChildId", "child5").get(0);
        assertEquals("Climbing frame", Store.str(saved, "Location"));
        assertEquals("[\"Bruise\"]", saved.get("Affected").toString());
        assertEquals("Sarah Jones", Store.str(saved, "staffname"));
        assertTrue(Store.str(saved, "PersonCompletingSignature").startsWith("http://127.0.0.1:18080/"));
        assertTrue(Store.str(saved, "WitnessSignature").startsWith("http://127.0.0.1:18080/"));
        assertTrue(Store.str(saved, "MediaUrl").endsWith(".png"));
        // A successful send finishes the report screen.
        assertTrue(report.isFinishing());

        // Opens the reports screen straight for the retagged child, to check that the new record
        // reads back.
        Activity reports = start(InjuryDetailActivity.class, new Intent(context, InjuryDetailActivity.class)
                .putExtra("intent_injury_child", "child5").putExtra("intent_injury_child_name", "Jack Wilson"));
        ViewPager pager = reports.findViewById(R.id.injury_detail_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        View page = page(pager, 0).getView();
        assertEquals("Climbing frame", shownText(page.findViewById(R.id.injury_detail_tv_incident_loc)));
        // A visible first media slot shows that the uploaded picture came back with the report.
        assertEquals(View.VISIBLE, page.findViewById(R.id.item_media_imv_collection_1).getVisibility());
    }
    /**
     * Signs in as the parent and opens their child's reports, waiting until the pager has an
     * adapter. The tests then read page 0, whose record the store holds as injury01.
     */
    private InjuryDetailActivity openReports() {
        signIn("parent1");
        Intent intent = new Intent(context, InjuryDetailActivity.class)
                .putExtra("intent_injury_child", "child1").putExtra("intent_injury_child_name", "Liam Parker");
        InjuryDetailActivity reports = start(InjuryDetailActivity.class, intent);
        ViewPager pager = reports.findViewById(R.id.injury_detail_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return reports;
    }

    /** Emma's name and acknowledgement, not yet signed. */
    private static void acknowledge(View page) {
        ((EditText) page.findViewById(R.id.injury_detail_edt_parent)).setText("Emma Parker");
        ((Spinner) page.findViewById(R.id.injury_detail_selector_parent_ack)).setSelection(1);
    }

    @Test
    public void parentAcknowledgeAReport() {
        InjuryDetailActivity reports = openReports();
        View page = page(reports.findViewById(R.id.injury_detail_viewpager), 0).getView();
        assertEquals("Sand pit", shownText(page.findViewById(R.id.injury_detail_tv_incident_loc)));

        acknowledge(page);
        // The parental signature is what lets the send go ahead, as the last test in this class
        // shows.
        sign((SignatureView) page.findViewById(R.id.injury_detail_parental_sign));
        click(reports.findViewById(R.id.toolbar_btn_filter));
        // The acknowledgement is sent by one service.
        assertEquals(1, runServices(reports));
        waitFor(() -> "Incident report updated".equals(lastToast()));

        JsonObject injury = store.find("injuries", "injury01");
        assertEquals("Emma Parker", Store.str(injury, "ParentName"));
        // The update must keep the report's incident type alongside the new parent fields.
        assertEquals("Injury", Store.str(injury, "IncidentType"));
        assertTrue(Store.str(injury, "ParentSignature").startsWith("http://127.0.0.1:18080/"));
        // After the send, the page's acknowledgement sentence begins with the entered parent name.
        assertTrue(shownText(page.findViewById(R.id.injury_detail_tv_parent_text)).startsWith("I Emma Parker "));
        // Opened again, the acknowledged report offers no send button.
        assertEquals(View.INVISIBLE, openReports().findViewById(R.id.toolbar_btn_filter).getVisibility());
    }

    @Test
    public void aRefusedAcknowledgementIsSentOnTheNextTry() {
        InjuryDetailActivity reports = openReports();
        View page = page(reports.findViewById(R.id.injury_detail_viewpager), 0).getView();
        acknowledge(page);
        sign((SignatureView) page.findViewById(R.id.injury_detail_parental_sign));
        // Ends the parent's session on the stub server while the app still holds it, so the next
        // upload is refused.
        store.logout("parent1");
        click(reports.findViewById(R.id.toolbar_btn_filter));
        assertEquals(1, runServices(reports));
        // A fixed wait lets the refused answer arrive before the store is checked for no change.
        later(500);
        assertNull(Store.str(store.find("injuries", "injury01"), "ParentName"));

        signIn("parent1");
        // Nothing is filled in again: the same name, choice and signature must go out on this
        // second press.
        click(reports.findViewById(R.id.toolbar_btn_filter));
        assertEquals(1, runServices(reports));
        waitFor(() -> "Emma Parker".equals(Store.str(store.find("injuries", "injury01"), "ParentName")));
    }

    @Test
    public void anAcknowledgementWithoutASignatureIsNotSent() {
        InjuryDetailActivity reports = openReports();
        View page = page(reports.findViewById(R.id.injury_detail_viewpager), 0).getView();
        acknowledge(page);
        click(reports.findViewById(R.id.toolbar_btn_filter));

        assertEquals("Please sign first", lastToast());
        assertNull(shadowOf(reports).getNextStartedService());
        assertNull(Store.str(store.find("injuries", "injury01"), "ParentName"));
    }
}
