package au.com.dortelio.carringtonchildcare.utility;

import android.util.Log;

/**
 * Logging in one place. A null message is logged as "null".
 */
public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
