package au.com.dortelio.carringtonchildcare.calendar;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.calendar.CalendarFragment;
import au.com.dortelio.carringtonchildcare.ui.home.HomeFragment;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.notifications.NotificationsFragment;
import au.com.dortelio.carringtonchildcare.ui.setting.SettingFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import stubserver.Store;

public class NotificationsTabTest extends AppTestCase {

    @Test
    public void notificationsShowTheNewestAndLoadMoreAtTheBottom() {
        signIn("staff1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_btn_clock));
        waitFor(() -> current(main) instanceof NotificationsFragment);
        RecyclerView list = current(main).getView().findViewById(R.id.fragment_notifications_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        TextView first = list.getChildAt(0).findViewById(R.id.item_notification_tv_message);
        assertEquals(Store.str(store.find("notifications", "note01"), "notification"), first.getText().toString());

        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == store.all("notifications").size());
    }

    @Test
    public void tabsSwitchAndBackGoesHome() {
        signIn("staff1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_bottom_btn_calendar));
        waitFor(() -> current(main) instanceof CalendarFragment);
        click(main.findViewById(R.id.main_bottom_btn_setting));
        waitFor(() -> current(main) instanceof SettingFragment);
        click(main.findViewById(R.id.main_bottom_btn_clock));
        waitFor(() -> current(main) instanceof NotificationsFragment);
        main.onBackPressed();
        waitFor(() -> current(main) instanceof HomeFragment);
        assertTrue(current(main).isVisible());
        click(main.findViewById(R.id.main_bottom_btn_calendar));
        waitFor(() -> current(main) instanceof CalendarFragment);
        click(main.findViewById(R.id.main_bottom_btn_home));
        waitFor(() -> current(main) instanceof HomeFragment && current(main).isVisible());
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }
}
