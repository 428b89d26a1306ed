/*
 * Text view that dims to 70% opacity while disabled or pressed and returns to full opacity
 * otherwise. The constructors, invalidate, release in setPressed and setEnabled all reapply this
 * rule from the current enabled state.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomClickTextView extends CustomTextView {

    public CustomClickTextView(Context context) {

        super(context);
        init();
    }

    public CustomClickTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    public CustomClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void invalidate() {

        super.invalidate();
        init();
    }

    public void init() {

        if (!isEnabled()) {
            setAlpha(0.7f);
        } else {
            setAlpha(1.0f);
        }
    }

    @Override
    public void setPressed(boolean pressed) {

        // Pressing always dims. Release defers to init, so a disabled view stays at 0.7.
        if (pressed) {
            setAlpha(0.7f);
        } else {
            init();
        }
        super.setPressed(pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {

        // super runs first, so isEnabled already reports the new value when the alpha is chosen.
        super.setEnabled(enabled);
        if (!isEnabled()) {
            setAlpha(0.7f);
        } else {
            setAlpha(1.0f);
        }
    }
}
