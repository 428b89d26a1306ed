/*
 * Tests the curriculum program list and a program's detail page for staff and parents. The staff
 * list is opened in check mode, where ticking a day's experience records it on the server and
 * raises the program's completed figure. A parent opens the list without check mode and sends
 * feedback from the detail page. The two private helpers open the list with the mode extra and
 * step into the Water play week program, waiting until its Monday row shows.
 */
package au.com.dortelio.carringtonchildcare.staff;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.curriculum.CurriculumActivity;
import au.com.dortelio.carringtonchildcare.ui.parentfeedback.FeedbackActivity;
import au.com.dortelio.carringtonchildcare.ui.programdetails.ProgramDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CurriculumTest extends AppTestCase {
    @Test
    public void staffOpensAProgramAndTicksAnExperienceDone() {
        signIn("staff1");
        CurriculumActivity list = openCurriculum(true);
        View rows = list.findViewById(R.id.curriculum_program_rv);
        // "0%" showing means the list has loaded with nothing done yet, the baseline for the tick
        // below.
        waitFor(() -> find(rows, "0%") != null);

        ProgramDetailActivity detail = openWaterPlayWeek(list);
        tap(detail.findViewById(R.id.program_detail_ll_monday), "Pouring water between cups");
        waitFor(() -> "Recorded".equals(lastToast()));
        assertTrue(((CheckBox) detail.findViewById(R.id.program_detail_ll_monday).findViewById(R.id.item_program_detail_cb)).isChecked());
        JsonObject program = store.find("programs", "prog3");
        assertTrue(Store.bool(program.getAsJsonArray("monday").get(0).getAsJsonObject(), "completed"));
        // The tick both marks the Monday experience completed and raises the program's completed
        // figure from the 0% shown earlier to 50.
        assertEquals(50, Store.num(program, "completed"));

        // A custom program is a page of the server's own.
        tap(rows, "Our garden project");
        // The custom program opens no detail screen: the tap must start a VIEW intent whose URL
        // ends with the custom path and prog4.
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("curriculum/custom/5aca9e7b44bd6b12dc80b694/prog4"));
    }

    @Test
    public void aTickThatCannotBeSentSaysSo() {
        signIn("staff1");
        ProgramDetailActivity detail = openWaterPlayWeek(openCurriculum(true));
        // Stopping the stub server after the detail page has loaded means only the tick's request
        // fails.
        server.stop();
        tap(detail.findViewById(R.id.program_detail_ll_monday), "Pouring water between cups");
        waitFor(() -> "Update failed".equals(lastToast()));
    }

    @Test
    public void parentSendsFeedbackOnAProgram() {
        signIn("parent1");
        CurriculumActivity list = openCurriculum(false);
        View rows = list.findViewById(R.id.curriculum_program_rv);
        waitFor(() -> find(rows, "Water play week") != null);
        tap(rows, "Water play week");
        ProgramDetailActivity detail = (ProgramDetailActivity) next(list);
        waitFor(() -> "Water play week".equals(text(detail, R.id.toolbar_txt_title)));

        click(detail.findViewById(R.id.toolbar_btn_right));
        FeedbackActivity feedback = (FeedbackActivity) next(detail);
        type(feedback, R.id.feedback_edt_msg, "Liam sang the rain song at home");
        click(feedback.findViewById(R.id.feedback_btn_send));
        // The feedback screen finishing marks the send as done. The record is then matched on
        // program, user and text together.
        waitFor(feedback::isFinishing);
        assertNotNull(store.first("programfeedback", o -> "prog3".equals(Store.str(o, "programid"))
                && "parent1".equals(Store.str(o, "userid")) && "Liam sang the rain song at home".equals(Store.str(o, "feedback"))));
    }

    /** Opens Water play week from the staff's program list, once its Monday experience shows. */
    private ProgramDetailActivity openWaterPlayWeek(CurriculumActivity list) {
        View rows = list.findViewById(R.id.curriculum_program_rv);
        waitFor(() -> find(rows, "Water play week") != null);
        tap(rows, "Water play week");
        // The tap is expected to start ProgramDetailActivity; the cast fails the test if it
        // started anything else.
        ProgramDetailActivity detail = (ProgramDetailActivity) next(list);
        waitFor(() -> find(detail.findViewById(R.id.program_detail_ll_monday), "Pouring water between cups") != null);
        return detail;
    }

    /** Opens the programs with the extras the task list's navCurriculum gives (check mode for staff). */
    private CurriculumActivity openCurriculum(boolean isShowCheck) {
        // "intent_program_show_check" selects the list mode: true for the staff tests here, false
        // for the parent.
        return start(CurriculumActivity.class, new Intent(context, CurriculumActivity.class)
                .putExtra("intent_program_show_check", isShowCheck));
    }
}
