/*
 * Drives the casual-booking screen: once the view model delivers the parent's children, the user
 * picks a child in a spinner and a week in a pager of Monday-to-Sunday weeks, and each change
 * reloads that week's vacancies through the view model. The returned dates become seven day views,
 * and a selected day can be booked or, through its notification control, wait-listed. mWeeks is
 * indexed by pager position and mChild by spinner position, so both must be filled before
 * availability, booking or wait-list calls read them. The point balance decides whether the
 * pay-with-points checkbox is offered.
 */
package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DayAvailabilityView;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnPageChange;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CasualBookingActivity extends BaseViewModelActivity<ICasualView, CasualViewModel> implements ICasualView {
    @BindView(R.id.report_list_ll_filter)
    protected LinearLayout llFilter;
    @BindView(R.id.report_list_spn_filter)
    protected Spinner spnHidden;
    @BindView(R.id.report_list_spn_room)
    protected Spinner spnChild;

    @BindView(R.id.casual_booking_week_pager)
    ViewPager vpWeek;
    @BindView(R.id.casual_booking_imv_left)
    ImageView imvLeft;
    @BindView(R.id.casual_booking_imv_right)
    ImageView imvRight;

    @BindView(R.id.casual_booking_ll_days)
    LinearLayout llDays;
    @BindView(R.id.casual_booking_btn_submit)
    TextView btnBook;

    @BindView(R.id.casual_booking_tv_term)
    TextView tvAgreement;
    @BindView(R.id.casual_booking_ll_button)
    LinearLayout llButtons;

    @BindView(R.id.casual_booking_cb_point)
    CheckBox cbBookWithPoint;

    /**
     * Built once in initView; entry i belongs to pager page i, and each entry's Date is that
     * week's Monday.
     */
    private List<ChildGoalEntity> mWeeks;
    /**
     * Children from the server, in spinner order; null until showFilterData runs, which
     * getDayAvailability checks before indexing.
     */
    private List<UserEntity> mChild;
    /**
     * Day view last tapped; onSubmit books its attendance date.
     */
    private DayAvailabilityView mCurrView;

    @Override
    public Class<CasualViewModel> getViewModelClass() {
        return CasualViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_casual_booking;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // bind view
        setModelView(this);

        // get data
        getViewModel().getChild();
        // Both requests are asynchronous; children arrive in showFilterData and the balance in
        // showBookingPoint, in whatever order the responses come.
        getViewModel().getCausalPoint();

        // On phones the second spinner is removed from layout, leaving only the child spinner in
        // the filter bar.
        if (!Utilities.isTablet(this)) {
            spnHidden.setVisibility(View.GONE);
        }

        // show child spinner
        llFilter.setVisibility(View.VISIBLE);

        String agreement = "";
        if (!agreement.isEmpty()) {
            tvAgreement.setVisibility(View.VISIBLE);
            tvAgreement.setText(agreement);
        }
        // show weeks
        mWeeks = getStartWeekList();
        vpWeek.setAdapter(new CasualWeekAdapter(getSupportFragmentManager(), mWeeks));

    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.casual_booking);
        btnBarRight.setVisibility(View.INVISIBLE);

        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    /**
     * Builds eight weeks from the Monday of the current calendar week. Each pass formats the
     * Monday as start, moves six days to the Sunday for the end label, then one more day to the
     * next Monday, so weeks neither overlap nor leave gaps.
     */
    private List<ChildGoalEntity> getStartWeekList() {
        Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("MMM, dd", Locale.US);
        // 2 is Calendar.MONDAY; which Monday is reached depends on the calendar's first day of
        // week for the device locale.
        c.set(Calendar.DAY_OF_WEEK, 2);

        List<ChildGoalEntity> weeks = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ChildGoalEntity week = new ChildGoalEntity();
            week.setStartDate(df.format(c.getTime()));
            week.setDate(c.getTime());
            c.add(Calendar.DATE, 6);
            week.setEndDate(df.format(c.getTime()));
            c.add(Calendar.DATE, 1);
            weeks.add(week);
        }
        return weeks;
    }


    /**
     * Hides the arrow that would lead past either end of the pager, then reloads availability for
     * the newly selected week.
     */
    @OnPageChange(R.id.casual_booking_week_pager)
    void onPageChange() {
        // Dismissed by showDayAvailability, by the early return in getDayAvailability, or by the
        // view model when the request fails.
        showLoading();

        int pos = vpWeek.getCurrentItem();
        // last
        if (pos == vpWeek.getAdapter().getCount() - 1) {
            imvRight.setVisibility(View.INVISIBLE);
            imvLeft.setVisibility(View.VISIBLE);

        } else if (pos == 0) {// first
            imvRight.setVisibility(View.VISIBLE);
            imvLeft.setVisibility(View.INVISIBLE);

        } else {
            imvLeft.setVisibility(View.VISIBLE);
            imvRight.setVisibility(View.VISIBLE);
        }

        // get vacancy
        getDayAvailability();
    }


    /**
     * A null or non-numeric balance is ignored. A balance below 500 hides and unchecks the
     * checkbox.
     */
    @Override
    public void showBookingPoint(String points) {
        try {
            final int p = Integer.parseInt(points);
            if (p >= 500) {
                cbBookWithPoint.setVisibility(View.VISIBLE);
            } else {
                // Unchecking before hiding means onSubmit cannot send the points flag while the
                // checkbox is out of view.
                cbBookWithPoint.setChecked(false);
                cbBookWithPoint.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Any result other than the three listed shows the generic booking error. The view model only
     * calls this with a non-null result, which the string switch requires.
     */
    @Override
    public void showBookingResult(String result) {
        int msg = R.string.booking_error;
        switch (result) {
            case "booked":
                msg = R.string.casual_booked;
                // A booking may have spent points, so the balance is fetched again to refresh the
                // checkbox.
                getViewModel().getCausalPoint();
                break;
            case "no_vacancy":
                msg = R.string.no_vacancy;
                break;
            case "already_attending":
                msg = R.string.already_attending;
                break;
        }

        showMessage(msg);
    }

    @Override
    public void showFilterData(List<UserEntity> child) {
        // A null or empty list, including a failed response with a null body, closes the screen,
        // as nothing can be booked without a child.
        if (child == null || child.size() == 0) {
            finish();
            return;
        }
        mChild = child;
        ChildSpnAdapter adp = new ChildSpnAdapter(this, R.layout.item_spn_daily, mChild);
        spnChild.setAdapter(adp);
    }

    @Override
    public void showDayAvailability(final List<DayAvailabilityEntity> availabilities) {
        // set up
        llButtons.setVisibility(View.GONE);

        List<DayAvailabilityEntity> days = new ArrayList<>();

        // get date now - earliest date booking
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());

        // Truncating to midnight lets today itself pass the comparison below.
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MILLISECOND, 0);

        Date dateNow = c.getTime();

        c.setTime(mWeeks.get(vpWeek.getCurrentItem()).getDate());
        c.set(Calendar.DAY_OF_WEEK, 2);

        for (int i = 0; i < 7; i++) {
            DayAvailabilityEntity dayEntity = new DayAvailabilityEntity();
            // str day
            dayEntity.setDay(new SimpleDateFormat("EEE", Locale.US).format(c.getTime()));

            // default vacancy
            dayEntity.setVacancy(0);
            dayEntity.setAttendanceDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
            days.add(dayEntity);

            if (c.getTime().getTime() >= dateNow.getTime() && availabilities != null) {
                for (DayAvailabilityEntity availability : availabilities) {
                    if (availability.getCasualBooking().getAttendanceDate().equals(dayEntity.getAttendanceDate())) {
                        dayEntity.setVacancy(1);
                    }
                }
            }
            c.add(Calendar.DATE, 1);
        }
        displayDayAvailability(days);
        dismissLoading();
    }

    /**
     * Replaces the day views; tapping one deselects the previously tapped view so at most one
     * stays selected, and its notification control wait-lists the current child for that date.
     */
    private void displayDayAvailability(final List<DayAvailabilityEntity> days) {
        llDays.removeAllViews();
        for (DayAvailabilityEntity day : days) {
            final DayAvailabilityView dayView = new DayAvailabilityView(this);
            dayView.setDayAvailability(day);

            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dayView.onClick();
                    if (mCurrView != null && mCurrView != dayView) {
                        mCurrView.setSelected(false);
                    }
                    mCurrView = dayView;
                    showSubmitButton();
                }
            });

            dayView.setOnNotificationClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The child is read from the spinner at tap time; arguments follow the room
                    // name, room id, child id, child name, date order addWaitList reads.
                    final UserEntity child = mChild.get(spnChild.getSelectedItemPosition());
                    getViewModel().addWaitList(CasualBookingActivity.this, child.getRoomName(),
                            child.getRoomId(), child.getId(), child.getName(), dayView.getDayAvailability().getAttendanceDate());
                }
            });
            llDays.addView(dayView);
        }
    }

    @OnItemSelected(R.id.report_list_spn_room)
    void onChildSelected() {
        getDayAvailability();
    }

    /**
     * Shows the booking buttons only while the last tapped day is selected, a state the day view
     * sets in its own onClick.
     */
    void showSubmitButton() {
        if (mCurrView == null) {
            return;
        }
        llButtons.setVisibility(mCurrView.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the selected child's room and the week's Monday as yyyy-MM-dd. Before children have
     * arrived nothing is sent, and the indicator shown by onPageChange is dismissed here instead.
     */
    void getDayAvailability() {
        if (mChild == null) {
            dismissLoading();
            return;
        }
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final UserEntity child = mChild.get(spnChild.getSelectedItemPosition());
        final String date = sdf.format(mWeeks.get(vpWeek.getCurrentItem()).getDate());
        // load vacancies of the child's room for the selected week
        getViewModel().getDaysAvailability(child.getRoomId(), date);
    }

    @OnClick(R.id.casual_booking_btn_submit)
    void onSubmit() {
        if (mCurrView == null) {
            return;
        }
        final UserEntity child = mChild.get(spnChild.getSelectedItemPosition());

        getViewModel().bookCasual(cbBookWithPoint.isChecked(), child.getRoomId(), child.getId(),
                child.getName(), mCurrView.getDayAvailability().getAttendanceDate());
    }


    @OnClick(R.id.casual_booking_imv_right)
    void onRightClick() {
        vpWeek.setCurrentItem(vpWeek.getCurrentItem() + 1);
    }

    @OnClick(R.id.casual_booking_imv_left)
    void onLeftClick() {
        vpWeek.setCurrentItem(vpWeek.getCurrentItem() - 1);
    }


    @OnClick(R.id.casual_booking_tv_term)
    void onAgreementClick() {
        ScreenUtility.navToWebView(this, "", "");
    }

}
