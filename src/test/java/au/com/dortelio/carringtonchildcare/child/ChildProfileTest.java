/*
 * Checks a child's profile screen and what opens from it, against the store: the day pager, a note
 * and an attendance added by staff, goals and documents, and a new photo picked from the gallery
 * and cropped. dayText reads the text under an id on one pager page and gives an empty string
 * while that page has no view yet, so it can be polled until the page is built. Position 20 is
 * today and 19 the day before, as the titles checked here show; each test signs in a parent or
 * staff member and opens one child's profile.
 */
package au.com.dortelio.carringtonchildcare.child;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.childgoal.ChildGoalActivity;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

public class ChildProfileTest extends ChildTestCase {

    private static String dayText(ViewPager pager, int position, int id) {
        View view = page(pager, position).getView();
        return view == null ? "" : shownText(view.findViewById(id));
    }

    @Test
    public void profileShowsTodayAndPagesBackAndForward() {
        signIn("parent1");
        ChildDetailActivity profile = openProfile("child1");
        ViewPager pager = profile.findViewById(R.id.child_detail_viewpager);
        // The allergy text appearing marks that the child record has loaded, and only then are the
        // dob and title read.
        waitFor(() -> text(profile, R.id.child_detail_tv_allergy).equals("Peanuts"));
        long dob = Store.dateOf(store.find("children", "child1"), "dob");
        // The dob is shown as MMM dd, yyyy: a three-letter month, a zero-padded day and a
        // four-digit year.
        assertEquals(DateFormat.format("MMM dd, yyyy", dob).toString(), text(profile, R.id.child_detail_tv_dob));
        String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        assertEquals("Liam Parker - " + today, profileTitle(profile));

        // The pager must open on position 20, today's page.
        assertEquals(20, pager.getCurrentItem());
        waitFor(() -> dayText(pager, 20, R.id.child_detail_tv_sign_in_value).startsWith("Emma Parker ("));
        // A sleep shows as a tick with the centre's sleep check buttons, else as its time.
        assertTrue(page(pager, 20).getView().findViewById(R.id.child_detail_imv_sleep).getVisibility() == View.VISIBLE
                || dayText(pager, 20, R.id.child_detail_tv_sleep_value).equals("12:30 - 14:00"));
        assertTrue(dayText(pager, 20, R.id.child_detail_ll_nappy_list).contains("Wet"));
        assertEquals("Ate all his porridge", dayText(pager, 20, R.id.child_detail_tv_breakfast_note));

        // Paging back to 19 moves one day: its breakfast note is the earlier day's, the title's
        // date drops by one, and with no sign-in that day the value reads --.
        pager.setCurrentItem(19);
        waitFor(() -> dayText(pager, 19, R.id.child_detail_tv_breakfast_note).equals("Had toast and fruit"));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertEquals("Liam Parker - " + DateFormat.format("yyyy-MM-dd", yesterday), profileTitle(profile));
        assertEquals("--", dayText(pager, 19, R.id.child_detail_tv_sign_in_value));
        // Returning to 20 brings today's date back into the title, so the title follows the
        // current page.
        pager.setCurrentItem(20);
        assertEquals("Liam Parker - " + today, profileTitle(profile));
    }

    @Test
    public void leavingTheProfileBeforeItsPagesAreBuiltIsNoCrash() {
        signIn("parent1");
        // setup followed at once by pause, stop and destroy closes the screen right after it is
        // shown; 600 is then passed to later so delayed work can run, and the test passes if
        // nothing throws.
        Robolectric.buildActivity(ChildDetailActivity.class, new Intent(context, ChildDetailActivity.class)
                .putExtra("intent_child_details", "child1")).setup().pause().stop().destroy();
        later(600);
    }

    @Test
    public void staffAddANoteAndAddTheChildToTodaysAttendance() {
        signIn("staff1");
        ChildDetailActivity profile = openProfile("child5");
        ViewPager pager = profile.findViewById(R.id.child_detail_viewpager);
        waitFor(() -> profileTitle(profile).startsWith("Jack Wilson"));

        click(profile.findViewById(R.id.child_detail_imv_more));
        pickFromMenu("Add note");
        // The note dialog is the latest alert dialog once Add note has been picked from the more
        // menu.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_child_note_edt)).setText("Jack painted a rainbow.");
        click(dialog.findViewById(R.id.dialog_child_note_btn_ok));
        waitFor(() -> "Note added".equals(lastToast()));
        // The store must now hold the text under notes for child5, and today's note list must show
        // it.
        assertEquals("Jack painted a rainbow.", Store.str(store.where("notes", "childid", "child5").get(0), "notes"));
        waitFor(() -> dayText(pager, 20, R.id.child_detail_ll_note_list).contains("Jack painted a rainbow."));

        // child5 has no attendance today, so the add button is visible, and tapping it must record
        // one in room1.
        View add = page(pager, 20).getView().findViewById(R.id.check_detail_imv_add);
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        waitFor(() -> "Added to the attendance list".equals(lastToast()));
        assertEquals("room1", Store.str(store.where("attendances", "childid", "child5").get(0), "roomid"));
    }

    @Test
    public void aChildSignedInAtTheKioskShowsItsSignInAndIsNotAddedTwice() {
        signIn("staff1");
        ChildDetailActivity profile = openProfile("child3");
        ViewPager pager = profile.findViewById(R.id.child_detail_viewpager);
        // child3 was signed in by James Smith, so the add button is INVISIBLE; the click still
        // reaches its handler, which must answer with err_child_already_attending and leave
        // exactly one attendance.
        waitFor(() -> dayText(pager, 20, R.id.child_detail_tv_sign_in_value).startsWith("James Smith ("));
        View add = page(pager, 20).getView().findViewById(R.id.check_detail_imv_add);
        assertEquals(View.INVISIBLE, add.getVisibility());
        click(add);
        waitFor(() -> context.getString(R.string.err_child_already_attending).equals(lastToast()));
        assertEquals(1, store.where("attendances", "childid", "child3").size());
    }

    @Test
    public void goalsPageThroughAndDocumentsOpen() {
        signIn("parent1");
        ChildDetailActivity profile = openProfile("child1");
        waitFor(() -> text(profile, R.id.child_detail_tv_allergy).equals("Peanuts"));

        click(profile.findViewById(R.id.child_detail_imv_more));
        pickFromMenu("Child goals");
        Activity goals = next(profile);
        assertEquals(ChildGoalActivity.class, goals.getClass());
        ViewPager goalPager = goals.findViewById(R.id.child_goal_view_pager);
        // The goal pages start at Term 2 on page 0 and Term 1 on page 1, and the toolbar title
        // follows the page shown.
        waitFor(() -> text(goals, R.id.toolbar_txt_title).equals("Term 2 goals"));
        assertEquals("Say twenty words", ((TextView) page(goalPager, 0).getView().findViewById(R.id.child_goal_tv_goal1)).getText().toString());
        goalPager.setCurrentItem(1);
        assertEquals("Term 1 goals", text(goals, R.id.toolbar_txt_title));
        assertEquals("Use a spoon at meal times", ((TextView) page(goalPager, 1).getView().findViewById(R.id.child_goal_tv_goal2)).getText().toString());

        click(profile.findViewById(R.id.child_detail_imv_more));
        pickFromMenu("Documents");
        Activity documents = next(profile);
        assertEquals(ChildDocumentActivity.class, documents.getClass());
        RecyclerView list = documents.findViewById(R.id.child_document_recycler_view);
        // The two documents are a PDF and an image, handled differently below.
        waitFor(() -> rows(list).size() == 2);
        // Measured and laid out by hand at 480 by 800 so both rows are attached children before
        // getChildAt is used to click them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(0).findViewById(R.id.item_child_document));
        // The PDF opens with ACTION_VIEW on its URL, while the image goes to PreviewActivity.
        Intent pdf = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("enrolment.pdf"));
        click(list.getChildAt(1).findViewById(R.id.item_child_document));
        Intent image = shadowOf(documents).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), image.getComponent().getClassName());
        // The image URL may sit in any extra, so the whole intent URI is searched; the extras'
        // keys become the failure message.
        assertTrue(Arrays.toString(image.getExtras().keySet().toArray()), image.toUri(0).contains("immunisation.jpg"));
    }

    @Test
    public void staffChangeTheChildsPhoto() throws Exception {
        signIn("staff1");
        ChildDetailActivity profile = openProfile("child3");
        waitFor(() -> profileTitle(profile).startsWith("Noah Smith"));
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(profile.findViewById(R.id.child_detail_btn_edit));
        // Item 1 of the edit dialog is the choice that must start ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = new File(context.getCacheDir(), "picked.png");
        writePng(picked);
        // The gallery result points at a real PNG in the cache, and the next started activity is
        // then taken as the crop.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The test writes the crop's output itself to the file Utilities.createFile gives for
        // image.jpg, since no crop screen runs, and returns an empty result intent.
        writePng(new File(Utilities.createFile(profile, "image.jpg", false).getPath()));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());

        waitFor(() -> "Uploaded".equals(lastToast()));
        String picture = Store.str(store.find("children", "child3"), "picture");
        // After the upload the child's picture in the store must end with the children folder path
        // and child3.png; the value itself is the failure message.
        assertTrue(picture, picture.endsWith("/sampledaycare/children/child3.png"));
    }
}
