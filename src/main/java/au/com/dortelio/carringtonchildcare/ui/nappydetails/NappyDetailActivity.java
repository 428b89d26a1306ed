/*
 * Screen that lists nappy change records, filtered by room and grouped under child headers, and
 * lets staff delete one after confirming. Startup requests the rooms. Once they arrive,
 * displayRooms fills the spinner, and each selection asks the view model for that room's records,
 * which come back through showNappyDetails as a fresh adapter. A row's delete button reaches
 * onItemClick through the adapter, which removes the row locally and then sends the delete
 * request. mRooms is shared between displayRooms and onRoomSelected, so rooms must load before any
 * selection can be handled.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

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

public class NappyDetailActivity extends
        BaseViewModelActivity<INappyDetailView, NappyDetailViewModel>
        implements INappyDetailView, OnItemClickListener {

    @BindView(R.id.report_list_ll_filter)
    LinearLayout lnFilter;
    @BindView(R.id.report_list_spn_room)
    Spinner spnRoom;
    @BindView(R.id.report_details_recycler_view)
    SwipeListView recyclerView;
    private NappyDetailsAdapter mAdapter;
    private List<RoomEntity> mRooms;

    @Override
    public Class<NappyDetailViewModel> getViewModelClass() {
        return NappyDetailViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        // Loading stays visible until displayRooms receives a non-null list or the room request
        // fails.
        showLoading();
        getViewModel().getRooms();
        lnFilter.setVisibility(View.VISIBLE);
        recyclerView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);
        Utilities.setLayoutManager(this, recyclerView, true, false,
                R.drawable.divider_line);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.title_nappy_details);
    }

    @Override
    public void showNappyDetails(List<ReportEntity> nappyDetails) {
        // A new adapter is built for every room change, replacing the old one and its list
        // entirely.
        mAdapter = new NappyDetailsAdapter(this, nappyDetails);
        recyclerView.setAdapter(mAdapter);
        dismissLoading();
    }

    @Override
    public void showDeleteResult(boolean isSuccess) {
    }

    @Override
    public void onItemClick(Object inItem, View sender, int position) {
        Utilities.showMessage(this, getString(R.string.delete),
                getString(R.string.msg_are_you_sure_want_to_delete),
                getString(R.string.ok),
                getString(R.string.cancel),
                (dialog, which) -> {
                    // The row is removed from the adapter before the server answers, so the list
                    // updates at once even if the delete later fails.
                    recyclerView.closeOpenedItems();
                    // The cast holds because the adapter passes an entry of its ReportEntity list.
                    ReportEntity nappyDetail = (ReportEntity) inItem;
                    mAdapter.removeItem(nappyDetail);
                    getViewModel().deleteNappyChange(nappyDetail.getId());
                }, null, false);
    }

    @Override
    public void displayRooms(List<RoomEntity> mRooms) {
        // A null list returns before dismissLoading, so the loading indicator stays up.
        if (mRooms == null) {
            return;
        }

        dismissLoading();
        this.mRooms = mRooms;
        Utilities.setupRoomFilter(this, spnRoom, mRooms,
                new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                    View view, int position, long id) {
                onRoomSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //do nothing
            }
        });
    }

    private void onRoomSelected() {
        // mRooms is indexed by spinner position, so the spinner entries must line up one for one
        // with mRooms.
        int index = spnRoom.getSelectedItemPosition();
        // the first entry stands for all rooms
        String roomName = index == 0 ? "-"
                : mRooms.get(index).getRoomName();
        getViewModel().getNappyDetails(roomName);
    }
}
