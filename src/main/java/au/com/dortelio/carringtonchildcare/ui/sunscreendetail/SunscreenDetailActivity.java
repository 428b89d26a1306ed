/*
 * Shows the stored sunscreen entries in a swipeable list and deletes one when the user confirms.
 * initView registers this activity as the view model's view, then asks the view model to load the
 * entries, and the reply arrives in displaySunscreenChanges. The adapter sends each delete-button
 * tap back here through OnItemClickListener. On confirm, the row is removed from the adapter's
 * list first and the delete request is sent after that.
 */
package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class SunscreenDetailActivity extends BaseViewModelActivity<SunscreenDetailView, SunscreenDetailViewModel> implements SunscreenDetailView, OnItemClickListener {

    @BindView(R.id.report_details_recycler_view)
    SwipeListView recyclerView;
    private SunscreenDetailsAdapter mAdapter;

    @Override
    public Class<SunscreenDetailViewModel> getViewModelClass() {
        return SunscreenDetailViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE hides the right-hand toolbar button but keeps its space, so the title does not
        // shift.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.title_sunscreen_details);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must come before the load request, because the response handler reaches the screen
        // only through the registered view.
        setModelView(this);
        // SWIPE_MODE_BOTH reveals the delete button of a row
        recyclerView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);
        Utilities.setLayoutManager(this, recyclerView, true, false, R.drawable.divider_line);
        // The results come back asynchronously in displaySunscreenChanges, not as a return value.
        getViewModel().getSunscreenChanges();
    }

    @Override
    public void displaySunscreenChanges(List<ReportEntity> sunscreens) {
        // Each load builds a new adapter over the given list. Later deletions edit that same list
        // in place through removeItem.
        mAdapter = new SunscreenDetailsAdapter(this, sunscreens);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        Utilities.showMessage(
                this,
                getString(R.string.delete),
                getString(R.string.msg_are_you_sure_want_to_delete),
                getString(R.string.ok),
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Swiped-open rows are closed before the data changes, so no row is left
                        // showing its delete button after the list shifts.
                        recyclerView.closeOpenedItems();
                        // The adapter passes the ReportEntity held at the tapped position, so this
                        // cast matches what it stores.
                        ReportEntity entity = (ReportEntity) item;
                        // The row disappears locally before the server replies. The request below
                        // uses the removed entity's id.
                        mAdapter.removeItem(entity);
                        getViewModel().deleteSunscreen(entity.getId());
                    }
                },
                null,
                false
        );
    }

    @Override
    protected int addView() {
        return R.layout.activity_report_details;
    }
}
