/*
 * Shows the daily-report screen: a room spinner picks which children are loaded, a filter spinner
 * picks which daily item the list edits, and a check-all box sets the current meal or sunscreen
 * column for every row at once. initView fills the filter spinner from
 * DailyViewModel.getDailyItems and shows the rooms. onRoomSelected asks the view model for that
 * room's reports, and the result returns through displayChild, which builds a fresh DailyAdapter.
 * submitReport and the sleep and woke buttons send changes through the view model, which reports
 * back through IDailyView and the loading calls.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.ui.report.BaseReportFragment;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnItemSelected;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailyFragment extends BaseReportFragment<IDailyView, DailyViewModel> implements IDailyView, OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    public static DailyFragment getInstance() {
        return new DailyFragment();
    }

    /**
     * Shown only for filters whose column it can set; toggling it writes "yes" or "no" into that
     * column for every loaded report.
     */
    @BindView(R.id.report_list_cb_all)
    CheckBox cbCheckAll;
    /**
     * Null until the first displayChild, so filter changes, submit and check-all each test it
     * before use; replaced on every room load.
     */
    private DailyAdapter mAdapter;

    @Override
    public Class<DailyViewModel> getViewModelClass() {
        return DailyViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        setModelView(this);

        // The selected label string is later used as the filter key for the adapter and as the
        // meal type on submit.
        List<String> dailyItems = getViewModel().getDailyItems(mAct);
        spnFilter.setVisibility(View.VISIBLE);
        Utilities.setDailySpinnerView(mAct, spnFilter, R.layout.item_spn_daily, dailyItems);

        // SRC_ATOP keeps the background drawable's shape and paints it in the primary colour.
        spnRoom.getBackground().setColorFilter(ContextCompat.getColor(mAct, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // Clears check-all without firing onCheckedChanged, before any adapter exists.
        resetSelectAll();
        displayRooms(((ReportActivity) mAct).getRooms());
    }

    @OnItemSelected(R.id.report_list_spn_filter)
    void onItemSelected(int position) {
        resetSelectAll();
        String selected = spnFilter.getSelectedItem().toString();
        // With portions enabled only the two sunscreen labels offer check-all; otherwise only the
        // meal labels do. Selecting the water label, for example, hides the box in both modes.
        if ((ConfigUtilities.isPortions())) {
            if (selected.equals(getString(R.string.daily_sunscreen_am)) || selected.equals(getString(R.string.daily_sunscreen_pm)))
                cbCheckAll.setVisibility(View.VISIBLE);
            else cbCheckAll.setVisibility(View.GONE);
        } else {
            if (selected.equals(getString(R.string.breakfast)) || selected.equals(getString(R.string.morning_tea)) || selected.equals(getString(R.string.lunch_1))
                    || selected.equals(getString(R.string.lunch)) || selected.equals(getString(R.string.lunch_2)) ||
                    selected.equals(getString(R.string.afternoon_tea)) || selected.equals(getString(R.string.late_snack)))
                cbCheckAll.setVisibility(View.VISIBLE);
            else cbCheckAll.setVisibility(View.GONE);
        }

        // The adapter keeps its rows and only switches the shown column; the box is cleared again
        // after the switch so it starts unchecked for the new column.
        if (mAdapter != null) {
            mAdapter.onFilterChanged(spnFilter.getSelectedItem().toString());
            resetSelectAll();
        }
    }

    @Override
    protected void onRoomSelected(boolean isRefresh) {
        super.onRoomSelected(isRefresh);

        int position = spnRoom.getSelectedItemPosition();

        refreshLayout.setRefreshing(true);

        // Position 0 stands for all rooms and is sent as "all"; any other position indexes mRooms
        // directly, e.g. position 2 sends the id of mRooms.get(2).
        String roomId = position == 0 ? "all" : mRooms.get(position).getId();

        // Cleared before the new list arrives so the box never claims the new rows are already
        // set.
        resetSelectAll();

        getViewModel().getDailyInfo(roomId);
    }

    @Override
    public void displayChild(List<ReportEntity> entities) {
        // Stops the refresh indicator started in onRoomSelected.
        refreshLayout.setRefreshing(false);

        // Each load builds a new adapter seeded with the current filter label, so edits held by
        // the previous adapter are dropped.
        mAdapter = new DailyAdapter(mAct, entities, spnFilter.getSelectedItem().toString(), this);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showAllergies(ChildDetailEntity information) {
        // Only a non-empty allergy description opens the dialog; a null body, a missing child or
        // empty text shows nothing.
        if (information != null && information.getChild() != null && information.getChild().getAllergiesDescription() != null && !information.getChild().getAllergiesDescription().isEmpty()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
            View view = LayoutInflater.from(mAct).inflate(R.layout.dialog_allergies, null);
            // Not cancelable, so back presses and outside taps leave it open; only the OK text
            // closes it.
            builder.setCancelable(false);
            builder.setView(view);

            TextView btnOk = view.findViewById(R.id.dialog_allergies_btn_ok);
            TextView tvAllDescription = view.findViewById(R.id.dialog_allergies_txt);
            tvAllDescription.setText(information.getChild().getAllergiesDescription());

            // The dialog is created before the listener is set so the click handler can capture
            // it.
            AlertDialog dialog = builder.create();

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    @Override
    public void submitReport() {
        // Nothing is sent before the first list load; the filter label is passed to the view model
        // as the meal type for serialization.
        if (mAdapter != null) {
            getViewModel().submitReport(mAct, spnFilter.getSelectedItem().toString(), mAdapter.getReports());
        }
    }

    @Override
    public void onItemClick(Object obj, View view, int position) {
        // A null row object is ignored.
        ReportEntity report = (ReportEntity) obj;

        if (report == null) return;

        switch (view.getId()) {
            case R.id.item_report_tv_name:
                // A '*' in the name marks a child whose allergies can be shown
                if (report.getChild().contains("*")) {
                    // Today's date in yyyy-MM-dd form is sent with the child id; the answer comes
                    // back through showAllergies.
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(new Date());

                    String date = DateFormat.format("yyyy-MM-dd", mCalendar.getTime()).toString();

                    getViewModel().getDailyInfoByDate(report.getChildId(), date);
                }

                break;

            case R.id.item_report_daily_btn_sleep:

                JsonArray _array = new JsonArray();

                JsonObject _rpt = new JsonObject();
                _rpt.addProperty("Id", report.getId());

                String type;

                // position picks the key: 2 gives "Sleep2", 3 gives "Sleep3", any other value
                // gives "Sleep". For position 2 the body becomes [{"Id": id, "Sleep2": true,
                // "CentreId": ...}].
                switch (position) {
                    case 2:
                        type = "Sleep2";
                        break;
                    case 3:
                        type = "Sleep3";
                        break;
                    default:
                        type = "Sleep";
                        break;
                }

                _rpt.addProperty(type, true);

                // callReportApi dismisses this indicator on response or failure.
                showLoading();

                // The same fixed CentreId literal that getDailyInfoByDate sends.
                _rpt.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

                _array.add(_rpt);

                getViewModel().callReportApi(_array);

                break;

            case R.id.item_report_daily_btn_woke:

                JsonArray array = new JsonArray();

                JsonObject rpt = new JsonObject();
                rpt.addProperty("Id", report.getId());

                String wokeType;

                // Same mapping as the sleep button: 2 gives "Woke2", 3 gives "Woke3", any other
                // value gives "Woke".
                switch (position) {
                    case 2:
                        wokeType = "Woke2";
                        break;
                    case 3:
                        wokeType = "Woke3";
                        break;
                    default:
                        wokeType = "Woke";
                        break;
                }

                rpt.addProperty(wokeType, true);

                showLoading();

                rpt.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

                array.add(rpt);

                getViewModel().callReportApi(array);

                break;

        }
    }

    @Override
    protected int addView() {
        return R.layout.fragment_report;
    }

    private void resetSelectAll() {
        // Detaching the listener first stops setChecked(false) from reaching onCheckedChanged,
        // which would otherwise write "no" into the current column of every report.
        cbCheckAll.setOnCheckedChangeListener(null);
        cbCheckAll.setChecked(false);
        cbCheckAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mAdapter == null) return;

        if (mAdapter.getReports() == null) return;

        String selected = spnFilter.getSelectedItem().toString();

        for (ReportEntity entity : mAdapter.getReports()) {
            String value = cbCheckAll.isChecked() ? "yes" : "no";
            if (selected.equals(getString(R.string.morning_tea))) {
                entity.setMorningTea(value);
            } else if (selected.equals(getString(R.string.lunch_1)) || selected.equals(getString(R.string.lunch))) {
                entity.setLunch1(value);
            } else if (selected.equals(getString(R.string.lunch_2))) {
                entity.setLunch2(value);
            } else if (selected.equals(getString(R.string.afternoon_tea))) {
                entity.setAfternoonTea(value);
            } else if (selected.equals(getString(R.string.daily_sunscreen_am))) {
                entity.setSunScreenAm(value);
            } else if (selected.equals(getString(R.string.daily_sunscreen_pm))) {
                entity.setSunScreenPm(value);
            } else if (selected.equals(getString(R.string.breakfast))) {
                entity.setBreakfast(value);
            } else if (selected.equals(getString(R.string.late_snack))) {
                entity.setLateSnake(value);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
