/*
 * Books casual days for parent1 on CasualBookingActivity. The screen shows a child spinner and a
 * row of seven DayAvailabilityView children, each carrying its attendance date. openNextWeek signs
 * in, waits for the current week, selects a child and steps one week forward. It then waits until
 * day 0's date changes, so that the tests act on next week's fetched days. Each test taps days and
 * submits, then checks casualbookings, loyaltypoints or casualwaitlist in the store.
 */
package au.com.dortelio.carringtonchildcare.parent;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DayAvailabilityView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * Casual booking for parent1 (600 loyalty points): Liam's room has one casual place a weekday,
 * Mia's room none. Each test works on next week, whose days are all ahead.
 */
public class CasualBookingTest extends AppTestCase {
    /**
     * act and days are only set by openNextWeek, so each test must call it first.
     */
    private CasualBookingActivity act;
    private LinearLayout days;

    /** Opens the screen with the given child chosen, and shows next week. */
    private void openNextWeek(int child) {
        signIn("parent1");
        act = start(CasualBookingActivity.class);
        days = act.findViewById(R.id.casual_booking_ll_days);
        Spinner spnChild = act.findViewById(R.id.report_list_spn_room);
        waitFor(() -> days.getChildCount() == 7);
        // The date is compared rather than the count, because both weeks show seven days.
        String thisMonday = day(0).getDayAvailability().getAttendanceDate();
        // The child is chosen before the week moves, so the days fetched next belong to that
        // child's room.
        spnChild.setSelection(child);
        click(act.findViewById(R.id.casual_booking_imv_right));
        waitFor(() -> days.getChildCount() == 7 && !thisMonday.equals(day(0).getDayAvailability().getAttendanceDate()));
    }

    private DayAvailabilityView day(int i) {
        return (DayAvailabilityView) days.getChildAt(i);
    }

    private String status(int i) {
        return ((TextView) day(i).findViewById(R.id.item_day_avai_tv_status)).getText().toString();
    }

    @Test
    public void bookADayWithAVacancy() {
        openNextWeek(0);
        assertEquals(context.getString(R.string.available), status(0));
        assertEquals(context.getString(R.string.unavailable), status(5));

        click(day(0));
        click(act.findViewById(R.id.casual_booking_btn_submit));

        waitFor(() -> context.getString(R.string.casual_booked).equals(lastToast()));
        // get(0) expects this booking to be the first one stored.
        JsonObject booking = store.all("casualbookings").get(0);
        assertEquals("child1", Store.str(booking, "ChildId"));
        assertEquals(day(0).getDayAvailability().getAttendanceDate(), Store.str(booking, "AttendanceDate"));
    }

    @Test
    public void bookWithLoyaltyPoints() {
        openNextWeek(0);
        CheckBox cbPoints = act.findViewById(R.id.casual_booking_cb_point);
        assertEquals(View.VISIBLE, cbPoints.getVisibility());

        click(day(1));
        click(cbPoints);
        click(act.findViewById(R.id.casual_booking_btn_submit));

        waitFor(() -> context.getString(R.string.casual_booked).equals(lastToast()));
        assertEquals("yes", Store.str(store.all("casualbookings").get(0), "Points"));
        // Booking with points brings parent1 from 600 to 100, so one day cost 500 points.
        assertEquals(100, Store.num(store.first("loyaltypoints", a -> "parent1".equals(Store.str(a, "userid"))), "points"));
        // 100 points can't pay for another day.
        waitFor(() -> cbPoints.getVisibility() == View.GONE && !cbPoints.isChecked());
    }

    @Test
    public void joinWaitListForAFullDay() {
        // Child index 1 is Mia, whose room has no casual places, so day 2 shows as unavailable.
        openNextWeek(1);
        assertEquals(context.getString(R.string.unavailable), status(2));

        click(day(2).findViewById(R.id.item_day_imv_notification));
        // The notification icon asks for confirmation first. Once the positive button is pressed,
        // the wait-list entry is stored and a notice dialog follows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String notice = context.getString(R.string.you_will_be_notice_if_spot_made_avai);
        waitFor(() -> notice.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        JsonObject entry = store.all("casualwaitlist").get(0);
        assertEquals("child2", Store.str(entry, "ChildId"));
        assertEquals(day(2).getDayAvailability().getAttendanceDate(), Store.str(entry, "AttendanceDate"));
    }
}
