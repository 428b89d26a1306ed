/*
 * Binds the room spinner holder's single text view on construction and clears it on unbind. The
 * lookup is required, so a layout without that id fails when the holder is built, and a second
 * unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PeopleRoomAdapter$ViewHolder_ViewBinding implements Unbinder {

  private PeopleRoomAdapter.ViewHolder target;

  @UiThread
  public PeopleRoomAdapter$ViewHolder_ViewBinding(PeopleRoomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.item_daily_tv, "field 'tvRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoom = null;
  }
}
