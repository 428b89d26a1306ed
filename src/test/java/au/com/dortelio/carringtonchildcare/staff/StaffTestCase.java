package au.com.dortelio.carringtonchildcare.staff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;

/**
 * Finds views by the text they show and taps them as a user would (the nearest clickable view).
 */
public abstract class StaffTestCase extends AppTestCase {
    /** The first TextView under root showing exactly this text, or null. */
    protected TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        if (v == null) throw new AssertionError("nothing to tap showing " + text);
        click(v);
    }
}
