// Stand-in for Fabric's SDK starter (io.fabric.sdk.android, not served by any registry): it starts
// the kits it is given, here only the Crashlytics stand-in.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    private static Fabric sInstance;
    private final Context mContext;

    private Fabric(Context context) {
        mContext = context;
    }

    public static Fabric with(Context context, Crashlytics... kits) {
        sInstance = new Fabric(context.getApplicationContext());
        for (Crashlytics kit : kits) {
            kit.start(sInstance.mContext);
        }
        return sInstance;
    }
}
