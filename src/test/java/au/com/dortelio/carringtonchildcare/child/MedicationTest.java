/*
 * Drives medication records against the stub server's store. A parent requests a medication from a
 * child's profile with a picture and a signature. Staff record a dose given against an existing
 * record, and parents then see that dose read-only. Forms are filled, signed and sent with the
 * toolbar's right button; runServices then runs the uploads, and the tests read the stored JSON.
 * openRecords and fillDose must follow signIn, because whoever is signed in decides how the
 * records screen loads.
 */
package au.com.dortelio.carringtonchildcare.child;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationform.MedicationFormActivity;

import com.google.gson.JsonObject;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

public class MedicationTest extends ChildTestCase {

    /**
     * Fills a field under any view, for pager pages. Calls that pass an activity go to the base
     * class's own type helper instead.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Opens the second child's medication records. The screen takes the same child extras and
     * pager id as the injury screens.
     */
    private MedicationDetailActivity openRecords() {
        MedicationDetailActivity records = start(MedicationDetailActivity.class, new Intent(context, MedicationDetailActivity.class)
                .putExtra("intent_injury_child", "child2").putExtra("intent_injury_child_name", "Mia Parker"));
        ViewPager pager = records.findViewById(R.id.injury_detail_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return records;
    }

    @Test
    public void parentRequestMedicationThatThenShowsInTheRecords() throws Exception {
        signIn("parent1");
        ChildDetailActivity profile = openProfile("child2");
        waitFor(() -> profileTitle(profile).startsWith("Mia Parker"));
        click(profile.findViewById(R.id.child_detail_imv_more));
        pickFromMenu("Create medication record");
        Activity form = next(profile);
        assertEquals(MedicationFormActivity.class, form.getClass());

        type(form, R.id.medication_edt_name, "Antihistamine");
        type(form, R.id.medication_edt_last_administered, "2026/03/05 07:30 AM");
        // These ids belong to the form's first administration row. The saved record's
        // tobeadministered array then holds this dosage.
        type(form, R.id.item_medication_admin_edt_time, "2026/03/05 01:00 PM");
        type(form, R.id.item_medication_admin_edt_dosage, "2.5 ml");
        type(form, R.id.item_medication_admin_edt_method, "Oral");
        sign(form.findViewById(R.id.medication_sv_parent));

        click(form.findViewById(R.id.medication_rl_media));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), pick.getComponent().getClassName());
        // The picker opens on the gallery.
        CameraActivity picker = start(CameraActivity.class, pick);
        assertTrue(picker.getSupportFragmentManager().findFragmentById(R.id.camera_fm_gallery).isVisible());
        assertTrue(picker.getSupportFragmentManager().findFragmentById(R.id.camera_fm_camera).isHidden());
        // The picture is handed back by hand as a one-item list, and the form's media counter then
        // reads 1.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", photo("rash.png")));
        assertEquals("1", text(form, R.id.medication_tv_media));

        click(form.findViewById(R.id.toolbar_btn_right));
        // Two started services are expected for the request.
        assertEquals(2, runServices(form));
        waitFor(() -> "Medication request sent".equals(lastToast()));
        // A new request has no fixed id in the fixture, so it is found by its medication name.
        JsonObject saved = store.filter("medications", m -> "Antihistamine".equals(Store.str(m, "medicationname"))).get(0);
        assertEquals("child2", Store.str(saved, "childid"));
        assertEquals("2.5 ml", Store.str(saved.getAsJsonArray("tobeadministered").get(0).getAsJsonObject(), "dosage"));
        assertTrue(Store.str(saved, "mediaurl").endsWith(".png"));
        assertTrue(Store.str(saved, "parentsignature").startsWith("http://127.0.0.1:18080/"));

        MedicationDetailActivity records = openRecords();
        View page = page(records.findViewById(R.id.injury_detail_viewpager), 0).getView();
        // The records page shows the medication name in the view the injury layout uses for the
        // incident date.
        assertEquals("Antihistamine", shownText(page.findViewById(R.id.injury_detail_tv_incident_date)));
    }

    /** A dose given by the staff member signed in, witnessed by Mark Lee. */
    private void fillDose(View page) {
        // The staff name is never typed. The stored dose takes it from the signed-in account.
        type(page, R.id.medication_details_edt_tobe_administered, "2026/03/05 12:05 PM");
        type(page, R.id.medication_details_edt_dosage_administered, "5 ml");
        type(page, R.id.medication_details_edt_method, "Oral");
        type(page, R.id.medication_details_edt_witness_name, "Mark Lee");
        sign(page.findViewById(R.id.medication_details_sv_staff));
        sign(page.findViewById(R.id.medication_details_sv_witness));
    }

    @Test
    public void aRefusedDoseIsSentOnTheNextTry() {
        signIn("staff1");
        MedicationDetailActivity records = openRecords();
        View page = page(records.findViewById(R.id.injury_detail_viewpager), 0).getView();
        fillDose(page);
        store.logout("staff1");
        click(records.findViewById(R.id.toolbar_btn_right));
        assertEquals(2, runServices(records));
        later(500);
        // The screen only finishes on success, so staying open is the sign that the send was
        // refused.
        assertFalse(records.isFinishing());

        signIn("staff1");
        click(records.findViewById(R.id.toolbar_btn_right));
        assertEquals(2, runServices(records));
        waitFor(records::isFinishing);
        // Exactly one entry shows that the retry did not add a second dose.
        assertEquals(1, store.find("medications", "med01").getAsJsonArray("medicationadministered").size());
    }

    @Test
    public void staffRecordAGivenDoseThatParentsSeeReadOnly() {
        signIn("staff1");
        MedicationDetailActivity records = openRecords();
        View page = page(records.findViewById(R.id.injury_detail_viewpager), 0).getView();
        assertEquals("Paracetamol syrup", shownText(page.findViewById(R.id.injury_detail_tv_incident_date)));
        fillDose(page);
        click(records.findViewById(R.id.toolbar_btn_right));
        assertEquals(2, runServices(records));
        waitFor(records::isFinishing);

        // The new dose is the first administered entry of the fixture record med01.
        JsonObject given = store.find("medications", "med01").getAsJsonArray("medicationadministered").get(0).getAsJsonObject();
        assertEquals("Sarah Jones", Store.str(given, "staffname"));
        assertEquals("Mark Lee", Store.str(given, "witness"));
        assertTrue(Store.str(given, "staffsignature").startsWith("http://127.0.0.1:18080/"));
        assertTrue(Store.str(given, "witnesssignature").startsWith("http://127.0.0.1:18080/"));

        // The same records opened by the parent hide the dose inputs and the send button, and list
        // the staff member's dose.
        signIn("parent1");
        MedicationDetailActivity parentView = openRecords();
        View parentPage = page(parentView.findViewById(R.id.injury_detail_viewpager), 0).getView();
        assertEquals(View.GONE, parentPage.findViewById(R.id.medication_detail_ll_administered_input).getVisibility());
        assertTrue(shownText(parentPage.findViewById(R.id.medication_detail_ll_staff_admin)).contains("Sarah Jones"));
        assertEquals(View.INVISIBLE, parentView.findViewById(R.id.toolbar_btn_right).getVisibility());
    }
}
