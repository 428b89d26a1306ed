/*
 * Shows one day's name and availability as a selectable tile. setDayAvailability stores the entity
 * and uses its vacancy count either to enable the tile or to disable it and show a notification
 * icon. onClick then toggles selection only while the tile is enabled. Selection and enabled state
 * are copied onto the container and both labels, and isSelected reports the container's state.
 * Tapping the icon opens a dialog whose listener forwards to the callback set through
 * setOnNotificationClick.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class DayAvailabilityView extends RelativeLayout {

    @BindView(R.id.item_day_avai_ll)         LinearLayout llItem;
    @BindView(R.id.item_day_avai_tv_day)
    TextView        tvDay;
    @BindView(R.id.item_day_avai_tv_status)
    TextView        tvStatus;
    @BindView(R.id.item_day_imv_notification)
    ImageView       imvNotification;
    /**
     * The last entity passed to setDayAvailability; null until then.
     */
    private DayAvailabilityEntity mDayAvailability;
    /**
     * Called from the dialog listener with null as its view argument.
     */
    private View.OnClickListener  mOnNotificationClick;

    //*******************************************************************************************
    //
    // CONSTRUCTORS
    //
    //*******************************************************************************************

    public DayAvailabilityView(Context context) {

        super(context);
        init(context, null, 0);
    }

    public DayAvailabilityView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }

    public DayAvailabilityView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Inflating with attachToRoot returns this view itself, so binding it fills the fields
        // above.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_day_availability, this, true);
        ButterKnife.bind(view);
    }

    /**
     * Not bound to a click within this class; callers invoke it. A disabled tile ignores it;
     * otherwise selection flips.
     */
    public void onClick() {

        if (!llItem.isEnabled()) {
            return;
        }
        setSelected(!llItem.isSelected());
    }

    public void setEnable(boolean isEnabled) {

        tvDay.setEnabled(isEnabled);
        llItem.setEnabled(isEnabled);
        tvStatus.setEnabled(isEnabled);
    }

    @Override
    public void setSelected(boolean isSelected) {

        tvDay.setSelected(isSelected);
        llItem.setSelected(isSelected);
        tvStatus.setSelected(isSelected);
    }

    public void setText(String day, int vacancy) {

        tvDay.setText(day);
        // Only a vacancy of exactly zero counts as unavailable; a negative count shows as
        // available.
        tvStatus.setText(vacancy == 0 ? R.string.unavailable : R.string.available);
    }

    @Override
    public boolean isSelected() {

        return llItem.isSelected();
    }

    public DayAvailabilityEntity getDayAvailability() {

        return mDayAvailability;
    }

    public void setDayAvailability(DayAvailabilityEntity dayAvailability) {

        this.mDayAvailability = dayAvailability;
        // dayAvailability must not be null. Zero vacancy disables the tile and shows the icon. Any
        // other value enables the tile and removes the icon from the layout (GONE).
        if (dayAvailability.getVacancy() != 0) {
            setEnable(true);
            imvNotification.setVisibility(GONE);
        } else {
            setEnable(false);
            imvNotification.setVisibility(VISIBLE);
        }
        setText(dayAvailability.getDay(), dayAvailability.getVacancy());
    }

    @OnClick(R.id.item_day_imv_notification)
    // show dialog when user click on notification icon
    void onNotificationClick() {

        Utilities.showMessage(getContext(),
                getContext().getString(R.string.casual_booking),
                getContext().getString(R.string.alert_me_when_available),
                getContext().getString(R.string.ok),
                getContext().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (mOnNotificationClick != null) {
                            // Nothing happens if no callback was set.
                            mOnNotificationClick.onClick(null);
                        }
                    }
                }, null, true);
    }

    public void setOnNotificationClick(OnClickListener onNotificationClick) {

        this.mOnNotificationClick = onNotificationClick;
    }

}
