// Stand-in for Firebase Analytics (com.google.firebase.analytics, in play-services-measurement-api):
// the served AAR cannot run here, since its measurement engine and Play services are not in the
// build. It keeps no data and sends nothing; it logs each screen it is told of under the tag "FA".
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i("FA", "Setting current screen to " + screenName + ", " + (screenClassOverride != null
                ? screenClassOverride : activity.getClass().getSimpleName()));
    }
}
