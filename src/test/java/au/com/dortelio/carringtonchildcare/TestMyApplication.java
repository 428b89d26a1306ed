package au.com.dortelio.carringtonchildcare;

import android.support.v4.content.LocalBroadcastManager;

import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.cloudinary.android.MediaManager;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as Robolectric runs it (Robolectric picks this class by its name). Robolectric keeps
 * static state from one test to the next where a device would start a new process, so the
 * singletons that hold on to the last test's application or data are cleared first (Firebase
 * Analytics' by its 17.0.0 names; OneSignal is let initialise again). Retrofit decides once, from
 * the VM's name, that it runs on Android and so answers on the main thread: it is told the name a
 * device's VM has.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        String vmName = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        ReflectionHelpers.setStaticField(MediaManager.class, "_instance", null);
        ReflectionHelpers.setStaticField(CustomPreferences.class, "sPreferences", null);
        ReflectionHelpers.setStaticField(ConfigUtilities.class, "sConfig", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(FirebaseAnalytics.class, "zzabt", null);
        ReflectionHelpers.setStaticField(zzfj.class, "zzoa", null);
        ReflectionHelpers.setStaticField(OneSignal.class, "initDone", false);
        // ButterKnife holds clicks back until the main thread runs after one; a test that ended
        // in between would leave them held back for the next.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
