/*
 * A horizontal scroll view that copies its horizontal scroll position onto one linked peer view.
 * On each scroll change the platform handling runs first, then the new x is sent to the peer with
 * y fixed at 0. With no peer set, it behaves like a plain HorizontalScrollView.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class DailyHorizontalScrollView extends HorizontalScrollView {
    
    /**
     * The peer that receives this view's x offset. It is null until setRelatedScrollView is
     * called, and setting null again turns the copying off.
     */
    private DailyHorizontalScrollView mRelatedScrollView;
    
    public DailyHorizontalScrollView(Context context) {
        super(context);
        
    }
    
    public DailyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DailyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DailyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mRelatedScrollView == null) {
            return;
        }
        
        // When two views are linked both ways, the peer's scrollTo calls its own onScrollChanged,
        // which sends the offset back here. The echo stops once both offsets match, because
        // scrolling to the current offset reports no change.
        mRelatedScrollView.scrollTo(l, 0);
    }
    
    public void setRelatedScrollView(DailyHorizontalScrollView scrollView) {
        mRelatedScrollView = scrollView;
    }
}
