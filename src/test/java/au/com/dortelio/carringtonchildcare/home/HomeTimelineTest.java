/*
 * Drives the home tab's timeline with Robolectric against seed data held in the stub server's
 * store. Each test signs in as a seeded user, opens home and acts on rows of the timeline
 * RecyclerView through helpers shared with HomeTestCase. Because loading is asynchronous, every
 * check that depends on a fetch is wrapped in waitFor. Many tests then read the store as well, so
 * an action only passes when the server-side record changed along with the list. Dialog contents
 * are read through dialogList, which only sees the latest dialog while it is still showing.
 */
package au.com.dortelio.carringtonchildcare.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.home.HomeFragment;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import stubserver.Store;

/**
 * The home tab's timeline: paging, filters, likes, the likers and tagged dialogs, deleting and
 * pinning posts.
 */
public class HomeTimelineTest extends HomeTestCase {

    /**
     * Sign-in comes before the activity is built, and the extra makes MainActivity open on the
     * task list.
     */
    @Test
    public void homeTabOpensTheTimelineFromTheTaskListAndIsThenReselected() {
        signIn("staff1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("intent_select_task_from_login", true)).setup();
        MainActivity act = main.get();
        // Waiting for the task list first makes the home tap below a real switch of tabs rather
        // than a no-op.
        waitFor(() -> act.findViewById(R.id.report_listing_recycler_view) != null);

        click(act.findViewById(R.id.main_bottom_btn_home));
        waitFor(() -> timeline(act) != null && count(timeline(act)) > 0);
        // The fragment and back stack depth are captured so a second home tap can be shown to
        // reuse the same HomeFragment and to push no new entry.
        HomeFragment home = homeFragment(timeline(act));
        int depth = act.getSupportFragmentManager().getBackStackEntryCount();
        click(act.findViewById(R.id.main_bottom_btn_home));
        idle();
        assertSame(home, homeFragment(timeline(act)));
        assertEquals(depth, act.getSupportFragmentManager().getBackStackEntryCount());
        main.pause().stop();
    }

    @Test
    public void scrollsTwentyAPageLoadsMoreAndRefreshes() {
        RecyclerView list = timeline(openHome("staff1"));
        assertEquals(20, count(list));
        assertEquals("Mark Lee", name(row(list, 0)));

        // Scrolling to the last of the 20 loaded rows asks for the next page, which brings 16 more
        // rows.
        list.scrollToPosition(19);
        // 25 seed posts and 11 more of this area's seed, the admin's draft left out.
        waitFor(() -> count(list) == 36);

        // The seeded post is deep-copied so post05 itself is left untouched. The copy gets a new
        // id and the current time, which makes it the newest post. The check below still looks for
        // it at index 1, not 0.
        JsonObject post = store.find("media", "post05").deepCopy();
        post.add("_id", Store.oid("post99"));
        post.addProperty("post", "Fresh from the garden.");
        post.add("dateadded", Store.date(System.currentTimeMillis()));
        store.add("media", post);
        list.scrollToPosition(0);
        // onRefresh is called directly instead of through a swipe. The count going back to 20
        // shows that a refresh reloads only the first page.
        homeFragment(list).onRefresh();
        waitFor(() -> count(list) == 20 && text(row(list, 1)).equals("Fresh from the garden."));
    }

    @Test
    public void filtersByPopularDraftsRoomAndAuthor() {
        RecyclerView list = timeline(openHome("admin1"));
        View home = homeFragment(list).getView();
        View filter = home.findViewById(R.id.toolbar_btn_filter);
        // The filter button is not visible at once, so the test waits for it before tapping.
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        click(filter);
        chooseMenuItem("Popular");
        // Popular has 5 posts, and post08 comes first.
        waitFor(() -> count(list) == 5 && text(row(list, 0)).equals(post("post08")));
        assertEquals("Popular", title(home));

        click(filter);
        chooseMenuItem("Drafts");
        // Drafts shows the admin's single draft, post26.
        waitFor(() -> count(list) == 1 && text(row(list, 0)).equals(post("post26")));

        click(filter);
        chooseMenuItem("Toddlers Room");
        waitFor(() -> count(list) == 11);
        assertEquals("Toddlers Room", title(home));

        // Tapping the avatar on post13 filters the list by that post's author. The title becomes
        // the author's name, and the author's two posts are listed with post01 first.
        click(row(list, indexOf(list, post("post13"))).findViewById(R.id.item_home_imv_avatar));
        waitFor(() -> count(list) == 2);
        assertEquals("Mark Lee", title(home));
        assertEquals(post("post01"), text(row(list, 0)));
        assertEquals(post("post13"), text(row(list, 1)));
    }

    @Test
    public void likesAPostByTapAndByDoubleTapOnItsImage() {
        RecyclerView list = timeline(openHome("parent1"));
        View row = row(list, indexOf(list, post("post05")));
        // Tapping the like count adds exactly parent1 to likedby, and the shown count becomes "1".
        click(row.findViewById(R.id.item_home_tv_likes));
        waitFor(() -> likes(list, "post05").equals("1"));
        assertEquals(List.of("parent1"), Store.strs(store.find("media", "post05"), "likedby"));

        View image = row(list, indexOf(list, post("post04"))).findViewById(R.id.item_media_imv);
        // Two quick taps on the image count as a double tap. The count ends at "1", so the second
        // tap does not undo the like.
        click(image);
        click(image);
        waitFor(() -> likes(list, "post04").equals("1"));
        assertEquals(List.of("parent1"), Store.strs(store.find("media", "post04"), "likedby"));
    }

    @Test
    public void showsWhoLikedAPostAndItsTaggedChildren() {
        Activity home = openHome("staff1");
        RecyclerView list = timeline(home);
        // The info button opens a dialog whose row 0 is a "Likes" header.
        click(row(list, indexOf(list, post("post08"))).findViewById(R.id.item_home_btn_info));
        waitFor(() -> dialogList() != null);
        RecyclerView likes = dialogList();
        assertEquals("Likes", ((TextView) row(likes, 0).findViewById(R.id.item_timeline_info_tv_header)).getText().toString());
        // The names are read only after the header row is tapped, starting from index 1 to skip
        // the header. The expected order is Emma Parker, Sarah Jones, Mark Lee.
        click(row(likes, 0));
        List<String> names = new ArrayList<>();
        for (int i = 1; i < count(likes); i++) {
            names.add(((TextView) row(likes, i).findViewById(R.id.item_timeline_info_tv_name)).getText().toString());
        }
        assertEquals(List.of("Emma Parker", "Sarah Jones", "Mark Lee"), names);
        // The likes dialog is closed first, so the next dialogList call reads the tagged dialog.
        ShadowAlertDialog.getLatestDialog().dismiss();
        idle();

        click(row(list, indexOf(list, post("post02"))).findViewById(R.id.item_home_tv_tag));
        // The list is read without waiting, so the tagged dialog must be showing as soon as the
        // click returns.
        RecyclerView tagged = dialogList();
        assertEquals(2, count(tagged));
        assertEquals("Liam Parker", ((TextView) row(tagged, 0).findViewById(R.id.item_likes_tv_name)).getText().toString());
        assertEquals("Noah Smith", ((TextView) row(tagged, 1).findViewById(R.id.item_likes_tv_name)).getText().toString());
    }

    @Test
    public void staffDeletesTheirPost() {
        RecyclerView list = timeline(openHome("staff1"));
        click(row(list, indexOf(list, post("post02"))).findViewById(R.id.item_home_imv_options));
        chooseMenuItem("Delete");
        // Delete only takes effect after the confirm dialog's positive button is pressed.
        // Afterwards the store no longer has the post and the list no longer shows it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Post deleted".equals(lastToast()));
        assertNull(store.find("media", "post02"));
        assertEquals(-1, indexOf(list, post("post02")));
    }

    @Test
    public void adminPinsAndUnpinsAPost() {
        RecyclerView list = timeline(openHome("admin1"));
        click(row(list, indexOf(list, post("post05"))).findViewById(R.id.item_home_imv_options));
        // Pinning moves post05 to row 0 and sets pinned in the store. Unpinning clears the flag
        // and brings post01 back to the top.
        chooseMenuItem("Pin");
        waitFor(() -> "Post pinned".equals(lastToast()) && text(row(list, 0)).equals(post("post05")));
        assertTrue(Store.bool(store.find("media", "post05"), "pinned"));

        click(row(list, 0).findViewById(R.id.item_home_imv_options));
        chooseMenuItem("Unpin");
        waitFor(() -> "Post unpinned".equals(lastToast()) && text(row(list, 0)).equals(post("post01")));
        assertFalse(Store.bool(store.find("media", "post05"), "pinned"));
    }

    @Test
    public void onlyAdminsAreOfferedPinAndNoOneOptionsOnOthersPosts() {
        RecyclerView list = timeline(openHome("staff1"));
        // staff1 is offered Delete on post05 but not Pin.
        click(row(list, indexOf(list, post("post05"))).findViewById(R.id.item_home_imv_options));
        assertTrue(menuShows("Delete"));
        assertFalse(menuShows("Pin"));
        // Row 0 is Mark Lee's post, as the paging test shows for staff1, and its options button is
        // GONE.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_home_imv_options).getVisibility());
    }

    /** The list in the dialog showing last, or null. */
    private static RecyclerView dialogList() {
        // The method returns null while no dialog is up or the last one was dismissed, so waitFor
        // can poll on it. Otherwise it gives the RecyclerView found in the dialog's decor view.
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), RecyclerView.class);
    }
}
