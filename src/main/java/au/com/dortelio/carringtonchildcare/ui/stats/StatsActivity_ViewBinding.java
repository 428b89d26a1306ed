/*
 * Finds StatsActivity's count text views and log container under the given root, or under the
 * window's decor view for the one-argument constructor, and stores them in the activity's fields;
 * unbind nulls them again. Each lookup throws if its id is missing or the view has the wrong type.
 */
package au.com.dortelio.carringtonchildcare.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the three counts and the log list on top of the base activity bindings.
 */
public class StatsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatsActivity target;

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target, View source) {
    super(target, source);

    this.target = target;

    // The base bindings are set up by super before these four fields.
    target.tvPosts = Utils.findRequiredViewAsType(source, R.id.stats_tv_posts, "field 'tvPosts'", TextView.class);
    target.tvSleepChecks = Utils.findRequiredViewAsType(source, R.id.stats_tv_sleep_checks, "field 'tvSleepChecks'", TextView.class);
    target.tvNappyChanges = Utils.findRequiredViewAsType(source, R.id.stats_tv_nappy_changes, "field 'tvNappyChanges'", TextView.class);
    target.llLogs = Utils.findRequiredViewAsType(source, R.id.stats_ll_logs, "field 'llLogs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw above.
    this.target = null;

    target.tvPosts = null;
    target.tvSleepChecks = null;
    target.tvNappyChanges = null;
    target.llLogs = null;

    // The base bindings are released after these fields.
    super.unbind();
  }
}
