/*
 * Walks the waiting-list sign-up through its three steps, all in one activity: parent details, two
 * children with their days, then a comment. Each step's next button reveals the following step's
 * fields. The test waits for the activity to finish and checks the toast. It then checks the
 * stored waiting-list entry field by field.
 */
package au.com.dortelio.carringtonchildcare.parent;

import android.app.Activity;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

import stubserver.Store;

/**
 * Joining the centre's waiting list from the log-in screen (the centre offers one), in three steps.
 */
public class WaitListTest extends AppTestCase {

    @Test
    public void joinWaitingListInThreeSteps() {
        Activity auth = launch();
        View btnWaitList = auth.findViewById(R.id.login_btn_wait_list);
        // The test first requires the button to be visible, since the flow can only start from it.
        assertEquals(View.VISIBLE, btnWaitList.getVisibility());
        click(btnWaitList);
        // next returns the activity that the click started from the log-in screen.
        Activity act = next(auth);

        type(act, R.id.wait_list_step_1_edt_first_name, "Olivia");
        type(act, R.id.wait_list_step_1_edt_sur_name, "Green");
        type(act, R.id.wait_list_step_1_edt_phone, "0400 111 222");
        type(act, R.id.wait_list_step_1_edt_email, "olivia@example.com");
        click(act.findViewById(R.id.wait_list_step_1_btn_next));

        type(act, R.id.wait_list_step_2_edt_first_name_1, "Ella");
        click(act.findViewById(R.id.wait_list_step_2_cb_day_mon_1));
        click(act.findViewById(R.id.wait_list_step_2_cb_day_wed_1));
        // The add button brings up the second child's fields, whose ids end in _2.
        click(act.findViewById(R.id.wait_list_step_2_btn_add));
        type(act, R.id.wait_list_step_2_edt_first_name_2, "Leo");
        click(act.findViewById(R.id.wait_list_step_2_cb_day_tue_2));
        click(act.findViewById(R.id.wait_list_step_2_cb_day_fri_2));
        click(act.findViewById(R.id.wait_list_step_2_btn_next));

        type(act, R.id.wait_list_step_3_edt_comment, "Starting in March");
        click(act.findViewById(R.id.wait_list_step_3_btn_next));

        waitFor(act::isFinishing);
        assertEquals(context.getString(R.string.msg_wait_list_added), lastToast());
        JsonObject entry = store.all("waitlist").get(0);
        assertEquals("Olivia", Store.str(entry, "ParentFirstname"));
        assertEquals("Ella", Store.str(entry, "Child1Firstname"));
        // Ticked days are stored as short lowercase names joined by commas, so Mon and Wed give
        // "mon,wed".
        assertEquals("mon,wed", Store.str(entry, "Child1Days"));
        assertEquals("Leo", Store.str(entry, "Child2Firstname"));
        assertEquals("tue,fri", Store.str(entry, "Child2Days"));
        assertEquals("Starting in March", Store.str(entry, "AdditionalInformation"));
    }
}
