/*
 * Wires one newsletter row by looking up the name text, avatar, star image and curriculum layout
 * by id into the holder's fields. It routes clicks on the row container to the holder's
 * onItemClick. The container view is kept in a field so that unbind can detach its click listener
 * and drop each reference.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsletterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsletterAdapter.ViewHolder target;

  private View itemMenuLlView;

  @UiThread
  public NewsletterAdapter$ViewHolder_ViewBinding(final NewsletterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_menu_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_menu_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.imvStar = Utils.findRequiredViewAsType(source, R.id.item_menu_imv_allergies, "field 'imvStar'", ImageView.class);
    target.llCurriculum = Utils.findRequiredViewAsType(source, R.id.item_menu_ll_curriculum, "field 'llCurriculum'", LinearLayout.class);
    // The row container is the only click target bound here; the debouncing listener drops a
    // repeat tap that arrives before the previous one has been handled.
    View view = Utils.findRequiredView(source, R.id.item_menu_ll, "method 'onItemClick'");
    itemMenuLlView = view;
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
    NewsletterAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.imvStar = null;
    target.llCurriculum = null;

    // Removing the listener stops the row view from holding a reference to the holder through the
    // anonymous class.
    itemMenuLlView.setOnClickListener(null);
    itemMenuLlView = null;
  }
}
