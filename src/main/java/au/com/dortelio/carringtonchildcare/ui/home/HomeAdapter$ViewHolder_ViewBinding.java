/*
 * Binds the post-row views of a HomeAdapter.ViewHolder by resource id and wires eight of them to
 * the holder's onClick. The constructor looks up each required view, stores it in the matching
 * holder field and, for clickable views, keeps its own reference so that unbind can remove the
 * listener later. unbind must run at most once: it clears the holder's fields and detaches every
 * listener, and a second call throws. The field assignments and listener setup happen together in
 * the constructor, so the holder is usable only after this object is built.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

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

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private HomeAdapter.ViewHolder target;

  /**
   * Each of these eight fields keeps the exact view that received a click listener, so unbind can
   * clear that listener even after the holder's own fields are nulled.
   */
  private View llPostClickView;
  private View tvCommentClickView;
  private View tvLikesClickView;
  private View imvAvatarClickView;
  private View txtUsernameClickView;
  private View btnInfoClickView;
  private View imvOptionsClickView;
  private View txtTagClickView;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(final HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with the quoted description if the id is missing
    // from source or the view has the wrong type.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.item_home_txt_time, "field 'txtTime'", TextView.class);
    // The lookup and the cast are separate steps so that the same uncast View can be both cast
    // into the holder field and kept as the click target.
    view = Utils.findRequiredView(source, R.id.item_home_ll_post, "field 'llPost' and method 'onClick'");
    target.llPost = Utils.castView(view, R.id.item_home_ll_post, "field 'llPost'", LinearLayout.class);
    llPostClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being dispatched; every wired view forwards to target.onClick, which tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.item_home_tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_tv_likes, "field 'tvLikes' and method 'onClick'");
    target.tvLikes = Utils.castView(view, R.id.item_home_tv_likes, "field 'tvLikes'", TextView.class);
    tvLikesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_imv_avatar, "field 'imvAvatar' and method 'onClick'");
    target.imvAvatar = Utils.castView(view, R.id.item_home_imv_avatar, "field 'imvAvatar'", ImageView.class);
    imvAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_txt_username, "field 'txtUsername' and method 'onClick'");
    target.txtUsername = Utils.castView(view, R.id.item_home_txt_username, "field 'txtUsername'", TextView.class);
    txtUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_home_btn_info, "field 'btnInfo' and method 'onClick'");
    target.btnInfo = Utils.castView(view, R.id.item_home_btn_info, "field 'btnInfo'", ImageButton.class);
    btnInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only display state and get no click listener.
    target.tvPortfolio = Utils.findRequiredViewAsType(source, R.id.item_home_tv_portfolio, "field 'tvPortfolio'", TextView.class);
    target.imvPinned = Utils.findRequiredViewAsType(source, R.id.item_home_imv_pinned, "field 'imvPinned'", ImageView.class);
    target.imvPrivate = Utils.findRequiredViewAsType(source, R.id.item_home_imv_private, "field 'imvPrivate'", ImageView.class);
    target.imvDraft = Utils.findRequiredViewAsType(source, R.id.item_home_imv_draft, "field 'imvDraft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_home_imv_options, "field 'imvOptions' and method 'onClick'");
    target.imvOptions = Utils.castView(view, R.id.item_home_imv_options, "field 'imvOptions'", ImageView.class);
    imvOptionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets no listener here; the holder constructor links it to the page indicator.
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
    // The indicator's binding is last, and the holder constructor links it to mediaPager right
    // after binding.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'indicator'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the remaining steps still
    // reach the holder while any later unbind call sees null and throws.
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.txtTime = null;
    target.llPost = null;
    target.tvComment = null;
    target.tvLikes = null;
    target.imvAvatar = null;
    target.txtUsername = null;
    target.btnInfo = null;
    target.tvPortfolio = null;
    target.imvPinned = null;
    target.imvPrivate = null;
    target.imvDraft = null;
    target.imvOptions = null;
    target.mediaPager = null;
    target.txtTag = null;
    target.indicator = null;

    // Removing each listener breaks the link from the view back to the holder through the
    // anonymous listener; each reference is then nulled so this binding no longer holds the view.
    llPostClickView.setOnClickListener(null);
    llPostClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvLikesClickView.setOnClickListener(null);
    tvLikesClickView = null;
    imvAvatarClickView.setOnClickListener(null);
    imvAvatarClickView = null;
    txtUsernameClickView.setOnClickListener(null);
    txtUsernameClickView = null;
    btnInfoClickView.setOnClickListener(null);
    btnInfoClickView = null;
    imvOptionsClickView.setOnClickListener(null);
    imvOptionsClickView = null;
    txtTagClickView.setOnClickListener(null);
    txtTagClickView = null;
  }
}
