/*
 * Opens the document list in staff mode and checks that the categories show. It then checks that
 * tapping a category reveals its documents, and that tapping a document hands its URL to another
 * app with a VIEW intent.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.content.Intent;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.document.DocumentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class DocumentsTest extends AppTestCase {
    @Test
    public void staffOpensAStaffDocument() {
        signIn("staff1");
        // The "intent_document_staff" extra set to true opens the staff documents.
        DocumentActivity act = start(DocumentActivity.class, new Intent(context, DocumentActivity.class)
                .putExtra("intent_document_staff", true));
        View list = act.findViewById(R.id.document_recycler_view);
        waitFor(() -> find(list, "Policies") != null);
        assertNotNull(find(list, "Other"));

        tap(list, "Policies");
        // After Policies is tapped, its entry text is found in the same list, so categories open
        // in place.
        assertNotNull(find(list, "Read before your first shift"));
        tap(list, "Staff handbook");
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.childcare-app.example/docs/staff-handbook.pdf", opened.getDataString());
    }
}
