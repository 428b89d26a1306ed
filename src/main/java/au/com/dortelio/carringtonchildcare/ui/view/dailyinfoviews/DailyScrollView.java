/*
 * A vertical scroll view that copies its vertical scroll position onto one linked peer, the
 * counterpart of DailyHorizontalScrollView. After the platform handles a scroll change, the new y
 * goes to the peer with x held at 0. Without a peer, nothing else happens.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DailyScrollView extends ScrollView {
    
    /**
     * Null until setRelatedScrollView runs. Setting null again turns the copying off.
     */
    private DailyScrollView mRelatedScrollView;
    
    public DailyScrollView(Context context) {
        super(context);
        
    }
    
    public DailyScrollView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DailyScrollView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DailyScrollView(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mRelatedScrollView == null) {
            return;
        }
        // x is forced to 0 because only the vertical offset is shared. When the views are linked
        // both ways, the echo ends once both offsets match, since scrolling to the current offset
        // reports no change.
        mRelatedScrollView.scrollTo(0, t);
    }
    
    public void setRelatedScrollView(DailyScrollView scrollView) {
        mRelatedScrollView = scrollView;
    }
}
