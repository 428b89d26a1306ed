package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * A signature pad with a hint that shows while nothing is signed.
 */
public class SignatureView extends FrameLayout {
    private final SignaturePad mSignaturePad;
    private final TextView mHint;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHint = new TextView(context);
        mHint.setTextColor(Color.GRAY);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mSignaturePad = new SignaturePad(context, null);
        addView(mSignaturePad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                mHint.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                mHint.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setHint(int resId) {
        mHint.setText(resId);
    }

    public boolean isEmpty() {
        return mSignaturePad.isEmpty();
    }

    public SignaturePad getSignaturePad() {
        return mSignaturePad;
    }
}
