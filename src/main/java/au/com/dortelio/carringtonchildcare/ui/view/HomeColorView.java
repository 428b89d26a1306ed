/*
 * Draws a five-square rating bar from a level string. The string is mapped to a value from 0 to 5
 * in steps of one half. Each whole unit fills a dark square from the left, a half unit adds one
 * light square, and then dividers and an outer border are stroked on top. The square side is one
 * fifth of the canvas width, and when that size changes between draws the OnViewSet listener is
 * told, so callers can size related views.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;

public class HomeColorView extends View {
    private Rect mRect;
    private Paint mPaint;
    /**
     * This is the last square size reported to the listener. It starts at 0, so the first draw
     * with a listener attached always reports.
     */
    private int mSquareSize;

    /**
     * The level is only assigned by the two-argument constructor.
     */
    private String mLevel;

    private OnViewSet mViewSet;

    public HomeColorView(Context context) {
        super(context);
        init();
    }

    public HomeColorView(Context context, String level) {
        super(context);
        this.init();
        this.mLevel = level;
    }

    public HomeColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStrokeWidth(1);

        // Integer division drops any remainder. For example, a width of 503 gives squares of 100
        // and leaves 3 pixels uncovered by squares.
        int norRectSize = canvas.getWidth() / 5;
        // For example, "achievement3.5" maps to 3.5, so three dark squares are drawn across x
        // 0–300 and y 2–102 when the square size is 100.
        int completeNum = (int) getColorLevelFromText();

        for (int i = 0; i < completeNum; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mRect.set(i * norRectSize, 2, (i + 1) * norRectSize, norRectSize + 2);
            canvas.drawRect(mRect, mPaint);
        }

        // A half level is drawn as one lighter square
        float fraction = getColorLevelFromText() % 1;
        // Continuing the example, the fraction 0.5 draws one light square right after the dark
        // ones, at x 300–400. Whole levels have a fraction of 0 and skip this step.
        if (fraction > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_gray));
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mRect.set(completeNum * norRectSize, 2,
                    (completeNum + 1) * norRectSize, norRectSize + 2);
            canvas.drawRect(mRect, mPaint);
        }

        // These are four one-pixel-wide dividers at 1/5 to 4/5 of the width, drawn over the fills
        // so the boundaries stay visible.
        for (int i = 1; i < 5; i++) {
            mRect.set(norRectSize * i, 2,
                    (norRectSize * i) + 1, norRectSize - 2);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mRect, mPaint);
        }

        mPaint.setStrokeWidth(2);
        // The border is inset by 2 pixels on the top, left and right, and its bottom is at the
        // square size minus 2.
        mRect.set(2, 2, getWidth() - 2, norRectSize - 2);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mRect, mPaint);

        // Comparing against the last reported size avoids a callback on every redraw; the listener
        // only hears about new sizes.
        if (mViewSet != null && mSquareSize != norRectSize) {
            mSquareSize = norRectSize;
            mViewSet.onSet(norRectSize);
        }
    }

    /**
     * Only these exact strings are recognised. Any other value maps to 0, which leaves the bar
     * with borders only.
     */
    private float getColorLevelFromText() {
        ContextCompat.getColor(getContext(), R.color.colorPrimary);

        switch (mLevel) {
            case "achievement0.5":
                return 0.5F;
            case "achievement1":
                return 1;
            case "achievement1.5":
                return 1.5F;
            case "achievement2":
                return 2;
            case "achievement2.5":
                return 2.5F;
            case "achievement3":
                return 3;
            case "achievement3.5":
                return 3.5F;
            case "achievement4":
                return 4;
            case "achievement4.5":
                return 4.5F;
            case "achievement5":
                return 5;
            default:
                return 0;
        }
    }

    public void setViewSet(OnViewSet viewSet) {
        mViewSet = viewSet;
    }

    /**
     * The listener receives the square side in pixels, computed as a fifth of the canvas width.
     */
    public interface OnViewSet {
        void onSet(int squareSize);
    }
}
