/*
 * Connects one KBC grid row to its KbcAdapter.ViewHolder. The constructor finds the checkbox and
 * thumbnail inside the row view and sends clicks on the row container to onItemClick. unbind
 * undoes both, and view2131296827 keeps the clicked view so that unbind can detach its listener.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KbcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KbcAdapter.ViewHolder target;

  private View view2131296827;

  @UiThread
  public KbcAdapter$ViewHolder_ViewBinding(final KbcAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks the id or
    // the view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_kbc_cb, "field 'checkBox'", CheckBox.class);
    target.imvKbc = Utils.findRequiredViewAsType(source, R.id.item_kbc_imv_thumb, "field 'imvKbc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_kbc_rl, "method 'onItemClick'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KbcAdapter.ViewHolder target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.imvKbc = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
  }
}
