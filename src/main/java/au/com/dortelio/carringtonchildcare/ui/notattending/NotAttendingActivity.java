/*
 * Lets a parent report that selected children will not attend on a chosen date. Setup loads the
 * parent's children into a selectable list and fills the date label with today's date. Tapping the
 * date opens a picker limited to today onward. The send button checks that a child is selected and
 * a signature drawn, then uploads the signature bitmap. Only when the upload returns a result
 * bundle does it pass the child ids, date, comment and uploaded media URL to the view model.
 */
package au.com.dortelio.carringtonchildcare.ui.notattending;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.services.UploadResultReceiver;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotAttendingActivity extends BaseViewModelActivity<INotAttendingView, NotAttendingViewModel> implements INotAttendingView {
    @BindView(R.id.not_attendance_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.not_attendance_tv_date)
    TextView tvDate;
    @BindView(R.id.not_attendance_signature_view)
    SignatureView signatureView;
    @BindView(R.id.not_attendance_edt_comment)
    EditText edtComment;
    /**
     * Stays null until showChild runs, which is why the send handler checks it first.
     */
    private SelectChildAdapter mChildAdapter;
    /**
     * Shared by the initial label and the picker callback, so both write the year-month-day text
     * that onDateClick parses back.
     */
    private String mDateFormat;

    @Override
    public Class<NotAttendingViewModel> getViewModelClass() {
        return NotAttendingViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_send);
        txtBarTitle.setText(R.string.non_attending);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering the view first lets getChild show the loading indicator through it.
        setModelView(this);
        signatureView.setHint(R.string.signature);
        Utilities.setLayoutManager(this, recyclerView, true, true, R.drawable.divider_line_primary);
        getViewModel().getChild();
        mDateFormat = "%02d-%02d-%02d";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar months are zero-based, so month index 2 is written as 03; %02d pads a
        // single-digit day such as 5 to 05.
        tvDate.setText(String.format(Locale.US, mDateFormat, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void showChild(List<UserEntity> entities) {
        mChildAdapter = new SelectChildAdapter(this, entities);
        recyclerView.setAdapter(mChildAdapter);
    }

    @Override
    protected int addView() {
        return R.layout.activity_not_attending;
    }

    //--------------------
    // ON CLICK
    //--------------------
    @OnClick(R.id.not_attendance_ll_date)
    void onDateClick() {
        final String strDate = tvDate.getText().toString();
        // An empty label skips the picker entirely.
        if (!strDate.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            try {
                // The label is parsed with the same yyyy-MM-dd layout it was written in; if
                // parsing fails, the picker starts on today.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(strDate));
            } catch (ParseException e) {
                calendar.setTime(new Date());
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The picker reports a zero-based month, so it is shifted to 1 to 12 before
                    // going into the label.
                    tvDate.setText(String.format(Locale.US, mDateFormat, year, month + 1, day));
                }
            }, year, month, day);
            // The calendar is reused once the start date has been read: reset to now, it sets
            // today as the earliest selectable day, so past dates cannot be picked.
            calendar.setTime(new Date());
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            dialog.setTitle("Select Date");
            dialog.show();
        }

    }

    @Override
    protected void onBarRightClick() {
        // Also covers the case where the child list has not loaded yet.
        String selectedIds = mChildAdapter == null ? null : mChildAdapter.getSelectedIds();
        if (selectedIds == null || selectedIds.isEmpty()) {
            showMessage(R.string.select_child_not_attendance);
            return;
        }
        // The checks run in order, children first and then the signature, and each one stops with
        // its own message.
        if (signatureView.isEmpty()) {
            showMessage(R.string.must_sign_signature);
            return;
        }
        // The upload result arrives through a receiver. A null bundle shows a failure message and
        // dismisses loading; otherwise the returned media URL goes into the attendance request.
        ApiUtility.uploadSignature(this, signatureView.getSignaturePad().getSignatureBitmap(), new UploadResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultData == null) {
                    showMessage(R.string.injury_report_media_fails);
                    dismissLoading();
                } else {
                    String mediaUrl = resultData.getString("intent_upload_service_media_url");
                    updateApi(mediaUrl);
                }
            }
        });

    }

    /**
     * The selection, date and comment are read when the upload finishes, not when send was
     * pressed, so edits made during the upload are included. mChildAdapter is non-null here
     * because onBarRightClick already checked it.
     */
    private void updateApi(String mediaUrl) {
        String selectedIds = mChildAdapter.getSelectedIds();
        String strDate = tvDate.getText().toString();
        String comment = edtComment.getText().toString();
        getViewModel().notAttendance(selectedIds, comment, strDate, mediaUrl);
    }
}
