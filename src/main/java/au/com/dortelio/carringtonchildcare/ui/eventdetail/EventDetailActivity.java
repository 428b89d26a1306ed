/*
 * Shows one calendar event passed in through the intent, fetches its full details through the view
 * model, and lets the user copy it into the device calendar. setToolbar reads the serialized event
 * and finishes the activity when it is absent. initView then asks the view model for details by
 * the event's id, and the view model calls back into showEventDetails. The toolbar's right button
 * adds the event, first requesting write-calendar permission if needed and resuming the add from
 * the permission result callback.
 */
package au.com.dortelio.carringtonchildcare.ui.eventdetail;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.CalendarUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class EventDetailActivity extends BaseViewModelActivity<IEventDetailView, EventDetailViewModel>
        implements IEventDetailView {

    @BindView(R.id.event_detail_imv)
    ImageView imageView;
    @BindView(R.id.event_detail_tv_title)
    TextView  tvTitle;

    @BindView(R.id.event_detail_tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.event_detail_tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.event_detail_tv_description)
    TextView tvDescription;

    /**
     * Event received from the intent; stays null, and no detail request is made, when the extra is
     * missing.
     */
    private CalendarEntity mEvent;

    @Override
    public Class<EventDetailViewModel> getViewModelClass() {
        return EventDetailViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Events";
        return R.layout.activity_event_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        // Without an event there is no id to request details for, so nothing is fetched.
        if (mEvent == null) {
            return;
        }
        getViewModel().getEventDetails(mEvent.getId());

    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // initView reads mEvent, so this read must happen before initView uses it.
        mEvent = (CalendarEntity) getIntent().getSerializableExtra("intent_event_details");
        if (mEvent == null) {
            finish();
            return;
        }
        txtBarTitle.setText(mEvent.getTitle());
        btnBarRight.setImageResource(R.drawable.ic_event_add);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public void showEventDetails(List<CalendarEntity> eventEntities) {
        // A null body, which Retrofit gives for a non-success status, or an empty list closes the
        // screen rather than leaving blank fields.
        if (eventEntities == null || eventEntities.size() == 0) {
            finish();
            return;
        }
        // Only the first returned event is shown; any further entries are ignored.
        CalendarEntity eventDetail = eventEntities.get(0);
        tvTitle.setText(eventDetail.getTitle());
        tvDescription.setText(eventDetail.getDescription());
        // Start and end share one pattern with a 24-hour clock, prefixed with "From: " and "To: ".
        tvEndDate.setText(
                String.format(
                        Locale.US,
                        "To: %s",
                        CalendarUtility.getDateString(
                                "MMM dd, yyyy HH:mm",
                                eventDetail.getEndDate().getDate())));
        tvStartDate.setText(
                String.format(
                        Locale.US,
                        "From: %s",
                        CalendarUtility.getDateString(
                                "MMM dd, yyyy HH:mm",
                                eventDetail.getStartDate().getDate())));
        // The image is loaded only when a non-empty picture URL exists, so otherwise the view
        // keeps its layout default.
        if (eventDetail.getPicture() != null && !eventDetail.getPicture().isEmpty()) {
            Picasso.with(this)
                    .load(eventDetail.getPicture())
                    .into(imageView);
        }
    }

    @Override
    protected void onBarRightClick() {
        String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR};
        // Without write-calendar access the add is deferred: the request below leads to
        // onRequestPermissionsResult, which retries it.
        if (!Utilities.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }
        getViewModel().addEventToCalendar(this, mEvent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as when the request is interrupted, does nothing; any single
        // denial also skips the add, so it runs only when every permission was granted.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            getViewModel().addEventToCalendar(this, mEvent);
        }
    }
}
