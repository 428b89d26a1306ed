/*
 * Used once per comment holder. The constructor fills the holder's avatar, name, text, time and
 * delete button fields and adds the delete listener. unbind, which may run only once, nulls every
 * one of those fields and removes that listener.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires a CommentHolder's fields to views of item_comment by id, and routes clicks on the
 * delete button to CommentHolder.onDeleteClick.
 */
public class PostDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private PostDetailAdapter.CommentHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnDeleteClickView;

  @UiThread
  public PostDetailAdapter$CommentHolder_ViewBinding(final PostDetailAdapter.CommentHolder target, View source) {
    this.target = target;

    View view;
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_home_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_home_txt_username, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.item_home_tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_home_txt_time, "field 'tvTime'", TextView.class);
    // Fetched as a plain View first, because the same instance supplies both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.item_home_btn_delete, "field 'btnDelete' and method 'onDeleteClick'");
    target.btnDelete = Utils.castView(view, R.id.item_home_btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    // The debouncing listener drops further taps that arrive before the first is dispatched, so a
    // quick double tap sends one delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailAdapter.CommentHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAvatar = null;
    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.btnDelete = null;

    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
  }
}
