/*
 * Sunscreen page of the report screen. initView stops the refresh spinner and asks
 * SunscreenViewModel for today's children. showList stores the children and passes the host
 * activity's rooms to displayRooms. After that, onRoomSelected builds a new SunscreenAdapter over
 * the chosen room's children. A tick on a row comes back through onItemClick, and the view model
 * then posts it.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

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

/**
 * Sunscreen page: today's children of the picked room; ticking a child records that sunscreen was
 * applied to it.
 */
public class SunscreenFragment
        extends BaseReportFragment<ISunscreenView, SunscreenViewModel>
        implements ISunscreenView, OnItemClickListener {
    /**
     * This is null until the first successful load. onRoomSelected iterates over it, so room
     * filtering depends on showList having stored it.
     */
    private List<UserEntity> mChild;

    public static SunscreenFragment getInstance() {
        return new SunscreenFragment();
    }

    @Nullable
    @Override
    public Class<SunscreenViewModel> getViewModelClass() {
        return SunscreenViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        // The refresh indicator is switched off at once, and it is not shown while the children
        // load.
        refreshLayout.setRefreshing(false);
        getViewModel().getChildToday();
    }

    @Override
    public void showList(List<UserEntity> list) {
        if (list == null) return;
        this.mChild = list;
        // Rooms come from the host ReportActivity; filtering waits for the child list.
        displayRooms(((ReportActivity) mAct).getRooms());
    }

    @Override
    public void onItemClick(Object object, View view, int pos) {
        getViewModel().submitReport((UserEntity) object);
    }

    @Override
    protected void onRoomSelected(boolean isRefresh) {
        // Position 0 shows every child; children are matched to the other rooms by name.
        final int pos = spnRoom.getSelectedItemPosition();
        List<UserEntity> list = new ArrayList<>();
        if (pos == 0) {
            // The same list object is reused, not copied, so ticks set in the adapter land on the
            // stored entities.
            list = mChild;
        } else {
            // The spinner position indexes mRooms directly. A child is shown only when its room
            // name equals the room's name exactly, including case.
            RoomEntity room = mRooms.get(pos);
            for (UserEntity entity : mChild) {
                if (room.getRoomName().equals(entity.getRoomName()))
                    list.add(entity);
            }
        }
        // A new adapter is built on every selection. Because ticks live on the entities, switching
        // back to a room shows its earlier ticks.
        recyclerView.setAdapter(new SunscreenAdapter(mAct, this, list));
    }

    @Override
    protected int addView() {
        return R.layout.fragment_report;
    }
}
