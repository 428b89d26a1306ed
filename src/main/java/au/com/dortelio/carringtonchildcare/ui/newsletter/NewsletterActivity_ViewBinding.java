/*
 * Binds the newsletter screen's list view into the activity's field, on top of the base toolbar
 * bindings, and clears that field again on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class NewsletterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsletterActivity target;

  @UiThread
  public NewsletterActivity_ViewBinding(NewsletterActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterActivity_ViewBinding(NewsletterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsletter_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsletterActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
