/*
 * Shows a centred row of icons, or a single text label, and rebuilds its children from scratch on
 * every setter call. setNumOfMeal shows one icon per count up to three, and above three it shows
 * one icon followed by an " x N" label. setText replaces everything with one coloured label.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.carringtonchildcare.R;

public class DetailWatterView extends LinearLayout {

    public DetailWatterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DetailWatterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DetailWatterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The attributes and style are accepted but not read. Only the gravity is set, so whatever
     * children the setters add sit centred in the layout.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        setGravity(Gravity.CENTER);
    }

    /**
     * The view is cleared first so that repeated calls replace the content instead of appending to
     * it. For example, 2 gives two icons and 5 gives one icon plus the label " x 5". Zero or a
     * negative count leaves the view empty, because the loop never runs.
     */
    public void setNumOfMeal(int num) {
        removeAllViews();

        if (num > 3) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_coffee);
            addView(imageView);

            CustomTextView label = new CustomTextView(getContext());
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            label.setText(String.format(" x %s", num));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            addView(label);
        } else {
            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.ic_coffee);
                addView(imageView);
            }
        }
    }

    /**
     * This clears any icons so the label is the only child. It uses a different colour resource
     * from the count label in setNumOfMeal.
     */
    public void setText(String numOfmedi) {
        removeAllViews();

        CustomTextView label = new CustomTextView(getContext());
        label.setText(numOfmedi);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.child_detail_text_value));
        addView(label);
    }
}
