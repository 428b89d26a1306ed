package au.com.dortelio.carringtonchildcare;

import android.support.customtabs.CustomTabsService;

import com.cloudinary.android.MediaManager;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name): as on a device, the
 * app's own package holds no Custom Tabs service, so binding to it fails, which Robolectric would
 * otherwise answer with a connection. Each test's app is a new start, as a new process would be,
 * so Cloudinary, which refuses a second init in one process, is let start again.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        ReflectionHelpers.setStaticField(MediaManager.class, "_instance", null);
        super.onCreate();
    }
}
