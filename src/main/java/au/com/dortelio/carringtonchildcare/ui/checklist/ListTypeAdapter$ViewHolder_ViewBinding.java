/*
 * Binds the checklist row holder's four views from the row layout and sends clicks on the row
 * container to the holder's onClick. unbind reverses both steps. The constructor needs the
 * inflated row as source. unbind works only once: it clears target first and throws on a second
 * call.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListTypeAdapter.ViewHolder target;

  /**
   * Holds the clicked container so that unbind can detach its listener.
   */
  private View view2131296742;

  @UiThread
  public ListTypeAdapter$ViewHolder_ViewBinding(final ListTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_checklist_tv_type, "field 'tvType'", TextView.class);
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.item_checklist_imv_check, "field 'imvCheck'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_checklist_tv_time, "field 'tvTime'", TextView.class);
    target.tvDue = Utils.findRequiredViewAsType(source, R.id.item_checklist_tv_due, "field 'tvDue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_checklist_ll, "method 'onClick'");
    view2131296742 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not call
    // onClick twice.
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
    ListTypeAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call fails here and does not clear views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.imvCheck = null;
    target.tvTime = null;
    target.tvDue = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
  }
}
