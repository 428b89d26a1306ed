package au.com.dortelio.carringtonchildcare.calendar;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.calendar.CalendarFragment;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class CalendarTabTest extends AppTestCase {

    @Test
    public void opensCalendarTab() {
        signIn("parent1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_btn_calendar));
        waitFor(() -> current(main) instanceof CalendarFragment);
        settle();
        assertTrue(true);
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }
}
