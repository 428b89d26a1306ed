/*
 * Application subclass that sets up crash reporting, BaseApi with the app resources, OneSignal
 * push, Firebase Analytics and the Cloudinary media manager when the process starts. It then binds
 * in the background to the default browser's Custom Tabs service. Activities come back to it for
 * two things: reporting the current screen to Firebase and fetching the pre-created Custom Tabs
 * session. That session stays null until the browser connection callback has run.
 */
package au.com.dortelio.carringtonchildcare;

import android.app.Application;
import android.content.ComponentName;
import android.os.StrictMode;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

import au.com.dortelio.carringtonchildcare.api.BaseApi;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;

import com.cloudinary.android.MediaManager;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application
{
    private FirebaseAnalytics mFirebaseAnalytics;

    private CustomTabsSession mCustomTabsSession;
    private CustomTabsClient mClient;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // init Crashlytics core engine
        Fabric.with(this, new Crashlytics());
        // Android calls Application.onCreate before any activity is created, so this
        // initialisation has already run when activity code starts.
        BaseApi.init(getResources());
        // initialize push notification service
        OneSignal.startInit(this)
                .init();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MediaManager.init(this);

        // A VmPolicy built with no detect options enables no checks, so this replaces any earlier
        // VM policy with one that reports nothing.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder().build());

        warmUpChromeTab();
    }

    /**
     * set current screen on firebase
     */
    public void setScreenName(BaseActivity currentActivity, String screenName)
    {
        // A null screen name, or a call made before onCreate has set the analytics instance, is
        // skipped rather than sent.
        if (screenName != null && mFirebaseAnalytics != null) {
            LogUtil.e("mScreenName", screenName);
            mFirebaseAnalytics.setCurrentScreen(currentActivity, screenName, null);
        }
    }

    private void warmUpChromeTab()
    {
        CustomTabsServiceConnection mConnection = new CustomTabsServiceConnection()
        {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client)
            {
                // Runs asynchronously once binding succeeds. warmup takes a flags value and 0 is
                // passed. The session gets no callback, so navigation events are not reported
                // back.
                mClient = client;
                mClient.warmup(0L);
                mCustomTabsSession = mClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                mClient = null;
            }
        };
        // Null when no installed browser supports Custom Tabs; binding is then skipped and
        // getCustomTabsSession keeps returning null.
        String browserPackage = CustomTabsClient.getPackageName(this, null);
        if (browserPackage != null) {
            CustomTabsClient.bindCustomTabsService(this, browserPackage, mConnection);
        }
    }

    /**
     * Null until onCustomTabsServiceConnected has run, and stays null if no Custom Tabs browser
     * was found, so callers must handle null.
     */
    public CustomTabsSession getCustomTabsSession()
    {
        return mCustomTabsSession;
    }
}
