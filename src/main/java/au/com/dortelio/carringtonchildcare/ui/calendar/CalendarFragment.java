/*
 * Asks the view model for the events of the month CalendarView shows, once on start and again each
 * time the user moves to another month. showEvents receives them, redraws the day marks and
 * replaces the list. The PDF button also goes through the view model, which hands a link back to
 * showEventPdf for the in-app web view.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.view.CalendarView;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

/**
 * Calendar tab: the shown month with its event days marked and the month's events listed below.
 * A row opens the event's details; the toolbar's right button opens the events PDF.
 */
public class CalendarFragment extends BaseViewModelFragment<ICalendarView, CalendarViewModel>
        implements ICalendarView, CalendarView.OnDateChangeListener, OnItemClickListener {

    @BindView(R.id.fragment_calendar_view)
    CalendarView calendarView;
    @BindView(R.id.fragment_calendar_recycler_view)
    RecyclerView recyclerView;

    public static CalendarFragment getInstance() {
        return new CalendarFragment();
    }

    @Override
    public Class<CalendarViewModel> getViewModelClass() {
        return CalendarViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Calendar";
        return R.layout.fragment_calendar;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_calendar);
        btnBarRight.setImageResource(R.drawable.ic_action_pdf);
    }

    @Override
    protected void initView() {
        super.initView();
        // Bound before the first getData, so the view model's answer finds a view.
        setModelView(this);
        Utilities.setLayoutManager(mAct, recyclerView, true, false);
        calendarView.setOnDateChangeListener(this);
        // The grid is drawn at once and again with the marks when the month's events arrive.
        calendarView.showCalendar(null);
        // The first load uses whatever month CalendarView starts on.
        getData(false);
    }

    @Override
    protected void getData(boolean isLoadMore) {
        // CalendarView's month is zero-based; the server's is one-based.
        getViewModel().getEvents(calendarView.getYear(), calendarView.getMonth() + 1);
    }

    @Override
    public void onChange(int month, int year) {
        // The month and year passed here are not used. getData reads them back from calendarView,
        // so the zero-based to one-based conversion stays in one place.
        getData(false);
    }

    @Override
    public void showEvents(List<CalendarEntity> events) {
        // One list drives both the day marks and the rows, so they agree. After a failed load both
        // receive null.
        calendarView.showCalendar(events);
        recyclerView.setAdapter(new EventAdapter(mAct, this, events));
    }

    @Override
    protected void onBarRightClick() {
        getViewModel().getEventPdf();
    }

    @Override
    public void showEventPdf(String url) {
        // The web view is titled with the calendar's title.
        ScreenUtility.navToWebView(mAct, url, getString(R.string.title_calendar));
    }

    @Override
    public void onItemClick(Object item, View v, int pos) {
        Intent intent = new Intent(mAct, EventDetailActivity.class);
        // The cast relies on the list's items being CalendarEntity, as showEvents builds the
        // adapter from that list.
        intent.putExtra("intent_event_details", (CalendarEntity) item);
        startActivity(intent);
    }
}
