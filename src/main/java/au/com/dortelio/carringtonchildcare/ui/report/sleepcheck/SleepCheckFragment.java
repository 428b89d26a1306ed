/*
 * Shows the sleep check list for the selected room and sends a sleep or woke report when a row
 * asks. Children from the view model are kept in mChild. The hosting ReportActivity's rooms are
 * then passed to the base class's displayRooms, and onRoomSelected rebuilds the adapter for the
 * chosen room.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sleepcheck;

import android.support.annotation.Nullable;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SleepCheckFragment
        extends BaseReportFragment<ISleepCheckView, SleepCheckModelView>
        implements ISleepCheckView, OnItemClickListener {
    private List<UserEntity> mChild;

    public static SleepCheckFragment getInstance() {
        return new SleepCheckFragment();
    }

    @Nullable
    @Override
    public Class<SleepCheckModelView> getViewModelClass() {
        return SleepCheckModelView.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        refreshLayout.setRefreshing(false);
        getViewModel().getSleepCheck();
    }

    @Override
    public void showList(List<UserEntity> list) {
        if (list == null) return;
        this.mChild = list;
        // The cast requires ReportActivity as host; it stores its rooms before adding this
        // fragment.
        displayRooms(((ReportActivity) mAct).getRooms());
    }

    @Override
    public void onItemClick(Object object, View view, int pos) {
        // The tapped view's id picks the report kind: the woke control sends a wake report, and
        // the row itself sends a plain check.
        getViewModel().submitReport((UserEntity) object, view.getId() == R.id.item_report_sleep_woke);
    }

    @Override
    protected void onRoomSelected(boolean isRefresh) {
        final int pos = spnRoom.getSelectedItemPosition();
        List<UserEntity> list = new ArrayList<>();
        // Position 0 shows every child unfiltered. Other positions index mRooms directly, so the
        // spinner order must match mRooms; e.g. position 2 keeps children whose room name equals
        // that of mRooms.get(2).
        if (pos == 0) {
            list = mChild;
        } else {
            RoomEntity room = mRooms.get(pos);
            for (UserEntity entity : mChild) {
                if (entity.getRoomName().equals(room.getRoomName()))
                    list.add(entity);
            }
        }
        recyclerView.setAdapter(new SleepCheckAdapter(mAct, this, list));
    }

    @Override
    protected int addView() {
        return R.layout.fragment_report;
    }
}
