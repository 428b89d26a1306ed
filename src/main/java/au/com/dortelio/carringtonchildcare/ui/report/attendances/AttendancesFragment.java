/*
 * Shows the attendance list for the selected room, with a header counting the children attending
 * today and those still in the centre. Staff can sign children in or out, mark non-attendance,
 * change rooms or read notes. onRoomSelected asks the view model's getChild for the room's
 * children, and displayChild builds the adapter on the first load and refreshes it afterwards. Row
 * taps reach onItemClick and are dispatched by view id to a dialog or a view model call. The
 * result callbacks and a local sign-in-success broadcast reload the current room with isRefresh
 * set.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.ui.attendancemode.AttendanceModeActivity;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.signinchildattendance.SignInChildAttendance;
import au.com.dortelio.carringtonchildcare.ui.staffcheckin.RoomAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class AttendancesFragment extends BaseReportFragment<IAttendancesView, AttendancesViewModel>
        implements IAttendancesView, OnItemClickListener {
    private static final String BUNDLE_ROOM_NAME = "bundle_room_name";
    @BindView(R.id.report_list_tv_child_count)
    TextView tvChildCount;

    /**
     * Null until the first non-refresh displayChild call; a refresh result that arrives before
     * then is not shown.
     */
    private AttendancesAdapter mAdapter;

    /**
     * The room name travels in the arguments bundle so it is still there if the system recreates
     * the fragment.
     */
    public static AttendancesFragment getInstance(String mRoomName) {

        AttendancesFragment _fragment = new AttendancesFragment();
        Bundle _bundle = new Bundle();

        _bundle.putString(BUNDLE_ROOM_NAME, mRoomName);
        _fragment.setArguments(_bundle);
        return _fragment;
    }

    @Nullable
    @Override
    public Class<AttendancesViewModel> getViewModelClass() {
        return AttendancesViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        // A missing argument gives an empty string, and an empty name leaves the activity title
        // unchanged.
        String roomName = getArguments().getString(BUNDLE_ROOM_NAME, "");

        if (roomName != null && !roomName.isEmpty()) {
            ((AttendanceModeActivity) mAct).setTitle(roomName);
        }

        spnFilter.setVisibility(View.GONE);
        tvChildCount.setVisibility(View.VISIBLE);
        recyclerView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);

        // Registered here and unregistered in onDestroyView, matching the view's lifetime; each
        // sign-in-success broadcast reloads the current room.
        LocalBroadcastManager.getInstance(mAct).registerReceiver(mSignInChildReceiver, new IntentFilter("intent_sign_in_success"));

        displayRooms(((ReportActivity) mAct).getRooms());
    }

    private BroadcastReceiver mSignInChildReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRoomSelected(true);
        }
    };

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(mAct).unregisterReceiver(mSignInChildReceiver);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(Object data, View view, int position) {
        ReportEntity item = (ReportEntity) data;
        // Dispatch is by the tapped view's id because the adapter passes the same listener and
        // position 0 for every control.
        if (view.getId() == R.id.child_attendance_tv_note) {
            showComment(item);
        } else if (view.getId() == R.id.item_attendance_btn_not_att) {
            recyclerView.closeOpenedItems();
            // Swiped rows are closed around the view model call, and its completion arrives
            // through finishNotAttending.
            getViewModel().markNonAttendance(item.getChildId());
            recyclerView.closeOpenedItems();
        } else if (view.getId() == R.id.item_attendance_btn_change_room) {
            recyclerView.closeOpenedItems();
            showChangRoomDialog(item);
        } else {
            // Inside ReportActivity a row tap signs the child in or out directly after
            // confirmation; in any other host the record goes to
            // SignInChildAttendance.getParentOfChild.
            if (mAct instanceof ReportActivity) {
                if (item.isAttending()) {
                    // A non-empty sign-in parent id means the child is already in, so the prompt
                    // offers sign-out and signed=true is passed to staffChildrenCheckIn. For
                    // example, a child with a sign-in id and no sign-out id gets the sign-out
                    // question.
                    final boolean signed =
                            item.getSignInParentId() != null && !item.getSignInParentId().isEmpty();
                    final String msg =
                            String.format(getString(signed ? R.string.do_you_want_to_sign_child_out
                                            : R.string.do_you_want_to_sign_child_in),
                                    item.getChild());
                    Utilities
                            .showMessage(mAct, getString(R.string.sign_in), msg, getString(R.string.ok),
                                    getString(R.string.cancel),
                                    (dialog, which) -> getViewModel().staffChildrenCheckIn(signed, item.getChildId()), null,
                                    false);
                } else {
                    // Non-attending children cannot be signed from here; only an informational
                    // message with OK is shown.
                    Utilities
                            .showMessage(mAct, getString(R.string.sign_in), getString(R.string.child_marked_not_attending),
                                    getString(R.string.ok), "", null, null, false);
                }
            } else {
                new SignInChildAttendance().getParentOfChild(mAct, item);
            }
        }
    }

    @Override
    protected void onRoomSelected(boolean isRefresh) {
        // Position 0 sends the literal "-" instead of an id. Every other position indexes mRooms
        // with the spinner position, which depends on both holding rooms in the same order.
        int position = spnRoom.getSelectedItemPosition();
        refreshLayout.setRefreshing(true);
        String roomId = position == 0 ? "-"
                : mRooms.get(position).getId();
        getViewModel().getChild(roomId, isRefresh);
    }

    @Override
    public void displayChild(List<ReportEntity> list, boolean isRefresh) {
        // The spinner stops before the null check so that a failed load does not leave it
        // spinning.
        refreshLayout.setRefreshing(false);

        if (list == null) {
            return;
        }
        // Total counts attending children, and in-centre counts those among them with a sign-in id
        // and no sign-out id. Example: four attending, three signed in, and one of those signed
        // out gives Total 4 and In Centre 2.
        int total = 0, inCentre = 0;
        for (ReportEntity child : list) {
            if (child.isAttending()) {
                total++;
                if (child.getSignInParentId() != null && !child.getSignInParentId().isEmpty()) {
                    if (child.getSignOutParentId() == null || child.getSignOutParentId().isEmpty()) {
                        inCentre++;
                    }
                }
            }
        }
        tvChildCount.setText(String.format("Total Today: #%s\nIn Centre: #%s", total, inCentre));

        // The first load creates and attaches the adapter; later refreshes keep the existing
        // adapter and only swap its list.
        if (isRefresh) {
            if (mAdapter != null) {
                mAdapter.setData(list);
            }
        } else {
            mAdapter = new AttendancesAdapter(mAct, this, list);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void updateChildRoom(boolean success) {
        if (success) {
            showMessage(R.string.attendance_room_updated);
            onRoomSelected(true);
        } else {
            showMessage(R.string.update_fails);
        }
    }

    @Override
    public void finishNotAttending() {
        onRoomSelected(true);
    }

    @Override
    public void showAttendanceResult(BaseEntity entity) {
        if (entity == null) {
            return;
        }
        int messageId;
        // The results that change state, checked_in and checked_out, also reload the room. The
        // "already" variants only report, and any other value shows the failure message.
        switch (entity.getResult()) {
            case "checked_in":
                messageId = R.string.child_checked_successfully;
                onRoomSelected(true);
                break;
            case "checked_in_already":
                messageId = R.string.child_has_been_checked_already;
                break;
            case "checked_out":
                messageId = R.string.child_checked_out_successfully;
                onRoomSelected(true);
                break;
            case "checked_out_already":
                messageId = R.string.child_has_been_checked_out_already;
                break;
            default:
                messageId = R.string.err_not_attendance_fails;
                break;
        }
        showMessage(messageId);
    }

    public void showComment(ReportEntity item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
        View dialogView =
                LayoutInflater.from(mAct).inflate(R.layout.dialog_allergies, null);

        builder.setCancelable(false);
        builder.setView(dialogView);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.dialog_allergies_btn_ok);
        TextView txt = (TextView) dialogView.findViewById(R.id.dialog_allergies_txt);

        // The comments' trailing newline plus two more put three line breaks between comments and
        // handover; either part may be absent.
        String comment = "";

        if (item.getComments() != null) {
            comment = item.getComments() + "\n";
        }

        if (item.getHandover() != null) {
            comment += "\n\n" + item.getHandover();
        }

        txt.setText(comment);

        tvTitle.setText(R.string.comment);

        // The dialog is created before the OK listener so the lambda can capture and dismiss it,
        // and setCancelable(false) leaves OK as the only way to close it.
        AlertDialog dialog = builder.create();
        tvOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @SuppressLint("InflateParams")
    void showChangRoomDialog(ReportEntity item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
        View dialogView = LayoutInflater.from(mAct)
                .inflate(R.layout.dialog_change_child_room, null);
        builder.setTitle(R.string.change_room);
        builder.setCancelable(false);
        builder.setView(dialogView);

        RecyclerView recyclerViewRoom =
                (RecyclerView) dialogView.findViewById(R.id.dialog_change_room_recycler_view);

        Utilities.setLayoutManager(mAct, recyclerViewRoom, true, true, R.drawable.divider_line);

        TextView tvUpdate = (TextView) dialogView.findViewById(R.id.dialog_change_room_btn_update);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.dialog_change_room_btn_cancel);

        // Rooms are copied into new RoomEntity objects so setting the checked flag does not touch
        // the activity's list. The "All" entry is left out, and the child's current room, matched
        // by name, starts checked.
        List<RoomEntity> rooms = new ArrayList<>();
        for (RoomEntity room : ((ReportActivity) mAct).getRooms()) {
            RoomEntity newRoom = new RoomEntity(room.getId(), room.getRoomName());
            if (room.getRoomName().equals("All")) {
                continue;
            }
            if (room.getRoomName().equals(item.getRoomName())) {
                newRoom.setChecked(true);
            }
            rooms.add(newRoom);
        }

        RoomAdapter roomAdapter = new RoomAdapter(null, rooms);
        recyclerViewRoom.setAdapter(roomAdapter);

        AlertDialog dialog = builder.create();
        // The dialog closes before the request is made; the outcome arrives through
        // updateChildRoom.
        tvUpdate.setOnClickListener(v -> {
            dialog.dismiss();
            RoomEntity newRoom = roomAdapter.getSelectedRoom();
            getViewModel().changeChildRoom(item.getChildId(), newRoom);
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    protected int addView() {
        return R.layout.fragment_report;
    }
}
