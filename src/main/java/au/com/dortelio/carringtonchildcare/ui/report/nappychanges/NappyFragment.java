/*
 * Runs the nappy report screen. Selecting a room asks NappyViewModel for that room's children, and
 * the returned list is shown through NappyAdapter with this fragment as its listener. Row events
 * come back to onItemClick, which either opens a dialog with a child's nappy changes for the day
 * or submits the nappy type just picked, stamped with the time text shown in tvNappy. The room
 * spinner, refresh layout, list and time field come from BaseReportFragment, and the rooms come
 * from the hosting ReportActivity.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import java.util.List;

public class NappyFragment
        extends BaseReportFragment<INappyView, NappyViewModel>
        implements INappyView, OnItemClickListener {
    public static NappyFragment getInstance() {
        return new NappyFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment as the INappyView that the view model's callbacks reach through
        // getView.
        setModelView(this);
        tvNappy.setVisibility(View.VISIBLE);
        // Casting mAct requires the fragment to be hosted by ReportActivity.
        displayRooms(((ReportActivity) mAct).getRooms());
    }

    @Nullable @Override public Class<NappyViewModel> getViewModelClass() {
        return NappyViewModel.class;
    }

    //shows the list of children for the nappy report
    @Override public void showList(List<UserEntity> list) {
        // The view model calls this on success and on failure alike, so the refresh indicator is
        // stopped here in both cases.
        refreshLayout.setRefreshing(false);
        recyclerView.setAdapter(new NappyAdapter(mAct, this, list));
    }

    //shows the past nappy changes
    @Override public void showNappyChanges(List<ReportEntity> reportEntities) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mAct);
        View view = LayoutInflater.from(mAct)
                                  .inflate(R.layout.dialog_nappy_change, null);

        RecyclerView recyclerView =
            view.findViewById(R.id.dialog_nappy_change_recycler_view);
        TextView tvEmpty = view.findViewById(R.id.dialog_nappy_change_tv_empty);

        // A null or empty list shows the empty text instead of the list, so the dialog still opens
        // when there are no changes.
        if (reportEntities == null || reportEntities.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager =
                (LinearLayoutManager) Utilities.setLayoutManager(mAct,
                                                                 recyclerView,
                                                                 true, true,
                                                                 R.drawable
                                                                     .divider_line);
            recyclerView.setAdapter(new NappyChangeAdapter(reportEntities));
        }

        alertDialog.setTitle(R.string.nappy_changes);
        alertDialog.setCancelable(true);
        //defines the layout in the view
        alertDialog.setView(view);
        //close the popup
        alertDialog.setPositiveButton(mAct.getText(R.string.ok),
                                      new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(
                                              DialogInterface dialog,
                                              int which) {
                                              dialog.dismiss();
                                          }
                                      });
        //shows the dialog
        alertDialog.show();
    }

    @Override public void onItemClick(Object item, View v, int position) {
        UserEntity entity = (UserEntity) item;
        // Only a tap on the name passes its view; a spinner choice arrives with v null and falls
        // through to submission.
        if (v != null && v.getId() == R.id.item_report_tv_name) {
            getViewModel().getChildNappyChange(entity.getId());
            return;
        }
        // The change is stamped with whatever time text tvNappy shows, trimmed; an empty or "--"
        // type is not submitted.
        String time = tvNappy.getText().toString().trim();
        if (entity.getNappy().isEmpty() || entity.getNappy().equals("--")) {
            return;
        }
        entity.setNappyTime(time);
        getViewModel().submitReport(entity);
    }

    @Override protected void onRoomSelected(boolean isRefresh) {
        int position = spnRoom.getSelectedItemPosition();
        refreshLayout.setRefreshing(true);
        // Spinner position 0 maps to "-", the all-rooms value. Any other position indexes mRooms
        // directly, so mRooms must follow the spinner's order.
        String roomId =
            position == 0 ? "-" : mRooms.get(position).getId();
        getViewModel().getNappyChanges(roomId);
    }

    @Override protected int addView() {
        return R.layout.fragment_report;
    }
}
