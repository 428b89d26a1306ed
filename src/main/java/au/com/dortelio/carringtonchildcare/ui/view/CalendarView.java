/*
 * Draws a one-month calendar grid with weeks starting on Monday, plus buttons for the previous and
 * next month. init inflates the layout, sets up a seven-column grid with its adapter, and records
 * today's date; mCalendar then holds the month on display. showCalendar builds the cell list,
 * padding it with days of the neighbouring months to fill whole weeks, marks Sundays, today and
 * event days, and passes it to the inner adapter for coloring. The buttons only move mCalendar and
 * notify the listener; the grid changes when showCalendar runs again.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.utility.CalendarUtility;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.calendar_view_recycle_view) RecyclerView recyclerView;
    @BindView(R.id.calendar_view_txt_date)     TextView     txtDate;
    @BindView(R.id.calendar_view_btn_next_month)
    ImageView btnNextMonth;
    @BindView(R.id.calendar_view_btn_prev_month)
    ImageView     btnPrevMonth;
    @BindView(R.id.calendar_view_ll_month) LinearLayout    llMonth;
    /**
     * Days per month in a common year, indexed by Calendar.MONTH (0 = January). February gets its
     * extra leap day in showCalendar.
     */
    private final int[]           daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private       CalendarAdapter mAdapter;
    /**
     * The month on display. The buttons move it, and showCalendar and the getters read it.
     */
    private       Calendar        mCalendar;
    private       OnDateChangeListener onDateChange;
    /**
     * Today's date as of construction, used to mark the today cell. It is not refreshed later.
     */
    private int mCurDay;
    private int mCurMonth;
    private int mCurYear;

    public CalendarView(Context context) {

        super(context);
        init(context, null, 0);
    }

    public CalendarView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        final View view = LayoutInflater.from(context).inflate(R.layout.view_calendar, this, true);
        ButterKnife.bind(view);
        mAdapter = new CalendarAdapter();
        // Seven columns, one per weekday, so each row of the cell list is one week.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mCurDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCurMonth = getMonth();
        mCurYear = getYear();
        btnNextMonth.setOnClickListener(this);
        btnPrevMonth.setOnClickListener(this);
    }

    @SuppressLint("SwitchIntDef")
    public void showCalendar(List<CalendarEntity> events) {

        txtDate.setText(CalendarUtility.getDateString("MMM yyyy", mCalendar.getTimeInMillis()));
        List<CalendarEntity> days = new ArrayList<>();
        int month = mCalendar.get(Calendar.MONTH);
        int curMonthDaysCount = daysOfMonth[month];
        int prevMonthDaysCount;

        if (month != 0) {
            prevMonthDaysCount = daysOfMonth[month - 1];
        } else {
            prevMonthDaysCount = daysOfMonth[11];
        }

        // c is the first day of the displayed month, at midnight in the default time zone. It
        // advances one day per cell added below.
        GregorianCalendar c = new GregorianCalendar(mCalendar.get
                (Calendar.YEAR), month, 1);
        // In a leap year February has 29 days, both when it is the shown month (1) and when it is
        // the month before March (2).
        if (c.isLeapYear(c.get(Calendar.YEAR))) {
            if (month == 1) {
                curMonthDaysCount += 1;
            } else if (month == 2) {
                prevMonthDaysCount += 1;
            }
        }
        // number of leading days from the previous month (weeks start on Monday)
        int j = c.get(Calendar.DAY_OF_WEEK) - 2;
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month starting on Monday gets 0
        // leading days, on Wednesday 2, and on Sunday -1, which wraps to 6.
        if (j < 0) {
            j += 7;
        }

        Calendar tmp = (GregorianCalendar) c.clone();
        // Leading cells count down toward day one. With a 30-day previous month and j = 2, i = 2
        // gives the label 29 and i = 1 gives 30. These cells are marked invalid and are never
        // flagged as Sunday.
        for (int i = j; i > 0; i--) {
            // tmp is reset from c on each pass because add changes it in place.
            tmp.setTimeInMillis(c.getTimeInMillis());
            tmp.add(Calendar.DAY_OF_YEAR, -i);
            CalendarEntity entity = new CalendarEntity();
            entity.setTime(tmp.getTimeInMillis());
            entity.setValid(false);
            entity.setDay(String.valueOf(prevMonthDaysCount - i + 1));
            days.add(entity);
        }

        for (int i = 1; i <= curMonthDaysCount; i++) {
            CalendarEntity entity = new CalendarEntity();
            entity.setTime(c.getTimeInMillis());
            entity.setValid(true);
            entity.setDay(String.valueOf(i));
            if (c.get(Calendar.DAY_OF_WEEK) == 1) {
                entity.setSun(true);
            }
            // All three parts must match, so the today mark appears only in its own month and
            // year.
            if (month == mCurMonth && i == mCurDay && mCalendar.get(Calendar.YEAR) == mCurYear) {
                entity.setToday(true);
            }
            if (events != null) {
                for (CalendarEntity e : events) {
                    // tmp is reused here. An event marks the cell when its start time in millis
                    // falls on the same month and day of month as c; the year is not compared.
                    tmp.setTimeInMillis(e.getStartDate().getDate());
                    if (c.get(Calendar.MONTH) == tmp.get(Calendar.MONTH)
                            && c.get(Calendar.DAY_OF_MONTH) == tmp.get(Calendar.DAY_OF_MONTH)) {
                        entity.setHasEvent(true);
                    }

                }
            }
            days.add(entity);
            // After the last pass, c is the first day of the next month, which is where the
            // trailing cells start.
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        // fill the last week with days of the next month
        int daysInLastWeek = days.size() % 7;
        if (daysInLastWeek != 0) {
            for (int i = 1; i <= 7 - daysInLastWeek; i++) {
                CalendarEntity entity = new CalendarEntity();
                entity.setTime(c.getTimeInMillis());
                entity.setValid(false);
                entity.setDay(String.valueOf(i));
                days.add(entity);
                // Unlike the leading cells, trailing cells can be flagged as Sunday.
                if (c.get(Calendar.DAY_OF_WEEK) == 1) {
                    entity.setSun(true);
                }
                c.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        mAdapter.setDate(days);
    }

    @Override
    public void onClick(View v) {

        // Calendar.add carries into the year, so December plus one month becomes January of the
        // next year.
        switch (v.getId()) {
            case R.id.calendar_view_btn_next_month:
                mCalendar.add(Calendar.MONTH, 1);
                break;
            case R.id.calendar_view_btn_prev_month:
                mCalendar.add(Calendar.MONTH, -1);
                break;
        }
        // The listener fires for any click routed here and receives a 0-based month.
        if (onDateChange != null) {
            onDateChange.onChange(getMonth(), getYear());
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {

        this.onDateChange = listener;
    }

    public int getMonth() {

        return mCalendar.get(Calendar.MONTH);
    }

    public int getYear() {

        return mCalendar.get(Calendar.YEAR);
    }

    public interface OnDateChangeListener {

        void onChange(int month, int year);
    }

    class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

        private List<CalendarEntity> mDays;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.item_calendar, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int pos) {

            final CalendarEntity item = mDays.get(pos);

            holder.txtDate.setText(item.getDay());

            // Color priority is: event (white), then Sunday, then an in-month day, then greyed
            // out. So a trailing Sunday from the next month still gets the Sunday color.
            if (item.isHasEvent()) {
                holder.txtDate.setTextColor(ContextCompat.getColor
                        (getContext(), R.color.white));
            } else {
                if (item.isSun()) {
                    holder.txtDate.setTextColor(ContextCompat.getColor
                            (getContext(), R.color.calendar_btn_add));
                } else if (item.isValid()) {
                    holder.txtDate.setTextColor(ContextCompat.getColor
                            (getContext(), R.color.colorPrimary));
                } else {
                    holder.txtDate.setTextColor(ContextCompat.getColor
                            (getContext(), R.color.view_calendar_disabled_item));
                }
            }

            // INVISIBLE keeps the space, so the date text stays in place whether or not the
            // markers show.
            holder.imvToday.setVisibility(item.isToday() ? VISIBLE : INVISIBLE);
            holder.imvEvent.setVisibility(item.isHasEvent() ? VISIBLE : INVISIBLE);
        }

        @Override
        public int getItemCount() {

            // The grid has zero cells until setDate is first called.
            return mDays == null ? 0 : mDays.size();
        }

        void setDate(List<CalendarEntity> days) {

            // Keeps the caller's list itself, and notifyDataSetChanged rebinds every cell.
            this.mDays = days;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.item_calendar_txt_date)
            TextView txtDate;
            @BindView(R.id.item_calendar_imv_event)
            ImageView imvEvent;
            @BindView(R.id.item_calendar_imv_today)
            ImageView imvToday;

            public ViewHolder(View v) {

                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
