/*
 * Butter Knife binding for the evacuation screen. After the base binding wires the toolbar, it
 * stores the ListView in the activity. unbind clears it once, then unbinds the base.
 */
package au.com.dortelio.carringtonchildcare.ui.evacuation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class EvacuationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvacuationActivity target;

  @UiThread
  public EvacuationActivity_ViewBinding(EvacuationActivity target) {
    // With no source, views are found in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvacuationActivity_ViewBinding(EvacuationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.evacuation_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    EvacuationActivity target = this.target;
    // Throws on a second unbind, when the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
