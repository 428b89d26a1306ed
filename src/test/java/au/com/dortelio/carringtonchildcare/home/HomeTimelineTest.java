package au.com.dortelio.carringtonchildcare.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import stubserver.Store;

/**
 * The home tab's timeline: paging, filters, likes, the likers and tagged dialogs, deleting and
 * pinning posts.
 */
public class HomeTimelineTest extends AppTestCase {

    @Test
    public void scrollsTwentyAPageLoadsMoreAndRefreshes() {
        RecyclerView list = timeline(openHome("staff1"));
        assertEquals(20, count(list));
        assertEquals("Mark Lee", name(row(list, 0)));

        list.scrollToPosition(19);
        // 25 seed posts and 11 more of this area's seed, the admin's draft left out.
        waitFor(() -> count(list) == 36);

        JsonObject post = store.find("media", "post05").deepCopy();
        post.add("_id", Store.oid("post99"));
        post.addProperty("post", "Fresh from the garden.");
        post.add("dateadded", Store.date(System.currentTimeMillis()));
        store.add("media", post);
        list.scrollToPosition(0);
        homeFragment(list).onRefresh();
        waitFor(() -> count(list) == 20 && text(row(list, 1)).equals("Fresh from the garden."));
    }

    @Test
    public void filtersByPopularDraftsRoomAndAuthor() {
        RecyclerView list = timeline(openHome("admin1"));
        View home = homeFragment(list).getView();
        View filter = home.findViewById(R.id.toolbar_btn_filter);
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        click(filter);
        chooseMenuItem("Popular");
        waitFor(() -> count(list) == 5 && text(row(list, 0)).equals(post("post08")));
        assertEquals("Popular", title(home));

        click(filter);
        chooseMenuItem("Drafts");
        waitFor(() -> count(list) == 1 && text(row(list, 0)).equals(post("post26")));

        click(filter);
        chooseMenuItem("Toddlers Room");
        waitFor(() -> count(list) == 11);
        assertEquals("Toddlers Room", title(home));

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
        click(row.findViewById(R.id.item_home_tv_likes));
        waitFor(() -> likes(list, "post05").equals("1"));
        assertEquals(List.of("parent1"), Store.strs(store.find("media", "post05"), "likedby"));

        View image = row(list, indexOf(list, post("post04"))).findViewById(R.id.item_media_imv);
        click(image);
        click(image);
        waitFor(() -> likes(list, "post04").equals("1"));
        assertEquals(List.of("parent1"), Store.strs(store.find("media", "post04"), "likedby"));
    }

    @Test
    public void showsWhoLikedAPostAndItsTaggedChildren() {
        Activity home = openHome("staff1");
        RecyclerView list = timeline(home);
        click(row(list, indexOf(list, post("post08"))).findViewById(R.id.item_home_btn_info));
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        RecyclerView likes = find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals("Likes", ((TextView) row(likes, 0).findViewById(R.id.item_timeline_info_tv_header)).getText().toString());
        click(row(likes, 0));
        List<String> names = new ArrayList<>();
        for (int i = 1; i < count(likes); i++) {
            names.add(((TextView) row(likes, i).findViewById(R.id.item_timeline_info_tv_name)).getText().toString());
        }
        assertEquals(List.of("Emma Parker", "Sarah Jones", "Mark Lee"), names);
        ShadowAlertDialog.getLatestDialog().dismiss();

        click(row(list, indexOf(list, post("post02"))).findViewById(R.id.item_home_tv_tag));
        RecyclerView tagged = find(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, count(tagged));
        assertEquals("Liam Parker", ((TextView) row(tagged, 0).findViewById(R.id.item_likes_tv_name)).getText().toString());
        assertEquals("Noah Smith", ((TextView) row(tagged, 1).findViewById(R.id.item_likes_tv_name)).getText().toString());
    }

    @Test
    public void staffDeletesTheirPost() {
        RecyclerView list = timeline(openHome("staff1"));
        click(row(list, indexOf(list, post("post02"))).findViewById(R.id.item_home_imv_options));
        chooseMenuItem("Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Post deleted".equals(lastToast()));
        assertNull(store.find("media", "post02"));
        assertEquals(-1, indexOf(list, post("post02")));
    }

    @Test
    public void adminPinsAndUnpinsAPost() {
        RecyclerView list = timeline(openHome("admin1"));
        click(row(list, indexOf(list, post("post05"))).findViewById(R.id.item_home_imv_options));
        chooseMenuItem("Pin");
        waitFor(() -> "Post pinned".equals(lastToast()) && text(row(list, 0)).equals(post("post05")));
        assertTrue(Store.bool(store.find("media", "post05"), "pinned"));

        click(row(list, 0).findViewById(R.id.item_home_imv_options));
        chooseMenuItem("Unpin");
        waitFor(() -> "Post unpinned".equals(lastToast()) && text(row(list, 0)).equals(post("post01")));
        assertFalse(Store.bool(store.find("media", "post05"), "pinned"));
    }

    // ---- helpers shared with the other home tests

    /**
     * Signs the user in and opens the main screen on the home tab, once its first page shows.
     */
    MainActivity openHome(String userId) {
        signIn(userId);
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.fragment_home_recycler_view) != null
                && count(timeline(activity)) > 0);
        return activity;
    }

    static RecyclerView timeline(Activity activity) {
        return activity.findViewById(R.id.fragment_home_recycler_view);
    }

    static au.com.dortelio.carringtonchildcare.ui.home.HomeFragment homeFragment(RecyclerView list) {
        return (au.com.dortelio.carringtonchildcare.ui.home.HomeFragment)
                ((MainActivity) list.getContext()).getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, scrolled into view. */
    View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the row showing this post text, or -1. */
    int indexOf(RecyclerView list, String postText) {
        for (int i = 0; i < count(list); i++) {
            if (text(row(list, i)).equals(postText)) return i;
        }
        return -1;
    }

    String likes(RecyclerView list, String postId) {
        return ((TextView) row(list, indexOf(list, post(postId))).findViewById(R.id.item_home_tv_likes)).getText().toString();
    }

    String post(String postId) {
        return Store.str(store.find("media", postId), "post");
    }

    static String title(View home) {
        return ((TextView) home.findViewById(R.id.toolbar_txt_title)).getText().toString();
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_home_txt_username)).getText().toString();
    }

    /** The post's text as the row shows it. */
    static String text(View row) {
        LinearLayout post = row.findViewById(R.id.item_home_ll_post);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < post.getChildCount(); i++) {
            if (post.getChildAt(i) instanceof TextView) text.append(((TextView) post.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /** Taps the item with this title in the popup menu that is showing. */
    void chooseMenuItem(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            AbsListView menu = find(windows.getRootView(name), AbsListView.class);
            if (menu == null) continue;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                Object item = menu.getAdapter().getItem(i);
                if (item instanceof MenuItemImpl && title.equals(String.valueOf(((MenuItemImpl) item).getTitle()))) {
                    menu.performItemClick(null, i, i);
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
