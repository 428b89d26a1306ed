package au.com.dortelio.carringtonchildcare;

import android.support.customtabs.CustomTabsService;

import com.cloudinary.android.MediaManager;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name): as on a device, the
 * app's own package holds no Custom Tabs service, so binding to it fails, which Robolectric would
 * otherwise answer with a connection. Each test's app is a new start, as a new process would be,
 * so the singletons a new process would not have are dropped: Cloudinary's, which refuses a
 * second init, and Firebase Analytics' (17.0.0's fields) and OneSignal's, which would keep to the
 * last test's app.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        ReflectionHelpers.setStaticField(MediaManager.class, "_instance", null);
        ReflectionHelpers.setStaticField(FirebaseAnalytics.class, "zzabt", null);
        ReflectionHelpers.setStaticField(zzfj.class, "zzoa", null);
        ReflectionHelpers.setStaticField(OneSignal.class, "initDone", false);
        super.onCreate();
    }
}
