// Stand-in for Fabric's SDK starter (io.fabric.sdk.android, not served by any registry): it starts
// the kits it is given, here only the Crashlytics stand-in.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static Fabric with(Context context, Crashlytics... kits) {
        for (Crashlytics kit : kits) {
            kit.start(context.getApplicationContext());
        }
        return new Fabric();
    }
}
