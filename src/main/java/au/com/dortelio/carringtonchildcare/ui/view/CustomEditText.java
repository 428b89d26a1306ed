/*
 * Edit text that uses the app's typeface in the same style as its current one, and shows errors as
 * a right-hand icon without text.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import au.com.dortelio.carringtonchildcare.utility.Utilities;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {

        super(context);
        setFont();
    }

    public CustomEditText(Context context, AttributeSet attrs) {

        super(context, attrs);
        setFont();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        setFont();
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {

        // The error text is not shown. The icon must already have bounds, because
        // setCompoundDrawables does not measure it; a null icon removes it.
        setCompoundDrawables(null, null, icon, null);
    }

    public void setFont() {

        // Skipped in the layout editor preview, where the default font is kept.
        if (isInEditMode()) {
            return;
        }

        Typeface tf = getTypeface();
        if (tf != null) {
            // Bold or italic from the current typeface is passed on, so a bold field stays bold in
            // the app's font.
            int style = tf.getStyle();
            setTypeface(Utilities.getTypeFace(getContext(), style));
        }
    }
}
