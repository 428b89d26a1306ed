/*
 * Shows a post's detail screen as one RecyclerView list of mixed items: a MediaEntity item is
 * drawn as a full post row and any other item as a comment row. Every tap a holder handles goes to
 * the shared item-click listener with the item and its adapter position. The caller then updates
 * the list through notifyItemChanged after a like, or removeItem after a comment is deleted. The
 * given list is used and edited in place. mCtx is taken from the parent when views are created,
 * and bindPost casts it to FragmentActivity for the media pager's fragment manager.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.CommentEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.home.HomeMediaAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.AutoHeightViewPager;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;

import java.util.List;

/**
 * The post, shown as a timeline row, followed by its comments. Taps on the post's likes, info and
 * tag views, and on the delete button of one's own comment, go to the listener with the item.
 */
public class PostDetailAdapter extends BaseAdapter<BaseEntity, RecyclerView.ViewHolder> {
    /**
     * View types for the two row layouts.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_COMMENT = 1;

    public PostDetailAdapter(List<BaseEntity> entities, OnItemClickListener itemClick) {
        mItems = entities;
        mItemClick = itemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of post, comment, comment gives types 0, 1, 1; any item that is not
        // a MediaEntity is treated as a comment.
        return mItems.get(position) instanceof MediaEntity ? TYPE_POST : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because the constructor takes none; the bind methods use it
        // for inflating, for profile images and for the fragment manager.
        mCtx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        if (viewType == TYPE_POST) {
            return new PostHolder(inflater.inflate(R.layout.item_home, parent, false));
        }
        return new CommentHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type mirrors getItemViewType, so the post holder receives a MediaEntity and
        // the comment holder a CommentEntity.
        if (holder instanceof PostHolder) {
            bindPost((PostHolder) holder, (MediaEntity) mItems.get(position), position);
        } else {
            bindComment((CommentHolder) holder, (CommentEntity) mItems.get(position));
        }
    }

    private void bindPost(PostHolder holder, MediaEntity post, int position) {
        holder.txtUsername.setText(post.getUsername());
        holder.txtTime.setText(post.getDateAdded().getTimeAgo());
        // The avatar is loaded by user id, with the user type "parent" or "staff" taken from the
        // post.
        Utilities.displayProfile(mCtx, holder.imvAvatar, post.getUserId(), post.isParent() ? "parent" : "staff", false);
        // The container is cleared first, because a recycled holder still holds the previous
        // post's text view.
        holder.llPost.removeAllViews();
        TextView tvPost = (TextView) LayoutInflater.from(mCtx).inflate(R.layout.layout_item_home_post, holder.llPost, false);
        tvPost.setText(post.getPost());
        holder.llPost.addView(tvPost);
        if (post.getMediaUrl() == null || post.getMediaUrl().isEmpty()) {
            holder.mediaPager.setVisibility(View.GONE);
            holder.indicator.setVisibility(View.GONE);
        } else {
            // mediaUrl is a comma-separated list. For example, "a.jpg,b.jpg" gives two pages and a
            // visible indicator, while a single URL hides the indicator.
            String[] albums = post.getMediaUrl().split(",");
            holder.mediaPager.setVisibility(View.VISIBLE);
            // The media adapter receives the URLs together with this row's position.
            holder.mediaPager.setAdapter(new HomeMediaAdapter(((FragmentActivity) mCtx).getSupportFragmentManager(), albums, position));
            holder.indicator.setVisibility(albums.length > 1 ? View.VISIBLE : View.GONE);
            holder.indicator.setCount(albums.length);
        }
        // The tag view shows how many children are tagged, as on the timeline.
        if (post.getChildren() != null && !post.getChildren().isEmpty()) {
            holder.txtTag.setVisibility(View.VISIBLE);
            // For example, "1,2,3" shows 3. The empty check above matters because splitting an
            // empty string still yields one element.
            holder.txtTag.setText(String.valueOf(post.getChildren().split(",").length));
        } else {
            holder.txtTag.setVisibility(View.GONE);
        }
        // With no likes the count is blank and the plain like icon is shown; any like shows the
        // number and the liked icon.
        holder.tvLikes.setText(post.getLikes() > 0 ? String.valueOf(post.getLikes()) : "");
        holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(
                post.getLikes() > 0 ? R.drawable.ic_action_liked : R.drawable.ic_action_like, 0, 0, 0);
        // && binds tighter than ||, so the info button shows when there are likes, or when
        // outcomes is non-null and non-empty.
        holder.btnInfo.setVisibility(post.getLikes() > 0 || post.getOutcomes() != null && !post.getOutcomes().isEmpty()
                ? View.VISIBLE : View.GONE);
        holder.tvComment.setText(post.getComments() > 0 ? String.valueOf(post.getComments()) : "");
        // The options icon is always hidden on this screen.
        holder.imvOptions.setVisibility(View.GONE);
    }

    private void bindComment(CommentHolder holder, CommentEntity comment) {
        holder.tvName.setText(comment.getUsername());
        holder.tvComment.setText(comment.getComment());
        holder.tvTime.setText(comment.getDateAdded() == null ? "" : comment.getDateAdded().getTimeAgo());
        Utilities.displayProfile(mCtx, holder.imvAvatar, comment.getUserId(), comment.getUserType(), false);
        // Only the author may delete a comment.
        boolean isMine = CustomPreferences.getPreferences("pref_user_id", "").equals(comment.getUserId());
        // The stored id is the receiver of equals, so a comment with a null user id simply hides
        // the button.
        holder.btnDelete.setVisibility(isMine ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the item at position, the post after a like, and redraws that row.
     */
    void notifyItemChanged(MediaEntity post, int position) {
        // The post is swapped in before notifying, so the rebind reads its new likes and counts.
        mItems.set(position, post);
        notifyItemChanged(position);
    }

    void removeItem(CommentEntity comment) {
        // indexOf matches by the entity's equals; an item that is not in the list is ignored.
        int position = mItems.indexOf(comment);
        if (position < 0) return;
        mItems.remove(position);
        // Only that row is removed and later positions shift down, rather than redrawing the whole
        // list.
        notifyItemRemoved(position);
    }

    class PostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_txt_time) TextView txtTime;
        @BindView(R.id.item_home_ll_post) LinearLayout llPost;
        @BindView(R.id.item_home_tv_comment) TextView tvComment;
        @BindView(R.id.item_home_tv_likes) TextView tvLikes;
        @BindView(R.id.item_home_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_home_txt_username) TextView txtUsername;
        @BindView(R.id.item_home_btn_info) ImageButton btnInfo;
        @BindView(R.id.item_home_imv_options) ImageView imvOptions;
        @BindView(R.id.item_home_media) AutoHeightViewPager mediaPager;
        @BindView(R.id.item_home_tv_tag) TextView txtTag;
        @BindView(R.id.view_pager_indicator) PageIndicatorView indicator;

        PostHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The indicator follows the pager's pages, and it can only be linked after ButterKnife
            // has filled both fields.
            indicator.setViewPager(mediaPager);
        }

        @OnClick({R.id.item_home_tv_likes, R.id.item_home_btn_info, R.id.item_home_tv_tag})
        void onClick(View v) {
            // The adapter position is read at tap time, so it stays correct after rows above it
            // have been removed.
            mItemClick.onItemClick(mItems.get(getAdapterPosition()), v, getAdapterPosition());
        }
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_home_txt_username) TextView tvName;
        @BindView(R.id.item_home_tv_comment) TextView tvComment;
        @BindView(R.id.item_home_txt_time) TextView tvTime;
        @BindView(R.id.item_home_btn_delete) Button btnDelete;

        CommentHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.item_home_btn_delete)
        void onDeleteClick(View v) {
            int position = getAdapterPosition();
            // A tap that lands while the row is being removed or not yet laid out has no position
            // and is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            mItemClick.onItemClick(mItems.get(position), v, position);
        }
    }
}
