/*
 * Walks one staff member through the Opening checklist: open it from the list of due checklists,
 * answer a switch item and a text item, save, sign off, then reopen it. ChecklistActivity swaps
 * pages in its container, so every lookup goes through top() to reach the page on screen now.
 * After each step the test reads the stub store's checklists record to check what was saved.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.checklist.ChecklistActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChecklistTest extends AppTestCase {
    @Test
    public void staffAnswersAChecklistSavesItAndSignsItOff() {
        signIn("staff1");
        ChecklistActivity act = start(ChecklistActivity.class);
        // "Due by 08:00" showing marks that the list of checklists has loaded.
        waitFor(() -> find(top(act), "Due by 08:00") != null);
        tap(top(act), "Opening");
        waitFor(() -> find(top(act), "Fridge temperature") != null);
        View page = top(act);

        // Item rows are found by their label; the label's parent is the row, which holds the
        // switch or edit field for that item.
        click(((View) find(page, "Front gate locked").getParent()).findViewById(R.id.item_checklist_sw));
        EditText temperature = ((View) find(page, "Fridge temperature").getParent()).findViewById(R.id.item_checklist_edt);
        temperature.setText("4C");
        click(page.findViewById(R.id.toolbar_btn_right));
        waitFor(() -> "Checklist updated".equals(lastToast()));
        // The later sign-off assertions read this same object, so they expect the store to update
        // the record in place.
        JsonObject saved = store.where("checklists", "listtype", "Opening").get(0);
        assertEquals("InProgress", Store.str(saved, "status"));
        JsonArray items = saved.getAsJsonArray("checklist");
        // Item values follow the list order: the gate switch at index 0 stores "checked", and the
        // fridge field at index 1 keeps the typed "4C".
        assertEquals("checked", Store.str(items.get(0).getAsJsonObject(), "value"));
        assertEquals("4C", Store.str(items.get(1).getAsJsonObject(), "value"));

        click(page.findViewById(R.id.checklist_btn_sign_off));
        waitFor(() -> "Checklist signed off".equals(lastToast()));
        assertFalse(page.findViewById(R.id.checklist_btn_sign_off).isEnabled());
        assertEquals("SignedOff", Store.str(saved, "status"));
        JsonObject signOff = saved.getAsJsonArray("signoff").get(0).getAsJsonObject();
        assertEquals("Sarah Jones", Store.str(signOff, "staffname"));

        // Opened again later, it shows when it was signed off, not when it was opened.
        long signedOffAt = LocalDate.now().atTime(7, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Writing 07:15 today into the stored sign-off's dateadded makes the reopened label differ
        // from the time it was opened, e.g. "Sign Off: Sarah Jones (<today> 07:15AM)".
        signOff.add("dateadded", Store.date(signedOffAt));
        click(page.findViewById(R.id.toolbar_btn_left));
        tap(top(act), "Opening");
        waitFor(() -> ("Sign Off: Sarah Jones (" + LocalDate.now() + " 07:15AM)").equals(
                ((TextView) top(act).findViewById(R.id.checklist_btn_sign_off)).getText().toString()));
    }

    /**
     * Called afresh for each lookup, since tapping a checklist or going back changes which
     * fragment fills the container.
     */
    private View top(ChecklistActivity act) {
        Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        return f.getView();
    }
}
