/*
 * Screen that lists sleep-check entries and lets the user delete them. initView registers the
 * activity with its view model, sets up the SwipeListView and asks the view model to load. The
 * view model answers through showDetails, which builds a fresh adapter. A row's delete button
 * reaches onItemClick because the adapter casts its context to OnItemClickListener. This activity
 * must therefore keep implementing that interface. After the user confirms, the entry is removed
 * from the list shown and a delete request is sent.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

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

public class SleepCheckDetailsActivity
        extends BaseViewModelActivity<ISleepCheckDetailsView, SleepCheckDetailsViewModel>
        implements
        ISleepCheckDetailsView,
        OnItemClickListener {
    @BindView(R.id.report_details_recycler_view)
    SwipeListView            recyclerView;
    private SleepCheckDetailsAdapter mAdapter;

    @Override
    public Class<SleepCheckDetailsViewModel> getViewModelClass() {
        return SleepCheckDetailsViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedState) {
        super.initView(savedState);
        // The activity is registered as the view before the load starts, because the load's
        // callbacks report back through getView().
        setModelView(this);
        Utilities.setLayoutManager(this,
                                   recyclerView,
                                   true,
                                   false,
                                   R.drawable.divider_line);
        getViewModel().getSleepCheckDetails();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.title_sleep_check_details);
    }

    @Override
    public void showDetails(List<ReportEntity> list) {
        // Each load replaces the adapter. Rows can only be clicked once an adapter exists, so
        // mAdapter is set whenever onItemClick runs.
        mAdapter = new SleepCheckDetailsAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object item, View v, int position) {
        Utilities.showMessage(this,
                              getString(R.string.delete),
                              getString(R.string.msg_are_you_sure_want_to_delete),
                              getString(R.string.ok),
                              getString(R.string.cancel),
                              new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(
                                          DialogInterface dialog,
                                          int which) {
                                      // Any rows left swiped open are closed before the list
                                      // changes underneath them.
                                      recyclerView.closeOpenedItems();
                                      ReportEntity entity = (ReportEntity) item;
                                      // The row leaves the adapter before the delete request is
                                      // sent. deleteSleepCheck reports nothing back, so the list
                                      // is not refreshed from the server.
                                      mAdapter.removeItem(entity);
                                      getViewModel().deleteSleepCheck(entity.getId());
                                  }
                              },
                              null,
                              false);
    }

    @Override
    protected int addView() {
        return R.layout.activity_report_details;
    }
}
