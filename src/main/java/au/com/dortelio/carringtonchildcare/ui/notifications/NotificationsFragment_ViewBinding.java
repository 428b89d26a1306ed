/*
 * Extends the base fragment binding with NotificationsFragment's list and refresh layout. Both are
 * looked up by id and released again in unbind before the base class releases its own.
 */
package au.com.dortelio.carringtonchildcare.ui.notifications;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds NotificationsFragment's list and its pull-to-refresh layout.
 */
public class NotificationsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_notifications_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_notifications_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Called last, so the base class's views are cleared after this class's own.
    super.unbind();
  }
}
