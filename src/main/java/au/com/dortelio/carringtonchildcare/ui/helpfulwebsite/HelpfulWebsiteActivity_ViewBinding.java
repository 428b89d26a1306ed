/*
 * Connects the activity's recyclerView field to the view with id website_recycler_view, searching
 * the window's decor view when no source view is given. On unbind it clears that field before the
 * base binding clears its own views.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class HelpfulWebsiteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpfulWebsiteActivity target;

  @UiThread
  public HelpfulWebsiteActivity_ViewBinding(HelpfulWebsiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpfulWebsiteActivity_ViewBinding(HelpfulWebsiteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.website_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpfulWebsiteActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
