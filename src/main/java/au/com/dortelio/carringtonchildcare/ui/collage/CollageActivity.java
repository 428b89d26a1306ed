/*
 * Shows the collage in a three-column grid and pages through it. The activity owns the list the
 * adapter reads. loadPage asks the view model for the page that starts at the current item count,
 * and showCollage appends what comes back and redraws. The isLoading flag links the two: it is set
 * before each request and cleared by each reply that reaches the screen, failed ones included, so
 * the next bottom scroll can ask again.
 */
package au.com.dortelio.carringtonchildcare.ui.collage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.EndlessVerticalListener;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre's collage: a grid of the pictures posted, a page at a time. Reaching the bottom loads
 * the next page.
 */
public class CollageActivity extends BaseViewModelActivity<ICollageView, CollageViewModel>
        implements ICollageView {

    @BindView(R.id.collage_recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, which holds this same list; it only grows, by appends.
     */
    private final List<MediaEntity> mItems = new ArrayList<>();
    private CollageAdapter mAdapter;
    /**
     * True while a page is on its way, so the scroll events that keep coming at the bottom ask for
     * it once.
     */
    private boolean isLoading;

    @Override
    public Class<CollageViewModel> getViewModelClass() {
        return CollageViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_collage;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CollageAdapter(this, mItems);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new EndlessVerticalListener() {
            @Override
            public void onScrolledUp() {
            }

            @Override
            public void onScrolledDown() {
            }

            @Override
            public void onScrolledToTop() {
            }

            @Override
            public void onScrolledToBottom() {
                loadPage();
            }
        });
        // Only the first page shows the loading indicator; later pages load quietly, and
        // showCollage dismisses it each time.
        showLoading();
        loadPage();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_collage);
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    private void loadPage() {
        if (isLoading) return;
        isLoading = true;
        // The offset is the count already held: with PAGE_SIZE 12, after two full pages it asks
        // from 24. A short or empty page leaves the count as it was, so the next bottom scroll
        // asks from the same offset.
        getViewModel().getCollage(mItems.size());
    }

    @Override
    public void showCollage(List<MediaEntity> items) {
        dismissLoading();
        isLoading = false;
        if (items == null) return;
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }
}
