/*
 * Wraps one private SharedPreferences file, kept in a static field, behind string and boolean
 * getters and setters. init must run before any other call.
 */
package au.com.dortelio.carringtonchildcare.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and signed-in user, in one shared preferences file.
 */
public class CustomPreferences {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // Only the first call opens the file; later calls are ignored, whatever context they pass.
        if (sPreferences == null) {
            sPreferences = context.getSharedPreferences("carrington_preferences", Context.MODE_PRIVATE);
        }
    }

    public static String getPreferences(String key, String defaultValue) {
        // Returns defaultValue when the key has never been set.
        return sPreferences.getString(key, defaultValue);
    }

    public static boolean getPreferences(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    public static void setPreferences(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        sPreferences.edit().putString(key, value).apply();
    }

    public static void setPreferences(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
