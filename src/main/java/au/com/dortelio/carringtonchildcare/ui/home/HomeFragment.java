/*
 * Shows a list of media posts that the user can refresh by swiping and narrow with a filter popup.
 * Each post has tap actions, and a double-tap on its image likes it. Every load goes through
 * getData, which asks the view model for posts under the current filter string. Results come back
 * through showTimeLines, which replaces the list on a fresh load and appends on load-more. The
 * filter, mItems and mAdapter are shared by the menu handler, item clicks, activity results and a
 * broadcast receiver, so those paths rely on a first showTimeLines call. The popup only exists
 * after displayFilter receives the rooms.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class HomeFragment extends
        BaseViewModelFragment<IHomeView, HomeViewModel> implements
        IHomeView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
        PopupMenu.OnMenuItemClickListener {

    private HomeAdapter mAdapter;
    /**
     * Filter key sent with every timeline request: "-", a user id, a fixed word such as "popular",
     * or "roomid_" plus a room id.
     */
    private String mFilter;
    /**
     * Backing list handed to the adapter; load-more appends to it and its size is the offset of
     * the next page.
     */
    private List<MediaEntity> mItems;
    private PopupMenu mPopupMenu;
    /**
     * Rooms in menu order; a room's index here is also its menu item id, which onMenuItemClick
     * uses to find it again.
     */
    private List<RoomEntity> mRooms;

    @BindView(R.id.fragment_home_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_home_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private static final String BUNDLE_FILTER = "home_filter";
    @BindView(R.id.toolbar_btn_filter)
    ImageView btnFilter;

    /**
     * Request code for the comment screen; onActivityResult only reacts to results carrying this
     * code.
     */
    private final int REQUEST_CODE_COMMENT = 101;

    /**
     * Stores the starting filter in the arguments so initView can read it back; a null or empty
     * filter later becomes "-".
     */
    public static HomeFragment getInstance(final String filter) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_FILTER, filter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Home";
        return R.layout.fragment_home;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        setTitle("");
        // Parents do not get the right-hand toolbar button.
        if (Utilities.isParent()) {
            btnBarRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        // Reads the filter before getData runs, so the first load already uses it.
        mFilter = getArguments().getString(BUNDLE_FILTER, "");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(mScrollListener);
        Utilities.setLayoutManager(mAct, recyclerView, true, false);
        // The room list arrives later through displayFilter, so the filter button stays without a
        // popup until then.
        getViewModel().getRooms();
        getData(false);
    }

    @Override
    public void displayFilter(final List<RoomEntity> rooms) {
        mRooms = rooms;
        mPopupMenu = new PopupMenu(mAct, btnFilter);
        mPopupMenu.setOnMenuItemClickListener(this);
        mPopupMenu.inflate(R.menu.home_filter);
        Menu menu = mPopupMenu.getMenu();
        // The draft entry stays only when the stored staff type is exactly "admin"; a missing
        // preference reads as "" and removes it.
        if (!CustomPreferences.getPreferences("pref_staff_type",
                "").equals("admin"))
            menu.removeItem(R.id.home_filter_draft);
        // Each room is added with its list index as item id; for rooms A and B, A gets id 0 and B
        // gets id 1, and the default branch of onMenuItemClick turns that id back into
        // mRooms.get(0) or mRooms.get(1).
        for (int i = 0; i < rooms.size(); i++) {
            menu.add(0, i, 0, rooms.get(i).getRoomName());
        }
        if (!Utilities.isParent()) {
            menu.removeItem(R.id.home_filter_my_child);
            menu.removeItem(R.id.home_filter_child_collage);
            menu.removeItem(R.id.home_filter_portfolio);
        } else {
            menu.removeItem(R.id.home_filter_my_post);
            // Parents get the "my post" entry again, with the string resource id as item id, which
            // adds it after the rooms; onMenuItemClick accepts both ids.
            menu.add(0, R.string.filter_my_post, 0,
                    getString(R.string.filter_my_post));
        }
        btnFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyItemChanged(final MediaEntity mediaEntity,
                                  final int position) {
        mAdapter.notifyItemChanged(mediaEntity, position);
    }

    @Override
    public void showTimeLines(final List<MediaEntity> items,
                              final boolean isLoadMore) {
        // Both branches end the spinner that getData turned on.
        refreshLayout.setRefreshing(false);
        // Load-more appends to the existing list and adapter, so it assumes an earlier fresh load
        // has set mItems; a null page just redraws.
        if (isLoadMore) {
            if (items != null) {
                mItems.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
            return;
        }
        // A fresh load swaps in the new list and a new adapter, which also puts the view back at
        // the top.
        mItems = items;
        mAdapter = new HomeAdapter(mAct, this, mItems);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showDeleteResult(final boolean isSuccess) {
        showMessage(
                isSuccess ? R.string.msg_post_deleted : R.string.err_post_could_not_delete);
    }

    @Override
    public void showPinResult(final String result) {
        // Any result string other than "unpinned" is shown as pinned; the list is then reloaded
        // from the start so the new pin order shows.
        showMessage(result.equals("unpinned") ? R.string.post_unpinned
                                              : R.string.post_pinned);
        getData(false);
    }

    @Override
    protected void getData(final boolean isLoadMore) {
        refreshLayout.setRefreshing(true);
        // An empty filter is sent as "-", the same value the "-" room entry sets.
        if (mFilter == null || mFilter.isEmpty())
            mFilter = "-";
        // Offset of the next page: with 20 posts shown, load-more asks from 20, while a refresh
        // always asks from 0.
        int from = isLoadMore ? mItems.size() : 0;
        getViewModel().getTimeLines(mFilter, isLoadMore, from);
    }

    @Override
    public void onItemClick(final Object item, final View view,
                            final int position) {
        final MediaEntity media = (MediaEntity) item;
        String title;
        switch (view.getId()) {
            case R.id.home_timeline_option_delete:
                Utilities.showMessage(mAct, getString(R.string.delete),
                        getString(R.string.msg_are_you_sure_want_to_delete),
                        getString(R.string.ok), getString(R.string.cancel),
                        (dialogInterface, i) -> {
                            // The post leaves the list as soon as the user confirms; the server
                            // answer only produces a message through showDeleteResult.
                            mAdapter.removeItem(media);
                            getViewModel().deletePost(media);
                        }, null, false);
                break;
            case R.id.home_timeline_option_edit:
                ScreenUtility.navToUpload(mAct, media);
                break;
            case R.id.home_timeline_option_pin:
                getViewModel().pinPost(media);
                break;
            case R.id.item_home_imv_avatar:
            case R.id.item_home_txt_username:
                // Tapping an author's avatar or name filters the timeline by that user's id and
                // shows their name as the title.
                mFilter = media.getUserId();
                title = media.getUsername();
                setTitle(title);
                getData(false);
                break;
            case R.id.item_home_btn_info:
                // With no likes the dialog opens at once with a null list; otherwise the likes are
                // fetched first with this fragment as the callback.
                if (media.getLikes() == 0) {
                    ScreenUtility.showLikesDialog(mAct, null, media);
                } else {
                    ApiUtility.getPostLikes(mAct, this, media);
                }
                break;
            case R.id.item_home_tv_likes:
                getViewModel().likePost(media, position);
                break;
            case R.id.item_home_tv_tag:
                ScreenUtility.showTaggedDialog(mAct, media.getChildren(),
                        media.getChildrenIds());
                break;
            default:
                // Any other view in the row opens comments; position and the request code let
                // onActivityResult update that row's comment count.
                ScreenUtility.navToComment(mAct, media, position,
                        REQUEST_CODE_COMMENT);
                break;
        }
    }

    @Override
    public void onTabReSelected() {
        super.onTabReSelected();
        recyclerView.smoothScrollToPosition(0);
    }

    @OnClick(R.id.toolbar_btn_filter)
    void onFilterClick() {
        // Taps before the rooms arrive do nothing, since the popup is built in displayFilter.
        if (mPopupMenu != null)
            mPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        String title;
        switch (menuItem.getItemId()) {
            case R.id.home_filter_popular:
                setScreenName("Popular");
                mFilter = "popular";
                title = getString(R.string.filter_popular);
                break;
            case R.id.home_filter_portfolio:
                mFilter = "portfolio";
                title = getString(R.string.filter_portfolio);
                break;
            case R.id.home_filter_draft:
                mFilter = "draft";
                title = getString(R.string.filter_draft);
                break;
            case R.id.home_filter_child_collage:
                ScreenUtility.navToCollage(mAct);
                // The collage opens its own screen, so the filter, title and list stay unchanged.
                return false;
            case R.id.home_filter_my_child:
                mFilter = "children";
                title = getString(R.string.filter_my_child);
                break;
            case R.id.home_filter_my_post:
            case R.string.filter_my_post:
                mFilter = "mypost";
                title = getString(R.string.filter_my_post);
                break;
            case R.id.home_filter_parent_post:
                mFilter = "parents";
                title = getString(R.string.filter_parent_post);
                break;
            default:
                // Room items are added with their list index as item id
                RoomEntity room = mRooms.get(menuItem.getItemId());
                // A room whose id is "-" clears the filter and the title, the same as having no
                // filter.
                if (room.getId().equals("-")) {
                    title = "";
                    mFilter = "-";
                } else {
                    mFilter = String.format("roomid_%s", room.getId());
                    title = room.getRoomName();
                }
                break;
        }
        // Each branch that falls through here resets the title and reloads from offset 0 under the
        // new filter; the handler always returns false.
        setTitle(title);
        getData(false);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMENT) {
            if (mItems == null)
                return;
            // The comment screen returns the new comment count under "intent_post_media" and the
            // row under "intent_post_pos"; -1 as the default position makes the range check below
            // reject a missing value.
            int count = data.getIntExtra("intent_post_media", 0);
            int position = data.getIntExtra("intent_post_pos", -1);
            // Skips positions outside the current list, for example after a refresh shortened it.
            if (position < 0 || position >= mItems.size())
                return;
            mItems.get(position).setComments(count);
            mAdapter.notifyDataSetChanged();

        }
    }

    private void setTitle(final String title) {
        // A null or empty title falls back to the default timeline title.
        if (title == null || title.isEmpty())
            txtBarTitle.setText(R.string.title_time_line);
        else
            txtBarTitle.setText(title);
    }

    /**
     * Receives the double-tap broadcast sent by HomeImageFragment and likes the post at the given
     * list position.
     */
    private BroadcastReceiver imageDoubleClick = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (intent.getAction() == null)
                return;

            if (intent.getAction().equals("intent_filter_image_double_click")) {
                final int postPos = intent.getIntExtra("INTENT_MEDIA_POS",
                        -1);
                // -1 is the default when the position extra is missing.
                if (postPos == -1)
                    return;
                final MediaEntity mediaEntity = mItems.get(postPos);
                if (mediaEntity == null)
                    return;
                getViewModel().likePost(mediaEntity, postPos);
            }
        }
    };

    @Override
    public void onStop() {

        super.onStop();
        // Paired with the registration in onStart, so the receiver only hears double-taps while
        // the fragment is started.
        LocalBroadcastManager.getInstance(mAct)
                .unregisterReceiver(imageDoubleClick);
    }

    @Override
    public void onStart() {

        super.onStart();
        LocalBroadcastManager.getInstance(mAct).registerReceiver(
                imageDoubleClick, new IntentFilter(
                        "intent_filter_image_double_click"));
    }

}
