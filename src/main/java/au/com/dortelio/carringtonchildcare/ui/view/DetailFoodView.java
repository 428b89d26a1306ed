/*
 * Shows a centered row of meal icons for a count that may be fractional. Each setNumOfMeal call
 * replaces the previous icons.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.carringtonchildcare.R;

public class DetailFoodView extends LinearLayout {

    public DetailFoodView(Context context) {

        super(context);
        init(context, null, 0);
    }

    public DetailFoodView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }

    public DetailFoodView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }

    public void setNumOfMeal(double num) {

        removeAllViews();

        // Any fraction above zero adds one half icon. Both 2.5 and 2.2 give two full icons plus a
        // half, and 3.0 gives three full icons.
        boolean isHaftMeal = num % 1 > 0;
        // The cast truncates toward zero. For 0 or a negative count no full icons are added, and a
        // negative fraction adds no half icon.
        int fullNum = (int) (num / 1);
        for (int i = 0; i < fullNum; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.ic_food);
            addView(view);
        }

        if (isHaftMeal) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.ic_food_half);
            addView(view);
        }
    }
}
