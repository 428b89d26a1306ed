/*
 * Checks the Calendar tab of MainActivity against the events the store holds: the month grid and
 * event list, one event's detail screen with its insert into the device calendar, and the events
 * PDF button, which opens a custom tab or, when there is no PDF, shows a toast. openCalendar signs
 * in parent1, starts MainActivity and waits until the calendar fragment fills the container, and
 * every test starts from there. shows compares the header, the marked days and the listed titles
 * with the store's events for one month, and is polled through waitFor until the screen matches.
 */
package au.com.dortelio.carringtonchildcare.calendar;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.calendar.CalendarFragment;
import au.com.dortelio.carringtonchildcare.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * The Calendar tab, its event screen and the events PDF, on a screen tall enough for the whole
 * month and its events.
 */
@Config(qualifiers = "h1000dp")
public class CalendarTabTest extends AppTestCase {

    @Test
    public void calendarMarksTheMonthsEventsAndTurnsMonths() {
        MainActivity main = openCalendar();
        // month starts at the current month and is moved along with each button tap, so every
        // check compares against the month the screen should show after that tap.
        Calendar month = Calendar.getInstance();
        waitFor(() -> shows(main, month));
        click(main.findViewById(R.id.calendar_view_btn_next_month));
        month.add(Calendar.MONTH, 1);
        waitFor(() -> shows(main, month));
        click(main.findViewById(R.id.calendar_view_btn_prev_month));
        month.add(Calendar.MONTH, -1);
        waitFor(() -> shows(main, month));
    }

    @Test
    public void eventShowsItsDetailsAndGoesToTheDeviceCalendar() {
        MainActivity main = openCalendar();
        RecyclerView list = main.findViewById(R.id.fragment_calendar_recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        // The event is found in the store by the title in the first row, so the rest of the test
        // compares against the record that row came from.
        String title = texts(list, R.id.item_event_tv_title).get(0);
        JsonObject event = store.first("events", e -> title.equals(Store.str(e, "title")));
        click(list.getChildAt(0));
        EventDetailActivity detail = (EventDetailActivity) next(main);
        waitFor(() -> text(detail, R.id.event_detail_tv_description).equals(Store.str(event, "description")));
        assertEquals(title, text(detail, R.id.event_detail_tv_title));
        // The dates are read from the store as milliseconds, so the same two values check both the
        // shown text and the calendar insert.
        long start = Store.dateOf(event, "startdatetime"), end = Store.dateOf(event, "enddatetime");
        // MMM dd, yyyy HH:mm gives a three-letter month, a zero-padded day, a four-digit year and
        // a 24-hour time, which must follow the From: and To: prefixes exactly.
        assertEquals("From: " + DateFormat.format("MMM dd, yyyy HH:mm", start), text(detail, R.id.event_detail_tv_start_date));
        assertEquals("To: " + DateFormat.format("MMM dd, yyyy HH:mm", end), text(detail, R.id.event_detail_tv_end_date));
        ImageView picture = detail.findViewById(R.id.event_detail_imv);
        // Picasso hands over its pictures in batches after a short delay: the clock is let run.
        waitFor(() -> {
            later(250);
            return picture.getDrawable() != null;
        });

        // The permission is granted before the tap; the test then expects the success toast and an
        // insert whose first statement carries the shown title and the same start and end
        // milliseconds.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        click(detail.findViewById(R.id.toolbar_btn_right));
        assertEquals(context.getString(R.string.msg_event_added), lastToast());
        ContentValues added = shadowOf(detail.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(title, added.getAsString(CalendarContract.Events.TITLE));
        assertEquals(start, (long) added.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(end, (long) added.getAsLong(CalendarContract.Events.DTEND));
    }

    @Test
    public void eventsPdfOpensInACustomTab() {
        MainActivity main = openCalendar();
        click(fragmentView(main).findViewById(R.id.toolbar_btn_right));
        // The custom tab is started from the fragment's button, so the test waits until a started
        // activity is recorded before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data must be the eventspdf field of the store's eventspdf1 record, and EXTRA_SESSION
        // is the extra that a custom tabs intent carries and a plain view intent does not.
        assertEquals(Store.str(store.find("eventspdfs", "eventspdf1"), "eventspdf"), intent.getDataString());
        assertTrue(intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void withoutAnEventsPdfTheCalendarSaysSo() {
        // Emptying the eventspdfs list before the calendar opens leaves the button with no PDF to
        // open.
        store.all("eventspdfs").clear();
        MainActivity main = openCalendar();
        click(fragmentView(main).findViewById(R.id.toolbar_btn_right));
        waitFor(() -> context.getString(R.string.err_no_events_pdf).equals(lastToast()));
        // getNextStartedActivity gives null when nothing was started, so this proves no custom tab
        // was opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private MainActivity openCalendar() {
        signIn("parent1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_btn_calendar));
        // The container is polled until it holds the CalendarFragment, since the tap alone does
        // not mean the swap has already happened.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof CalendarFragment);
        return main;
    }

    private static View fragmentView(MainActivity main) {
        // Looks the toolbar button up inside the calendar fragment's own view rather than across
        // the whole activity.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_container).getView();
    }

    /**
     * The header names the month, and its marked days and listed events are those the store holds
     * for it.
     */
    private boolean shows(MainActivity main, Calendar month) {
        // An event belongs to the month when its start falls in the same year and month; an event
        // that starts in one month and ends in the next counts only for the first.
        List<JsonObject> events = store.filter("events", e -> {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(Store.dateOf(e, "startdatetime"));
            return start.get(Calendar.YEAR) == month.get(Calendar.YEAR) && start.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        });
        // Sorted by start time so the expected titles line up with the list, which is compared
        // element by element.
        events.sort(Comparator.comparingLong(e -> Store.dateOf(e, "startdatetime")));
        // Days are day-of-month numbers without a leading zero and with duplicates removed, so two
        // events on the 5th give the single entry 5; the grid's marked days, collected in grid
        // order, must equal this list.
        List<String> days = events.stream().map(e -> DateFormat.format("d", Store.dateOf(e, "startdatetime")).toString())
                .distinct().collect(Collectors.toList());
        List<String> marked = new ArrayList<>();
        ViewGroup grid = main.findViewById(R.id.calendar_view_recycle_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View day = grid.getChildAt(i);
            if (day.findViewById(R.id.item_calendar_imv_event).getVisibility() == View.VISIBLE) {
                marked.add(((TextView) day.findViewById(R.id.item_calendar_txt_date)).getText().toString());
            }
        }
        // All three must hold at once; the header is formatted as MMM yyyy, so a March month reads
        // Mar followed by its year.
        return text(main, R.id.calendar_view_txt_date).equals(DateFormat.format("MMM yyyy", month).toString())
                && marked.equals(days)
                && texts(main.findViewById(R.id.fragment_calendar_recycler_view), R.id.item_event_tv_title)
                .equals(events.stream().map(e -> Store.str(e, "title")).collect(Collectors.toList()));
    }

    /**
     * Reads only the children currently attached to the list, so rows not laid out are missed; the
     * h1000dp screen is what lets every event row be attached.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
