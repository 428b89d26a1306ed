/*
 * Lists bottle feeds grouped under each child, filtered by a room spinner, and deletes a feed
 * after confirmation. initView shows the loading state and asks BottleDetailViewModel for rooms.
 * displayRooms fills the spinner, and its selection calls onRoomSelected to request that room's
 * feeds. showBottleDetails builds a fresh BottleDetailsAdapter for each result. A row's delete
 * button reaches onItemClick because this activity is the OnItemClickListener that the adapter
 * casts its context to.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class BottleDetailActivity extends BaseViewModelActivity<IBottleDetailView, BottleDetailViewModel> implements IBottleDetailView, OnItemClickListener {

    @BindView(R.id.report_list_spn_room)
    Spinner spnRoom;

    @BindView(R.id.report_details_recycler_view)
    SwipeListView recyclerView;

    @BindView(R.id.report_list_ll_filter)
    LinearLayout lnFilter;

    /**
     * Rooms as handed to the spinner, read by onRoomSelected to turn a spinner position into a
     * room id.
     */
    private List<RoomEntity> mRooms;
    private BottleDetailsAdapter mAdapter;

    @Override
    protected int addView() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        showLoading();
        getViewModel().getRooms();
        lnFilter.setVisibility(View.VISIBLE);
        recyclerView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);
        Utilities.setLayoutManager(this, recyclerView, true, false, R.drawable.divider_line);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.title_bottle_details);
    }


    @Override
    public Class<BottleDetailViewModel> getViewModelClass() {
        return BottleDetailViewModel.class;
    }

    @Override
    public void onItemClick(final Object item, View view, int position) {
        Utilities.showMessage(this, getString(R.string.delete), getString(R.string.msg_are_you_sure_want_to_delete),
                getString(R.string.ok), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Swiped-open rows are closed before the list shifts under them.
                        recyclerView.closeOpenedItems();
                        ReportEntity bottle = ((ReportEntity) item);
                        // The row leaves the list before the server call is made, so the screen
                        // changes at once; showDeleteResult leaves the list as it is, whatever the
                        // server answers.
                        mAdapter.removeItem(bottle);
                        getViewModel().deleteBottle(bottle.getBottleId(), bottle.getChildId());
                    }
                }, null, false);
    }

    @Override
    public void displayRooms(List<RoomEntity> data) {
        // A null list leaves the spinner unset and the loading state unchanged.
        if (data == null) return;
        dismissLoading();
        mRooms = data;
        Utilities.setupRoomFilter(this, spnRoom, data, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                onRoomSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showDeleteResult(boolean result) {

    }

    @Override
    public void showBottleDetails(List<ReportEntity> bottles) {
        dismissLoading();
        // Each response gets a new adapter that replaces the old one, so removals made through
        // removeItem on the previous adapter do not carry over to the newly loaded list.
        mAdapter = new BottleDetailsAdapter(BottleDetailActivity.this, bottles);
        recyclerView.setAdapter(mAdapter);
    }

    private void onRoomSelected() {
        // Example: position 0 sends "all", and position 2 sends the id of mRooms.get(2). This
        // relies on the spinner entries keeping the order of the list handed to setupRoomFilter.
        int pos = spnRoom.getSelectedItemPosition();
        String roomId = "all";

        // The first spinner entry stands for all rooms
        if (pos != 0) roomId = mRooms.get(pos).getId();
        getViewModel().getBottleDetails(roomId);
    }
}
