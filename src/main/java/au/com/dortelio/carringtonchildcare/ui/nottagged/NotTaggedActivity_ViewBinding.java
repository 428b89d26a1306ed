/*
 * Looks up NotTaggedActivity's list and empty-state views from a root view and clears them on
 * unbind, chaining to the base binding in both directions.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class NotTaggedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotTaggedActivity target;

  @UiThread
  public NotTaggedActivity_ViewBinding(NotTaggedActivity target) {
    // Without an explicit root, views are found in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotTaggedActivity_ViewBinding(NotTaggedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.not_tagged_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAllTagged = Utils.findRequiredViewAsType(source, R.id.not_tagged_empty, "field 'tvAllTagged'", TextView.class);
  }

  @Override
  public void unbind() {
    NotTaggedActivity target = this.target;
    // A second unbind fails at once, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAllTagged = null;

    super.unbind();
  }
}
