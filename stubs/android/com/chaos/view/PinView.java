// Stand-in for PinView (com.chaos.view, not served by any registry): a PIN entry field. It is an
// EditText for digits, as the app uses it; the boxes around each digit are not drawn.
package com.chaos.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

public class PinView extends AppCompatEditText {

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
