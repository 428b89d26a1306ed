/*
 * Reads the centre's QIP screen as loaded from the stub server, then sends staff feedback on it.
 * The centre name confirms the load. The test then checks the labels, a quality area 1 entry block
 * and the hidden quality area 3 section. Finally the toolbar's right button opens the feedback
 * screen.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.parentfeedback.FeedbackActivity;
import au.com.dortelio.carringtonchildcare.ui.qip.QIPActivity;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class QipTest extends AppTestCase {
    @Test
    public void staffReadsTheQipAndSendsFeedbackOnIt() {
        signIn("staff1");
        QIPActivity act = start(QIPActivity.class);
        waitFor(() -> "Example Childcare Centre".equals(text(act, R.id.qip_lb_centre_name)));
        assertEquals("Responsible person: Mark Lee", text(act, R.id.qip_lb_responsible_person));
        assertEquals("Quality Area 1 strengths: Programs follow the children's interests", text(act, R.id.qip_lb_qa1_strength));
        // Each quality area 1 item is one text with its fields on separate lines, in a fixed order
        // from Standard through Progress. A change in a label or in the order breaks this match.
        assertTrue(find(act.findViewById(R.id.qip_ll_qa1_list), "Standard: 1.3\nIssue: Reflections are not shared with families\n"
                + "Goal: Families read the weekly reflection\nPriority: High\nSteps: Post the reflection in the app\n"
                + "Measure of success: Family feedback each week\nBy when: March\nProgress: Started") != null);
        // The test expects the quality area 3 section to be GONE with this seed data.
        assertEquals(View.GONE, act.findViewById(R.id.qip_ll_qa3).getVisibility());

        click(act.findViewById(R.id.toolbar_btn_right));
        FeedbackActivity feedback = (FeedbackActivity) next(act);
        type(feedback, R.id.feedback_edt_msg, "Could the plan name who does each step?");
        click(feedback.findViewById(R.id.feedback_btn_send));
        waitFor(feedback::isFinishing);
        // The toast is read after the screen finishes, so it is the one shown for the send.
        assertEquals("Thank you for your feedback", lastToast());
        // The saved record is matched on the sender's user id and the exact text typed.
        assertNotNull(store.first("qipfeedback", o -> "staff1".equals(Store.str(o, "userid"))
                && "Could the plan name who does each step?".equals(Store.str(o, "feedback"))));
    }
}
