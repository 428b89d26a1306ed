/*
 * Displays notifications in a paged list. initView wires pull-to-refresh and the scroll listener,
 * then requests the first page. getData asks the view model for a page starting at offset 0, or at
 * the count already held when loading more. showNotifications either appends the page to the
 * shared list or replaces the list and the adapter with new ones. The refresh spinner is turned on
 * for each request and off when any result, failure included, comes back.
 */
package au.com.dortelio.carringtonchildcare.ui.notifications;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.NotificationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

/**
 * Notifications tab: the centre's notifications, newest first. Reaching the bottom loads the next
 * page; pulling down reloads from the start.
 */
public class NotificationsFragment extends BaseViewModelFragment<INotificationsView, NotificationsViewModel>
        implements INotificationsView {

    @BindView(R.id.fragment_notifications_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_notifications_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private NotificationAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; a next page is appended to it in place.
     */
    private List<NotificationEntity> mItems;

    public static NotificationsFragment getInstance() {
        return new NotificationsFragment();
    }

    @Override
    public Class<NotificationsViewModel> getViewModelClass() {
        return NotificationsViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Notifications";
        return R.layout.fragment_notifications;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_notifications);
        // Parents get no right-hand toolbar button.
        if (Utilities.isParent()) {
            btnBarRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment registers itself with the view model before the first request, so the first
        // result has a view to report to.
        setModelView(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(mScrollListener);
        Utilities.setLayoutManager(mAct, recyclerView, true, false);
        getData(false);
    }

    @Override
    protected void getData(boolean isLoadMore) {
        // A next page needs a first one to follow.
        if (isLoadMore && mItems == null) return;
        refreshLayout.setRefreshing(true);
        // For example, with 20 notifications held, a load-more asks for those after the first 20,
        // while a refresh starts again at 0.
        getViewModel().getNotifications(isLoadMore ? mItems.size() : 0, isLoadMore);
    }

    @Override
    public void showNotifications(List<NotificationEntity> items, boolean isLoadMore) {
        refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            if (items != null) {
                mItems.addAll(items);
            }
            // A failed next page still redraws the list and stops the spinner; the rows already
            // shown stay.
            mAdapter.notifyDataSetChanged();
            return;
        }
        // A failed first load or refresh leaves the current list and adapter in place.
        if (items == null) return;
        // The new list replaces the old one and gets a new adapter, so later pages are appended to
        // this list.
        mItems = items;
        mAdapter = new NotificationAdapter(mAct, mItems);
        recyclerView.setAdapter(mAdapter);
    }
}
