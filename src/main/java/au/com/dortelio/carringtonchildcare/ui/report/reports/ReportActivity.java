/*
 * Hosts one report page chosen by the "intent_report_page" extra. Startup runs as a chain:
 * initView asks the view model for the report list, displayReportList ignores that list and asks
 * for rooms, and displayRooms stores the rooms and only then adds the matching fragment. Fragments
 * read the rooms back through getRooms, and the toolbar's right button forwards to the hosted
 * fragment's submitReport.
 */
package au.com.dortelio.carringtonchildcare.ui.report.reports;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.report.attendances.AttendancesFragment;
import au.com.dortelio.carringtonchildcare.ui.report.bottles.BottlesFragment;
import au.com.dortelio.carringtonchildcare.ui.report.dailyinfo.DailyFragment;
import au.com.dortelio.carringtonchildcare.ui.report.nappychanges.NappyFragment;
import au.com.dortelio.carringtonchildcare.ui.report.sleepcheck.SleepCheckFragment;
import au.com.dortelio.carringtonchildcare.ui.report.sunscreen.SunscreenFragment;

import java.util.List;

public class ReportActivity
        extends BaseViewModelActivity<IReportsView, ReportsViewModel>
        implements IReportsView {
    /**
     * Set by displayRooms before any fragment is added, so a fragment calling getRooms sees the
     * loaded list.
     */
    private List<RoomEntity> mRooms;

    @Nullable
    @Override
    public Class<ReportsViewModel> getViewModelClass() {
        return ReportsViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        getViewModel().getReportList();
    }

    @Override
    public void displayRooms(List<RoomEntity> mRooms) {
        this.mRooms = mRooms;
        // The extra is compared with localized string resources, so the caller must pass the same
        // text; e.g. getString(R.string.sleep_check) selects SleepCheckFragment, and any unmatched
        // text falls through to the attendance page.
        String reportPage = getIntent().getStringExtra("intent_report_page");
        txtBarTitle.setText(reportPage);
        if (reportPage.equals(getString(R.string.daily_info))) {
            addFragment(DailyFragment.getInstance(), false);
            // The right button was hidden in setToolbar; only the daily info and bottle pages show
            // it.
            btnBarRight.setVisibility(View.VISIBLE);
        } else if (reportPage.equals(getString(R.string.nappy_changes))) {
            addFragment(NappyFragment.getInstance(), false);
        } else if (reportPage.equals(getString(R.string.sleep_check))) {
            addFragment(SleepCheckFragment.getInstance(), false);
        } else if (reportPage.equals(getString(R.string.sunscreen_application))) {
            addFragment(SunscreenFragment.getInstance(), false);
        } else if (reportPage.equals(getString(R.string.title_bottle))) {
            addFragment(BottlesFragment.getInstance(), false);
            btnBarRight.setVisibility(View.VISIBLE);
        } else {
            addFragment(AttendancesFragment.getInstance(null), false);
        }
    }

    public List<RoomEntity> getRooms() {
        return mRooms;
    }

    @Override
    public void displayReportList(List<Integer> list) {
        // Rooms are requested only after the report list step, which keeps the startup order
        // fixed.
        getViewModel().getRooms();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        // Hidden by default so pages without a submit action show no check button; displayRooms
        // shows it again per page.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarRight.setImageResource(R.drawable.ic_action_check);
    }

    @Override
    protected void onBarRightClick() {
        // Whatever fragment sits in R.id.activity_container receives the submit; with none there
        // the tap does nothing.
        BaseViewModelFragment fragment = (BaseViewModelFragment) getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if (fragment == null) {
            return;
        }
        fragment.submitReport();
    }

    @Override
    protected void onBarLeftClick() {
        finish();
    }

    @Override
    protected int addView() {
        return R.layout.activity_report;
    }

}
