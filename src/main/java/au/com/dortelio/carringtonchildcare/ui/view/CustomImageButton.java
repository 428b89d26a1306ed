/*
 * Image view used as a button, whose opacity marks its state: 1.0 when enabled, 0.5 when disabled
 * and 0.7 while pressed.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CustomImageButton extends AppCompatImageView {

    public CustomImageButton(Context context) {

        super(context);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {

        // The alpha follows the requested value and is set before super applies it.
        if (enabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {

        // The pressed alpha replaces whatever alpha setEnabled applied; a release restores it.
        if (pressed) {
            setAlpha(0.7f);
        } else {
            // isEnabled already reflects the last setEnabled call, so a disabled button returns to
            // 0.5.
            setAlpha(isEnabled() ? 1.0f : 0.5f);
        }
        super.setPressed(pressed);
    }
}
