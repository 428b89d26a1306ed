package au.com.dortelio.carringtonchildcare.utility;

import android.text.format.DateFormat;

/**
 * Date formatting shared by the screens.
 */
public class CalendarUtility {
    /**
     * Formats epoch milliseconds with a DateFormat pattern such as "MMM dd, yyyy".
     */
    public static String getDateString(String format, long millis) {
        return DateFormat.format(format, millis).toString();
    }
}
