/*
 * Sizes a ViewPager so its height follows its width rather than its content or the parent's height
 * limit. onMeasure reads the width from the incoming spec and derives the height from it. It then
 * passes exact specs for both sizes to the pages and to the ViewPager's own measuring.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoHeightViewPager extends ViewPager {

    //*******************************************************************************************
    //
    // CONSTRUCTORS
    //
    //*******************************************************************************************

    public AutoHeightViewPager(final Context context) {

        super(context);
    }

    public AutoHeightViewPager(final Context context, final AttributeSet attrs) {

        super(context, attrs);
    }

    // height is always 60% of the available width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates, so a 1080 px width gives 648 and a 1001 px width gives 600 (from
        // 600.6). A width of 0 gives a height of 0.
        int height = (int) (width * 0.6);

        setMeasuredDimension(width, height);

        int heightAdjustedSpec = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);

        int widthAdjustedSpec = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY);
        measureChildren(widthAdjustedSpec, heightAdjustedSpec);
        super.onMeasure(widthAdjustedSpec, heightAdjustedSpec);
    }
}
