// Stand-in for SwitchDateTimeDialogFragment (com.kunzisoft.switchdatetime, not served by any
// registry): a dialog with a date picker and a time picker that hands the chosen date and time to
// its listener.
package com.kunzisoft.switchdatetime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SwitchDateTimeDialogFragment extends DialogFragment {
    private String mTitle, mPositive, mNegative;
    private boolean m24Hours;
    private Date mDefaultDate = new Date();
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    public static SwitchDateTimeDialogFragment newInstance(String title, String positive, String negative) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        // The library keeps the title and button labels in the fragment's arguments, but this stub
        // keeps them in plain fields, so a dialog the system re-creates after a configuration
        // change comes back without them.
        fragment.mTitle = title;
        fragment.mPositive = positive;
        fragment.mNegative = negative;
        return fragment;
    }

    /**
     * The date picker shows first; it always does here.
     */
    public void startAtCalendarView() {
    }

    public void set24HoursMode(boolean is24Hours) {
        m24Hours = is24Hours;
    }

    public void setDefaultDateTime(Date date) {
        mDefaultDate = date;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDefaultDate);
        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(m24Hours);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(layout)
                .setPositiveButton(mPositive, (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (mListener != null) mListener.onPositiveButtonClick(chosen.getTime());
                })
                .setNegativeButton(mNegative, (dialog, which) -> {
                    if (mListener != null) mListener.onNegativeButtonClick(mDefaultDate);
                })
                .create();
    }
}
