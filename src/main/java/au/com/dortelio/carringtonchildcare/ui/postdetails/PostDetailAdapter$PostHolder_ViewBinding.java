/*
 * Fills the post holder's eleven view fields from an item_home row and attaches debouncing click
 * listeners to three of them. Each of those listeners passes the tapped view on, so one handler
 * can tell the views apart. unbind may run once; it nulls the fields and detaches the three
 * listeners using the views saved for that purpose.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.view.AutoHeightViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

/**
 * Wires a PostHolder's fields to views of item_home by id, and routes clicks on the likes, info
 * and tag views to PostHolder.onClick.
 */
public class PostDetailAdapter$PostHolder_ViewBinding implements Unbinder {
  private PostDetailAdapter.PostHolder target;

  /**
   * One saved view per click listener, so unbind can detach exactly the listeners this binding
   * set.
   */
  private View tvLikesClickView;
  private View btnInfoClickView;
  private View txtTagClickView;

  @UiThread
  public PostDetailAdapter$PostHolder_ViewBinding(final PostDetailAdapter.PostHolder target, View source) {
    this.target = target;

    View view;
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.item_home_txt_time, "field 'txtTime'", TextView.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.item_home_ll_post, "field 'llPost'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.item_home_tv_comment, "field 'tvComment'", TextView.class);
    // Each clickable view is fetched as a plain View and then cast for its field, so the listener
    // goes on the same instance; the cast fails with the field name if the type differs.
    view = Utils.findRequiredView(source, R.id.item_home_tv_likes, "field 'tvLikes' and method 'onClick'");
    target.tvLikes = Utils.castView(view, R.id.item_home_tv_likes, "field 'tvLikes'", TextView.class);
    tvLikesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed, so onClick can tell likes, info and tag apart by id.
        target.onClick(p0);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_home_imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.item_home_txt_username, "field 'txtUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_home_btn_info, "field 'btnInfo' and method 'onClick'");
    target.btnInfo = Utils.castView(view, R.id.item_home_btn_info, "field 'btnInfo'", ImageButton.class);
    btnInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imvOptions = Utils.findRequiredViewAsType(source, R.id.item_home_imv_options, "field 'imvOptions'", ImageView.class);
    // The pager must be an AutoHeightViewPager, not a plain ViewPager, or the cast fails.
    target.mediaPager = Utils.findRequiredViewAsType(source, R.id.item_home_media, "field 'mediaPager'", AutoHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.item_home_tv_tag, "field 'txtTag' and method 'onClick'");
    target.txtTag = Utils.castView(view, R.id.item_home_tv_tag, "field 'txtTag'", TextView.class);
    txtTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up last; PostHolder's constructor then links this indicator to mediaPager.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailAdapter.PostHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.llPost = null;
    target.tvComment = null;
    target.tvLikes = null;
    target.imvAvatar = null;
    target.txtUsername = null;
    target.btnInfo = null;
    target.imvOptions = null;
    target.mediaPager = null;
    target.txtTag = null;
    target.indicator = null;

    // The listeners are detached through the saved views, because the fields above have already
    // been nulled.
    tvLikesClickView.setOnClickListener(null);
    tvLikesClickView = null;
    btnInfoClickView.setOnClickListener(null);
    btnInfoClickView = null;
    txtTagClickView.setOnClickListener(null);
    txtTagClickView = null;
  }
}
