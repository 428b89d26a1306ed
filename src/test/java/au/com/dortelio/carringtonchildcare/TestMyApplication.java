package au.com.dortelio.carringtonchildcare;

import android.support.customtabs.CustomTabsService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name): as on a device, the
 * app's own package holds no Custom Tabs service, so binding to it fails, which Robolectric would
 * otherwise answer with a connection.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        super.onCreate();
    }
}
