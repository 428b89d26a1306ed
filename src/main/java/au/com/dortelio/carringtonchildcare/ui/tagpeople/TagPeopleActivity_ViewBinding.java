/*
 * Fills the screen's recycler view and room spinner fields from the given root view after the base
 * binding has run; the one-argument constructor uses the window's decor view as that root. unbind
 * clears these two fields before handing on to the base unbind, and throws if called a second
 * time.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TagPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TagPeopleActivity target;

  @UiThread
  public TagPeopleActivity_ViewBinding(TagPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagPeopleActivity_ViewBinding(TagPeopleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tag_people_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spnRoom = Utils.findRequiredViewAsType(source, R.id.tag_people_spn_room, "field 'spnRoom'", Spinner.class);
  }

  @Override
  public void unbind() {
    TagPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spnRoom = null;

    super.unbind();
  }
}
