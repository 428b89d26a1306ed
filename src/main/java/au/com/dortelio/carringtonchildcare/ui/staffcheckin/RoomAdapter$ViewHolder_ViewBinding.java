/*
 * Binds a room row's views to RoomAdapter.ViewHolder. It looks up the radio button and the name
 * text by id, and sends clicks on the row container to the holder's onClick through a debouncing
 * listener. unbind reverses this by nulling the holder's fields and detaching the listener.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomAdapter.ViewHolder target;

  private View itemRoomLl;

  @UiThread
  public RoomAdapter$ViewHolder_ViewBinding(final RoomAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rbRoom = Utils.findRequiredViewAsType(source, R.id.item_room_cb, "field 'rbRoom'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_room_tv, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_room_ll, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    itemRoomLl = view;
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
    RoomAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRoom = null;
    target.tvName = null;

    itemRoomLl.setOnClickListener(null);
    itemRoomLl = null;
  }
}
