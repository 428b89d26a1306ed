/*
 * Checks the dietary list of children with allergies, filtered by room through a spinner. Children
 * not signed in today are struck through. The test first seeds the stub store with a sign-in
 * attendance for child1 and an allergy for child2. It then switches between the two rooms and
 * reads the rows.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.graphics.Paint;
import android.view.View;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.dietaryrequirement.DietaryActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DietaryTest extends AppTestCase {
    @Test
    public void staffSeesAllergiesByRoomWithAbsentChildrenStruckThrough() {
        signIn("staff1");
        // Liam is signed in today; Mia, who now has an allergy too, is not.
        JsonObject attendance = new JsonObject();
        attendance.addProperty("childid", "child1");
        attendance.addProperty("signinparentid", "parent1");
        // The sign-in time is now, so child1 counts as attending today.
        attendance.add("signin", Store.date(System.currentTimeMillis()));
        store.add("attendances", attendance);
        store.find("children", "child2").addProperty("allergiesdescription", "Dairy");

        DietaryActivity act = start(DietaryActivity.class);
        View list = act.findViewById(R.id.dietary_recycler_view);
        Spinner rooms = act.findViewById(R.id.report_list_spn_room);
        // The spinner has an adapter only once the rooms are loaded, so picking a room before this
        // point would have nothing to choose.
        waitFor(() -> rooms.getAdapter() != null);

        pick(rooms, "Toddlers Room");
        waitFor(() -> find(list, "Mia Parker") != null);
        // The room filters the list: Liam is not shown under Toddlers Room.
        assertNull(find(list, "Liam Parker"));
        assertEquals("Dairy", text(act, R.id.item_dietary_tv_allergies));
        // Masking with STRIKE_THRU_TEXT_FLAG isolates that one bit, so other paint flags do not
        // affect the check. Mia, with no attendance, has the bit set; Liam's masked value below is
        // 0.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, find(list, "Mia Parker").getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        pick(rooms, "Babies Room");
        waitFor(() -> find(list, "Liam Parker") != null);
        assertEquals("Peanuts", text(act, R.id.item_dietary_tv_allergies));
        assertEquals(0, find(list, "Liam Parker").getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
