/*
 * Screen that shows daily reports for a selected room. On setup it registers itself with its view
 * model and asks for rooms; the view model answers through displayRooms. Each spinner selection
 * starts a report fetch, which comes back through showDetails. Loading is shown before each report
 * request and dismissed when the results arrive.
 */
package au.com.dortelio.carringtonchildcare.ui.dailyinfodetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews.DailyInfoView;

import butterknife.BindView;

import java.util.List;

public class DailyInfoDetailActivity extends BaseViewModelActivity<IDailyInfoDetailView, DailyInfoDetailViewModel> implements IDailyInfoDetailView {
    @BindView(R.id.daily_info_detail_view)
    DailyInfoView dailyView;

    @Override
    protected int addView() {
        return R.layout.activity_daily_info_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // setModelView must run before getRooms, because the view model's callbacks reach this
        // screen through getView().
        setModelView(this);

        dailyView.setAct(this);

        getViewModel().getRooms();
    }

    @Override
    public void displayRooms(final List<RoomEntity> rooms) {

        dailyView.setRooms(rooms, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String roomId;
                // Position 0 stands for every room and sends the literal "all". Any other position
                // indexes the same rooms list handed to the spinner, so position 2 sends
                // rooms.get(2).getId().
                if (position == 0) {
                    roomId = "all";
                } else {
                    roomId = rooms.get(position).getId();
                }

                showLoading();
                getViewModel().getChild(roomId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void showDetails(List<ReportEntity> reportEntities) {
        // A null list leaves the current details in place, but loading is still dismissed.
        if (reportEntities != null)
            dailyView.setDetails(reportEntities);

        dismissLoading();
    }

    @Override
    public Class<DailyInfoDetailViewModel> getViewModelClass() {
        return DailyInfoDetailViewModel.class;
    }
}
