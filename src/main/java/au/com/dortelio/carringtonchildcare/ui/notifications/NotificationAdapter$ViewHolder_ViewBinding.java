/*
 * Assigns a notification row holder's message and time text views by id when constructed, and
 * nulls them again in unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the notification row's text and time.
 */
public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is how a repeated unbind is detected.
     */
    private NotificationAdapter.ViewHolder target;

    @UiThread
    public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the row lacks the id or the view is not a TextView,
        // naming the field in the message.
        target.tvMessage = Utils.findRequiredViewAsType(source,
                R.id.item_notification_tv_message, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.item_notification_tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.ViewHolder target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMessage = null;
        target.tvTime = null;
    }
}
