package au.com.dortelio.carringtonchildcare.reports;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertNotEquals;

/**
 * Staff1 (Sarah Jones) signed in, with the centre's config loaded as the splash screen loads it
 * before the task list opens; helpers to find list rows, swipe them and answer dialogs.
 */
public abstract class ReportTestCase extends AppTestCase {

    @Before
    public void signInStaff() {
        // A spinner then tells its listener once per pick, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        signIn("staff1");
        boolean[] loaded = {false};
        ConfigUtilities.loadConfig(Robolectric.buildActivity(ReportActivity.class).get(), false, () -> loaded[0] = true);
        waitFor(() -> loaded[0]);
    }

    @After
    public void restoreSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The row of the list that shows this text. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    protected boolean hasRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return true;
        }
        return false;
    }

    /** Drags the row from right to left across most of the list, as a finger would. */
    protected void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.12f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x - list.getWidth() * 0.72f, y, 0));
        later(500);
        assertNotEquals(0f, row.findViewById(R.id.item_report_view_front).getTranslationX(), 0.1f);
    }

    /** Taps the positive button of the dialog now showing. */
    protected void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    protected List<JsonObject> records(String coll, String childId) {
        return store.where(coll, "childid", childId);
    }
}
