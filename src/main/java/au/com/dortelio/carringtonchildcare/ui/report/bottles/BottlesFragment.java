/*
 * Bottle-report tab of the report screen. It loads the children of the room chosen in the spinner,
 * shows them in a BottlesAdapter where amounts and notes are edited in place, and sends the edited
 * list with the shared note text to BottlesViewModel. After a recorded submit it resets every row.
 */
package au.com.dortelio.carringtonchildcare.ui.report.bottles;

import android.support.annotation.Nullable;
import android.view.View;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import java.util.List;

public class BottlesFragment extends BaseReportFragment<
        IBottlesView, BottlesViewModel>
        implements IBottlesView, OnItemClickListener {


    private BottlesAdapter mAdapter;


    public static BottlesFragment getInstance() {
        return new BottlesFragment();
    }


    @Nullable
    @Override
    public Class<BottlesViewModel> getViewModelClass() {
        return BottlesViewModel.class;
    }


    @Override
    protected void initView() {

        super.initView();
        setModelView(this);
        // Shows the shared note field, whose trimmed text goes with every submission.
        tvNappy.setVisibility(View.VISIBLE);
        // Requires the host activity to be a ReportActivity, since rooms are taken from it.
        displayRooms(((ReportActivity) mAct).getRooms());
    }


    @Override
    protected void onRoomSelected(boolean isRefresh) {

        super.onRoomSelected(isRefresh);
        int position = spnRoom.getSelectedItemPosition();
        refreshLayout.setRefreshing(true);
        String ridAllChild = "all";
        // Spinner position 0 means every room and sends "all". Any other position indexes mRooms
        // directly, for example position 2 → mRooms.get(2).getId(), so mRooms must line up with
        // the spinner entries.
        String roomId = position != 0 ? mRooms.get(position).getId() : ridAllChild;

        // The refresh spinner started above is stopped in displayChild.
        getViewModel().getChild(roomId);
    }


    @Override
    public void onItemClick(Object item, View v, int position) {
    }


    @Override
    public void displayChild(List<ReportEntity> child) {

        refreshLayout.setRefreshing(false);
        // A new adapter is built for each load, so unsaved edits from the previous list are
        // dropped.
        mAdapter = new BottlesAdapter(mAct, this, child);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void submitDone() {
        // Clears the entities in place, then redraws, so each row shows a blank note and the blank
        // amount entry.
        tvNappy.setText("");
        if (mAdapter != null) {
            for (ReportEntity report : mAdapter.getChild()) {
                report.setNote("");
                report.setAmount(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void submitReport() {

        // Does nothing until a list has been loaded.
        if (mAdapter != null) {
            getViewModel().updateBottles(
                    mAdapter.getChild(),
                    tvNappy.getText().toString().trim()
            );
        }
    }
}
