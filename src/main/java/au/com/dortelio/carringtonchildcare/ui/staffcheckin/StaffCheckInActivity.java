/*
 * Staff room check-in screen. On start it registers itself with its view model and asks for rooms.
 * The view model answers through showRooms, which builds a new RoomAdapter with this activity as
 * click listener. Picking a room sends a sign-in for it. The check-out button sends a sign-out
 * with an empty room, then clears the adapter's checked row.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class StaffCheckInActivity extends BaseViewModelActivity<IStaffCheckInView, StaffCheckInViewModel> implements IStaffCheckInView, OnItemClickListener {

    /**
     * Sent lowercased as the request's Status value, so SIGNIN becomes signin.
     */
    enum STATUS {
        SIGNIN,
        SIGNOUT
    }

    @BindView(R.id.staff_check_in_recycler_view)
    RecyclerView recyclerView;
    private RoomAdapter mAdapter;

    public static StaffCheckInActivity getInstance() {
        return new StaffCheckInActivity();
    }

    @Override
    public Class<StaffCheckInViewModel> getViewModelClass() {
        return StaffCheckInViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_staff_check_in;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Called before getRooms, whose first step calls getView().
        setModelView(this);
        Utilities.setLayoutManager(this, recyclerView, true, true, R.drawable.divider_line);
        getViewModel().getRooms();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE hides the right button but keeps its space in the toolbar.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.room_check_in);
    }

    @Override
    public void showRooms(List<RoomEntity> roomEntities) {
        // A new adapter is created on each load, so the reload after a failed request drops any
        // row checked before it.
        mAdapter = new RoomAdapter(this, roomEntities);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // Fires only on a changed selection, since the adapter ignores taps on the checked room.
        getViewModel().staffCheckIn((RoomEntity) item, STATUS.SIGNIN);
    }

    @OnClick(R.id.staff_check_in_btn_out)
    void onCheckOut() {
        // A blank room, with empty name and id, is sent as the room for a sign-out.
        RoomEntity room = new RoomEntity();
        room.setRoomName("");
        room.setId("");
        getViewModel().staffCheckIn(room, STATUS.SIGNOUT);

        if(mAdapter != null) {
            // The checked flag is cleared right after the request is sent, before any response
            // arrives.
            mAdapter.checkOut();
        }
    }

}
