/*
 * Shows timeline posts in a RecyclerView, one inflated row per MediaEntity, and sends taps back
 * through an OnItemClickListener. onBindViewHolder fills a row: a media pager with a page
 * indicator, a child count, like/info state, badges and an options button whose visibility depends
 * on stored preferences. It also splits the post text at achievement markers into alternating text
 * views and HomeColorView blocks. Taps on row views, on post text and on popup-menu items all call
 * mItemClick with the item, a view whose id names the action, and the position. The list is shared
 * with BaseAdapter and changed only through notifyItemChanged(item, position) and removeItem.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.graphics.Color;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.AutoHeightViewPager;
import au.com.dortelio.carringtonchildcare.ui.view.HomeColorView;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HomeAdapter extends BaseAdapter<MediaEntity, HomeAdapter.ViewHolder> {
    private BaseActivity mAct;
    private LayoutInflater mInflater;
    /**
     * The logged-in user's id, read once at construction; it decides which posts count as the
     * viewer's own.
     */
    private String mLoggedId;
    HomeAdapter(BaseActivity ctx, OnItemClickListener itemClick, List<MediaEntity> lists) {
        mCtx = ctx;
        mAct = ctx;
        mItems = lists;
        mItemClick = itemClick;
        mInflater = LayoutInflater.from(ctx);
        mLoggedId = CustomPreferences.getPreferences("pref_user_id","");
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MediaEntity timelineEntity = mItems.get(position);
        // The pager and indicator ids come from the position, so rows hold distinct ids (position
        // 0 gives 1, position 4 gives 5).
        holder.mediaPager.setId(position +1);
        holder.indicator.setId(position +1);
        // A null or empty media string hides both the pager and the indicator, and no pager
        // adapter is set.
        if (timelineEntity.getMediaUrl() == null || timelineEntity.getMediaUrl().isEmpty()){
            holder.mediaPager.setVisibility(View.GONE);
            holder.indicator.setVisibility(View.GONE);
        }else {
            holder.mediaPager.setVisibility(View.VISIBLE);
            // The media string is a comma-separated list, so "a.jpg,b.jpg" gives two pages and a
            // visible indicator with count 2, while a single URL hides the indicator.
            String[] albums = timelineEntity.getMediaUrl().split(",");
            holder.mediaPager.setAdapter(new HomeMediaAdapter(mAct.getSupportFragmentManager(), albums, position));
            if (albums.length > 1) {
                holder.indicator.setVisibility(View.VISIBLE);
                holder.indicator.setCount(albums.length);
            }else{holder.indicator.setVisibility(View.GONE);}
        }
        if (timelineEntity.getChildren() != null && !timelineEntity.getChildren().isEmpty()) {
            // Only the number of comma-separated children is shown: "12,40,7" shows "3".
            String[] children = timelineEntity.getChildren().split(",");
            holder.txtTag.setVisibility(View.VISIBLE);
            holder.txtTag.setText(""+ children.length);
        } else {
            holder.txtTag.setVisibility(View.GONE);
        }
        // Likes take priority: any likes show the count with the liked icon. Otherwise the info
        // button appears only if at least one tag list is non-empty, and tvLikes is cleared in
        // both other branches so a recycled row keeps no old count.
        if (timelineEntity.getLikes() > 0 ) {
            holder.btnInfo.setVisibility(View.VISIBLE);
            holder.tvLikes.setText(String.format("%s", timelineEntity.getLikes()));
            holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_liked, 0, 0, 0);
        }
        else if (timelineEntity.getOutcomes() != null && timelineEntity.getOutcomes().size() > 0|| timelineEntity.getAboriginalWay() != null && timelineEntity.getAboriginalWay().size() > 0||
                timelineEntity.getNqs() != null && timelineEntity.getNqs().size() > 0|| timelineEntity.getKoolkidz() != null && timelineEntity.getKoolkidz().size() > 0||
                timelineEntity.getTheorists() != null && timelineEntity.getTheorists().size() > 0|| timelineEntity.getDevMilestones() != null && timelineEntity.getDevMilestones().size() > 0||
                timelineEntity.getPrinciples() != null && timelineEntity.getPrinciples().size() > 0|| timelineEntity.getSevenPillars() != null && timelineEntity.getSevenPillars().size() > 0||
                timelineEntity.getMtopOutcomesId() != null && timelineEntity.getMtopOutcomesId().size() > 0|| timelineEntity.getKindyOutcomes() != null && timelineEntity.getKindyOutcomes().size() > 0){
            holder.btnInfo.setVisibility(View.VISIBLE);
            holder.tvLikes.setText("");
            holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_like, 0, 0, 0);
        } else {
            holder.btnInfo.setVisibility(View.GONE);
            holder.tvLikes.setText("");
            holder.tvLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_like, 0, 0, 0);
        }
        holder.txtUsername.setText(timelineEntity.getUsername());
        holder.txtTime.setText(timelineEntity.getDateAdded().getTimeAgo());
        // Zero comments shows an empty label rather than "0".
        holder.tvComment.setText(timelineEntity.getComments() > 0 ? String.format("%s", timelineEntity.getComments()) : "");
        // An admin staff type always sees the options button. For the viewer's own post it is
        // shown only when Utilities.isParent() is false, and posts by others hide it.
        if (CustomPreferences.getPreferences("pref_staff_type","").equals("admin")){
            holder.imvOptions.setVisibility(View.VISIBLE);
        }else if (timelineEntity.getUserId() != null && timelineEntity.getUserId().equals(mLoggedId)){
            if (!Utilities.isParent()){
                holder.imvOptions.setVisibility(View.VISIBLE);
            }
        }else {
            holder.imvOptions.setVisibility(View.GONE);
        }
        String img_user_type = timelineEntity.isParent() ? "parent" : "staff";
        holder.tvPortfolio.setVisibility(View.VISIBLE);
        // The portfolio label is hidden when it is null, empty or exactly "Portfolio".
        if ( timelineEntity.getPortfolio() != null && !timelineEntity.getPortfolio().isEmpty() && !timelineEntity.getPortfolio().equals("Portfolio")) {
            holder.tvPortfolio.setText(timelineEntity.getPortfolio());
        } else {
            holder.tvPortfolio.setVisibility(View.GONE);
        }
        if (timelineEntity.isDraft()){
            holder.imvDraft.setVisibility(View.VISIBLE);
        }else{holder.imvDraft.setVisibility(View.GONE);}
        // The pinned badge takes precedence, so a pinned private post shows only the pin.
        if (timelineEntity.isPinned()){
            holder.imvPrivate.setVisibility(View.GONE);
            holder.imvPinned.setVisibility(View.VISIBLE);
        }else{
            holder.imvPinned.setVisibility(View.GONE);
            holder.imvPrivate.setVisibility(timelineEntity.isPrivate() ? View.VISIBLE : View.GONE);
        }
        Utilities.displayProfile(mCtx, holder.imvAvatar, timelineEntity.getUserId(), img_user_type, false);
        String str_post = timelineEntity.getPost();
        // Rows are recycled, so the post views added by an earlier bind must be cleared before
        // rebuilding.
        holder.llPost.removeAllViews();
        // Matches "achievement" followed by a digit 0 to 4, any character and "5", or by a single
        // digit 0 to 5. The first alternative is tried first, so "achievement1.5" matches whole
        // rather than as "achievement1".
        Pattern achievementPattern = Pattern.compile("achievement[01234].5|achievement[012345]");
        Matcher matcher = achievementPattern.matcher(str_post);
        // The matcher scans the original text while str_post shrinks. subString cuts at the first
        // occurrence of the match in what remains, so the text before each marker becomes a text
        // view followed by a colour block.
        while (matcher.find()) {
            String outcomeId = matcher.group();
            str_post = subString(str_post, holder.llPost, outcomeId, position);
        }
        // Text after the last marker (or the whole post if there is none) is added as a plain text
        // view with no colour block.
        if (!str_post.isEmpty()) {
            addPostView(str_post, holder.llPost, "", position);
        }
    }
    /**
     * Replaces the entity at position and redraws only that row; the position must already exist
     * in mItems.
     */
    void notifyItemChanged(MediaEntity item, int position) {
        mItems.set(position, item);
        notifyItemChanged(position);
    }
    /**
     * Removes the first entity equal to the argument and redraws the whole list, since the removed
     * index is not known here.
     */
    void removeItem(MediaEntity timelineEntity) {
        mItems.remove(timelineEntity);
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_txt_time) TextView txtTime;
        @BindView(R.id.item_home_ll_post) LinearLayout llPost;
        @BindView(R.id.item_home_tv_comment) TextView tvComment;
        @BindView(R.id.item_home_tv_likes) TextView tvLikes;
        @BindView(R.id.item_home_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_home_txt_username) TextView txtUsername;
        @BindView(R.id.item_home_btn_info) ImageButton btnInfo;
        @BindView(R.id.item_home_tv_portfolio) TextView tvPortfolio;
        @BindView(R.id.item_home_imv_pinned) ImageView imvPinned;
        @BindView(R.id.item_home_imv_private) ImageView imvPrivate;
        @BindView(R.id.item_home_imv_draft) ImageView imvDraft;
        @BindView(R.id.item_home_imv_options) ImageView imvOptions;
        @BindView(R.id.item_home_media) AutoHeightViewPager mediaPager;
        @BindView(R.id.item_home_tv_tag) TextView txtTag;
        @BindView(R.id.view_pager_indicator) PageIndicatorView indicator;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The indicator is linked to the pager once per holder, while onBindViewHolder
            // replaces the pager's adapter on every bind.
            indicator.setViewPager(mediaPager);
            indicator.setAnimationType(AnimationType.WORM);
            txtUsername.setTextColor(Color.parseColor("#545455"));
            txtTag.setTextColor(Color.parseColor("#5c5d5d"));
            tvLikes.setTextColor(Color.parseColor("#5c5d5d"));
            tvComment.setTextColor(Color.parseColor("#5c5d5d"));
        }
        @OnClick({R.id.item_home_imv_avatar, R.id.item_home_txt_username, R.id.item_home_tv_comment, R.id.item_home_imv_options, R.id.item_home_btn_info, R.id.item_home_tv_likes, R.id.item_home_ll_post, R.id.item_home_tv_tag})
        void onClick(View v) {
            // NO_POSITION means the row is being removed or not yet laid out, so the click is
            // dropped.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // The options button opens a popup instead of forwarding; every other bound view goes
            // straight to the item listener.
            if (v.getId() == R.id.item_home_imv_options) {
                showOptions(v);
            } else {
                mItemClick.onItemClick(mItems.get(pos), v, pos);
            }
        }
        private void showOptions(View anchor) {
            PopupMenu popupMenu = new PopupMenu(mCtx, anchor, Gravity.BOTTOM);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    try {
                        // A new, unattached view carries the chosen menu item's id, so the
                        // listener receives a menu action in the same form as a tapped row view.
                        View view = new View(mCtx);
                        view.setId(menuItem.getItemId());
                        mItemClick.onItemClick(mItems.get(getAdapterPosition()), view, getAdapterPosition());
                    }catch (Exception e){
                        // ignored
                    }
                    // Returning false reports the menu click as unhandled here.
                    return false;
                }
            });
            popupMenu.inflate(R.menu.timeline_options);
            Menu menu = popupMenu.getMenu();
            MediaEntity timelineEntity = mItems.get(getAdapterPosition());
            String action = mCtx.getString(R.string.pin);
            // Parents get the menu exactly as inflated. For staff, the pin item's title becomes
            // "unpin" when the post is pinned.
            if (!Utilities.isParent()) {
                String userType = CustomPreferences.getPreferences("pref_staff_type", "");
                action = timelineEntity.isPinned() ? mCtx.getString((R.string.unpin)) : action;
                menu.findItem(R.id.home_timeline_option_pin).setTitle(action);
                // Admins see edit and pin. For other staff, the viewer's own post shows edit, but
                // the pin item ends hidden because the last statement in that branch runs on every
                // path.
                if(userType.equals("admin")){
                    menu.findItem(R.id.home_timeline_option_edit).setVisible(true);
                    menu.findItem(R.id.home_timeline_option_pin).setVisible(true);
                }else{
                    if (timelineEntity.getUserId() != null && timelineEntity.getUserId().equals(mLoggedId)) {
                        menu.findItem(R.id.home_timeline_option_edit).setVisible(true);
                        menu.findItem(R.id.home_timeline_option_pin).setVisible(true);
                    }
                    menu.findItem(R.id.home_timeline_option_pin).setVisible(false);
                }
            }
            popupMenu.show();
        }
    }
    /**
     * Appends one text view for str_post to the layout and, when outcomeId is non-empty, a
     * HomeColorView for that marker after it.
     */
    private void addPostView(String str_post, LinearLayout linearLayout, String outcomeId, final int position) {
        TextView tv = (TextView) mInflater.inflate(R.layout.layout_item_home_post, null, false);
        tv.setTextColor(Color.parseColor("#5c5d5d"));
        Utilities.trackLink(mAct,tv, str_post);
        linearLayout.addView(tv);
        // Tapping post text is reported as a click on the row, using the position captured when
        // the row was bound.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClick.onItemClick(mItems.get(position), v, position);
            }
        });
        if (outcomeId == null || outcomeId.isEmpty()) {
            return;
        }
        // The colour view reports its height through onSet, which replaces the initial layout
        // params with full width and that height.
        final HomeColorView view = new HomeColorView(mAct,outcomeId);
        view.setViewSet(new HomeColorView.OnViewSet() {
            @Override
            public void onSet(int width_heigh) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width_heigh);
                view.setLayoutParams(params);
            }
        });
        // Until onSet fires, the block is one pixel high with 2-pixel margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(2,2,2,2);
        view.setLayoutParams(params);
        linearLayout.addView(view);
    }
    /**
     * For "Hi achievement2 there" and match "achievement2": adds "Hi " plus the achievement2
     * block, and returns " there". The match must be present in str_post, since a missing match
     * would give index -1.
     */
    private String subString(String str_post, LinearLayout linearLayout, String matchString, int position) {
        int index = str_post.indexOf(matchString);
        addPostView(str_post.substring(0, index), linearLayout, matchString, position);
        return str_post.substring(index + matchString.length());
    }
}
