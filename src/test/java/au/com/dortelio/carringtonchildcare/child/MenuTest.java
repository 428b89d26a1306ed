/*
 * Checks the main menu list as parents and staff see it: which rows show, what tapping them opens,
 * and how refresh and search change the rows. Rows are read with rows, which binds a fresh holder
 * for each adapter position. Taps instead need the list measured and laid out, so that laid-out
 * holders exist to click. Changes to the store followed by onRefresh show whether the list fetches
 * again and replaces its rows.
 */
package au.com.dortelio.carringtonchildcare.child;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.menu.MenuFragment;
import au.com.dortelio.carringtonchildcare.ui.qip.QIPActivity;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ReportListingActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

public class MenuTest extends ChildTestCase {
    /**
     * The whole fixture grouped by room: each room's header row followed by its children in list
     * order. The staff list must equal it exactly.
     */
    private static final List<String> EVERY_CHILD_BY_ROOM = Arrays.asList("Babies Room", "Liam Parker", "Noah Smith",
            "Jack Wilson", "Toddlers Room", "Mia Parker", "Olivia Brown", "Ava Taylor");

    @Test
    public void parentSeesOwnChildrenAndEntriesAndOpensAProfile() {
        signIn("parent1");
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.menu_recycler_view);
        // The test waits for the QIP row before it takes one snapshot of the rows for the checks
        // below.
        waitFor(() -> rows(list).contains("View centre QIP"));
        List<String> rows = rows(list);
        // Liam has allergies and Mia medication: the marks are images, so the row shows the name
        // and the test reads the marks from the row's views below.
        assertEquals(Arrays.asList("My child", "Liam Parker", "Mia Parker"), rows.subList(0, 3));
        // Fresh holders bound to rows 1 and 2 carry the allergy and medication marks. A visibility
        // of 0 is View.VISIBLE.
        RecyclerView.ViewHolder liam = holder(list, 1), mia = holder(list, 2);
        assertTrue(liam.itemView.findViewById(R.id.item_menu_imv_allergies).getVisibility() == 0
                && mia.itemView.findViewById(R.id.item_menu_imv_allergies).getVisibility() != 0);
        assertTrue(mia.itemView.findViewById(R.id.item_menu_imv_medication).getVisibility() == 0);
        waitFor(() -> text(main, R.id.responsive_person_tv_name).equals("Mark Lee"));
        // The policy row sits directly under its section header.
        int policy = rows.indexOf("Sun protection policy");
        assertEquals("Useful documents", rows.get(policy - 1));

        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        click(list.findViewHolderForAdapterPosition(policy).itemView.findViewById(R.id.item_menu_ll));
        Intent document = shadowOf(main).getNextStartedActivity();
        // A document row opens its link through ACTION_VIEW, not a screen of the app.
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals("https://www.childcare-app.example/docs/sun-protection.pdf", document.getDataString());
        click(list.findViewHolderForAdapterPosition(rows.indexOf("View centre QIP")).itemView.findViewById(R.id.item_menu_ll));
        assertEquals(QIPActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 1 is the first child. Tapping it opens the profile, which shows that child's allergy
        // once its delayed load is done.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_menu_ll));
        Activity profile = next(main);
        assertEquals(ChildDetailActivity.class, profile.getClass());
        later(600);
        waitFor(() -> text(profile, R.id.child_detail_tv_allergy).equals("Peanuts"));
    }

    @Test
    public void staffSeeEveryChildByRoomRefreshSearchAndClearIt() {
        signIn("staff1");
        ReportListingActivity listing = start(ReportListingActivity.class);
        RecyclerView list = listing.findViewById(R.id.menu_recycler_view);
        waitFor(() -> rows(list).size() == 8);
        assertEquals(EVERY_CHILD_BY_ROOM, rows(list));
        // A room's header opens nothing.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Position 0 is a room header, and tapping it must start no activity.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_menu_ll));
        assertNull(shadowOf(listing).getNextStartedActivity());

        JsonObject zoe = new JsonObject();
        zoe.addProperty("firstname", "Zoe");
        zoe.addProperty("surname", "King");
        zoe.addProperty("roomid", "room2");
        zoe.addProperty("roomname", "Toddlers Room");
        zoe.addProperty("picture", "");
        store.add("children", zoe);
        MenuFragment menu = (MenuFragment) listing.getSupportFragmentManager().findFragmentById(R.id.menu_container);
        // menu_container holds the MenuFragment, and calling onRefresh acts like a pull to
        // refresh, fetching the added child.
        menu.onRefresh();
        waitFor(() -> rows(list).contains("Zoe King"));

        EditText search = listing.findViewById(R.id.menu_edt_search);
        // The search runs on the keyboard's search action. A lowercase query still matches, and
        // the matching child's room header stays.
        search.setText("mia");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list).equals(Arrays.asList("Toddlers Room", "Mia Parker")));

        // Clearing the search shows every child again, and a refresh lists each one once.
        click(listing.findViewById(R.id.menu_btn_close));
        // Nine rows: the eight fixture rows plus the added child.
        waitFor(() -> rows(list).size() == 9);
        // After the child is removed, a refresh must give the exact original list, so refreshing
        // replaces the rows rather than adding to them.
        store.remove("children", Store.id(zoe));
        menu.onRefresh();
        waitFor(() -> rows(list).equals(EVERY_CHILD_BY_ROOM));
    }

    @Test
    public void staffSignInAsResponsiblePerson() {
        signIn("staff1");
        ReportListingActivity listing = start(ReportListingActivity.class);
        waitFor(() -> text(listing, R.id.responsive_person_tv_name).equals("Mark Lee"));

        // Signing in makes the signed-in staff member the responsible person. The store's second
        // sign-in record, at index 1, names that staff id.
        click(listing.findViewById(R.id.responsive_person_btn_sign_in));
        waitFor(() -> text(listing, R.id.responsive_person_tv_name).equals("Sarah Jones"));
        assertEquals("staff1", Store.str(store.all("rpsignins").get(1), "staffid"));
    }
}
