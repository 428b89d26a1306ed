package au.com.dortelio.carringtonchildcare.ui.view.swipelistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

// TODO(reports): placeholder so the build compiles; swipe a row to show its actions.
public class SwipeListView extends RecyclerView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMode(int mode) {
    }

    public void closeOpenedItems() {
    }
}
