/*
 * Turns RecyclerView scroll callbacks into four abstract events for subclasses: reaching the top,
 * reaching the bottom, or moving up or down between them.
 */
package au.com.dortelio.carringtonchildcare.ui.view.viewitf;

import android.support.v7.widget.RecyclerView;

/**
 * <p>
 *   Sub-classed {@link RecyclerView.OnScrollListener} handles {@link RecyclerView} scroll event
 * </p>
 */

public abstract class EndlessVerticalListener extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Edges are checked before direction, so a scroll that lands on an edge reports only the
        // edge, and a list too short to scroll either way reports top.
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            int scrollRenge = recyclerView.computeVerticalScrollRange();
            int scrollHeight = recyclerView.getHeight();
            if (scrollRenge < scrollHeight) return;
            onScrolledToBottom();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        }
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();

    public abstract void onScrolledToTop();

    public abstract void onScrolledToBottom();
}
