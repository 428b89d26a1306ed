package au.com.dortelio.carringtonchildcare.ui.view.swipelistview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import au.com.dortelio.carringtonchildcare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows swipe sideways to show the actions under them. A swipeable row lays its
 * actions under a front view with the id item_report_view_front: a swipe past a quarter of the row
 * slides that front off the row, a shorter one lets it back. Rows without a front view don't
 * swipe. One row is open at a time.
 */
public class SwipeListView extends RecyclerView {
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;

    private static final long ANIMATION_TIME = 150;

    private int mSwipeMode = SWIPE_MODE_BOTH;
    private final List<View> mOpenedFronts = new ArrayList<>();
    private int mTouchSlop;

    /**
     * The front of the row under the finger, its translation when touched, and whether the
     * gesture has become a swipe.
     */
    private View mFront;
    private float mStartTranslation;
    private float mDownX, mDownY;
    private boolean mSwiping;

    public SwipeListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnItemTouchListener(new SwipeTouchListener());
        // A row leaving the list is shown closed when it comes back for another item.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                View front = view.findViewById(R.id.item_report_view_front);
                if (front == null) return;
                front.animate().cancel();
                front.setTranslationX(0);
                mOpenedFronts.remove(front);
            }
        });
    }

    /**
     * SWIPE_MODE_BOTH lets a row be swiped open either way; SWIPE_MODE_NONE keeps rows closed.
     */
    public void setSwipeMode(int mode) {
        mSwipeMode = mode;
    }

    /**
     * Slides every opened row back over its actions.
     */
    public void closeOpenedItems() {
        for (View front : mOpenedFronts) {
            front.animate().translationX(0).setDuration(ANIMATION_TIME);
        }
        mOpenedFronts.clear();
    }

    private float limit(float translation) {
        float width = mFront.getWidth();
        return Math.max(-width, Math.min(width, translation));
    }

    private void settle() {
        float translation = mFront.getTranslationX();
        float width = mFront.getWidth();
        if (Math.abs(translation) > width / 4) {
            mFront.animate().translationX(translation > 0 ? width : -width).setDuration(ANIMATION_TIME);
            if (!mOpenedFronts.contains(mFront)) mOpenedFronts.add(mFront);
        } else {
            mFront.animate().translationX(0).setDuration(ANIMATION_TIME);
            mOpenedFronts.remove(mFront);
        }
    }

    private class SwipeTouchListener implements OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mSwiping = false;
                    View row = findChildViewUnder(e.getX(), e.getY());
                    mFront = row == null ? null : row.findViewById(R.id.item_report_view_front);
                    mStartTranslation = mFront == null ? 0 : mFront.getTranslationX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mFront == null || mSwipeMode == SWIPE_MODE_NONE) return false;
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Only a mostly sideways move becomes a swipe; the rest scrolls or clicks.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mSwiping = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mOpenedFronts.remove(mFront);
                        closeOpenedItems();
                    }
                    return mSwiping;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mFront == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mFront.setTranslationX(limit(mStartTranslation + e.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    settle();
                    mSwiping = false;
                    mFront = null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
