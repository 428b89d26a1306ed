// Stand-in for Crashlytics (com.crashlytics.android, not served by any registry): a crash reporter
// service is not rebuilt; once started, it logs each uncaught exception and hands it on.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {
    private boolean mStarted;

    public void start(Context context) {
        if (mStarted) return;
        mStarted = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("Crashlytics", "uncaught exception in " + thread.getName(), error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
}
