/*
 * Butter Knife binding for one event row. The constructor takes the row's inflated view, stores
 * the date and title TextViews in the holder, and puts a debouncing click listener on the row root
 * that calls the holder's onClick. unbind undoes all of this exactly once.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the event row's date and title and routes clicks on the row to ViewHolder.onClick.
 */
public class EventAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EventAdapter.ViewHolder target;

    /**
     * Kept only so unbind can take the click listener off the row again.
     */
    private View itemView;

    @UiThread
    public EventAdapter$ViewHolder_ViewBinding(final EventAdapter.ViewHolder target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // another type, so a broken layout fails here at bind time.
        target.tvDate = Utils.findRequiredViewAsType(source,
                R.id.item_event_tv_date, "field 'tvDate'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.item_event_tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_event, "method 'onClick'");
        itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventAdapter.ViewHolder target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDate = null;
        target.tvTitle = null;
        itemView.setOnClickListener(null);
        this.itemView = null;
    }
}
