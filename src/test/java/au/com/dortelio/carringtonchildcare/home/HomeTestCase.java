package au.com.dortelio.carringtonchildcare.home;

import android.app.Activity;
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
import au.com.dortelio.carringtonchildcare.ui.home.HomeFragment;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/**
 * Opens the home tab as a signed-in user and finds its rows, posts and menus.
 */
public abstract class HomeTestCase extends AppTestCase {
    private ActivityController<MainActivity> main;

    /**
     * Stops the main screen, so that its home tab no longer hears the double taps of later tests
     * (the broadcasts go through one manager for the whole run).
     */
    @After
    public void stopHome() {
        if (main != null) main.pause().stop();
    }

    /**
     * Signs the user in and opens the main screen on the home tab, once its first page shows.
     */
    MainActivity openHome(String userId) {
        signIn(userId);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        waitFor(() -> activity.findViewById(R.id.fragment_home_recycler_view) != null
                && count(timeline(activity)) > 0);
        return activity;
    }

    static RecyclerView timeline(Activity activity) {
        return activity.findViewById(R.id.fragment_home_recycler_view);
    }

    static HomeFragment homeFragment(RecyclerView list) {
        return (HomeFragment) ((MainActivity) list.getContext()).getSupportFragmentManager().findFragmentById(R.id.activity_container);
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
        if (!menuItem(title, true)) throw new AssertionError("no menu item " + title);
        idle();
    }

    /** Whether the popup menu that is showing offers this item. */
    boolean menuShows(String title) {
        return menuItem(title, false);
    }

    private static boolean menuItem(String title, boolean tap) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            AbsListView menu = find(windows.getRootView(name), AbsListView.class);
            if (menu == null) continue;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                Object item = menu.getAdapter().getItem(i);
                if (item instanceof MenuItemImpl && title.equals(String.valueOf(((MenuItemImpl) item).getTitle()))) {
                    if (tap) menu.performItemClick(null, i, i);
                    return true;
                }
            }
        }
        return false;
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
