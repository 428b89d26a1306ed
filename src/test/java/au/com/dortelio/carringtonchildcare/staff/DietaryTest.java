package au.com.dortelio.carringtonchildcare.staff;

import android.graphics.Paint;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.dietaryrequirement.DietaryActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DietaryTest extends StaffTestCase {
    @Test
    public void staffSeesAllergiesByRoomWithAbsentChildrenStruckThrough() {
        signIn("staff1");
        // Liam is signed in today; Mia, who now has an allergy too, is not.
        JsonObject attendance = new JsonObject();
        attendance.addProperty("childid", "child1");
        attendance.addProperty("signinparentid", "parent1");
        attendance.add("signin", Store.date(System.currentTimeMillis()));
        store.add("attendances", attendance);
        store.find("children", "child2").addProperty("allergiesdescription", "Dairy");

        DietaryActivity act = start(DietaryActivity.class);
        View list = act.findViewById(R.id.dietary_recycler_view);
        Spinner rooms = act.findViewById(R.id.report_list_spn_room);
        waitFor(() -> rooms.getAdapter() != null);

        select(rooms, "Toddlers Room");
        waitFor(() -> find(list, "Mia Parker") != null);
        assertNull(find(list, "Liam Parker"));
        assertEquals("Dairy", ((TextView) act.findViewById(R.id.item_dietary_tv_allergies)).getText().toString());
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, find(list, "Mia Parker").getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        select(rooms, "Babies Room");
        waitFor(() -> find(list, "Liam Parker") != null);
        assertEquals("Peanuts", ((TextView) act.findViewById(R.id.item_dietary_tv_allergies)).getText().toString());
        assertEquals(0, find(list, "Liam Parker").getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void select(Spinner spinner, String room) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (find(spinner.getAdapter().getView(i, null, spinner), room) != null) spinner.setSelection(i);
        }
        idle();
    }
}
