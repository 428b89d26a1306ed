/*
 * Base class for report list fragments. It inflates the report layout, sets up the list, and fills
 * the room spinner, while subclasses decide what a room choice loads. initView blocks the swipe
 * gesture but shows the refresh indicator, which stays on until something calls
 * setRefreshing(false). displayRooms stores the rooms and fills the room spinner. Each selection
 * there calls onRoomSelected(false), which is empty here and exists to be overridden. Tapping the
 * time field opens a 24-hour picker seeded from the field's HH:mm text.
 */
package au.com.dortelio.carringtonchildcare.ui.report;

import android.app.TimePickerDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.IView;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * T is the view interface and M the view model bound to it. Both are passed through unchanged to
 * BaseViewModelFragment.
 */
public abstract class BaseReportFragment<T extends IView, M extends AbstractViewModel<T>>
        extends BaseViewModelFragment<T, M> {

    @BindView(R.id.report_list_refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.report_list_recycler_view)
    protected SwipeListView recyclerView;
    @BindView(R.id.report_list_edt_nappy)
    protected TextView tvNappy;
    @BindView(R.id.report_list_spn_room)
    protected Spinner spnRoom;
    @BindView(R.id.report_list_spn_filter)
    protected Spinner spnFilter;
    @BindView(R.id.report_list_ll_filter)
    protected LinearLayout llFilter;

    /**
     * Holds the last non-null list given to displayRooms, and stays null until then.
     */
    protected List<RoomEntity> mRooms;

    @Override
    protected int addView() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initView() {
        super.initView();
        // The user cannot pull to refresh, but the indicator still shows as the loading state.
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
        llFilter.setVisibility(View.VISIBLE);
        Utilities.setLayoutManager(mAct, recyclerView, true, true);
    }

    public void displayRooms(List<RoomEntity> mRooms) {
        // A null list returns early, leaving the stored rooms and the spinner as they were.
        if (mRooms == null) {
            return;
        }
        this.mRooms = mRooms;
        Utilities.setupRoomFilter(mAct, spnRoom, this.mRooms, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection passes false here.
                onRoomSelected(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    protected void onRoomSelected(boolean isRefresh) {

    }

    @OnClick(R.id.report_list_edt_nappy)
    void onEdtClick() {
        String hour_minute = tvNappy.getText().toString().trim();
        Calendar calendar = Calendar.getInstance();
        // An empty or unparsable field leaves the calendar at the current time. For example,
        // "07:45" parses to HOUR_OF_DAY 7 and MINUTE 45, which then seed the picker.
        if (!hour_minute.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            try {
                calendar.setTime(sdf.parse(hour_minute));
            } catch (ParseException e) {
                // unparsable text: keep the current time
            }
        }
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The listener writes the choice back zero-padded, so 9 and 5 become "09:05" and the same
        // HH:mm pattern parses it on the next tap. The final true selects 24-hour mode.
        TimePickerDialog mTimePicker = new TimePickerDialog(mAct,
                (timePicker, selectedHour, selectedMinute) -> tvNappy.setText(String.format(Locale.US,
                        "%02d:%02d", selectedHour, selectedMinute)), hour, minute, true);
        //Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }
}
