/*
 * Screen on which a staff member checks in and out of the centre. On start it registers itself
 * with its CentreCheckInViewModel and asks for the current status. Each button asks the view model
 * for an update. The status text changes only when the view model calls showStatus back.
 */
package au.com.dortelio.carringtonchildcare.ui.centercheckin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The staff member's check-in to the centre itself: the current status, and a button each to
 * check in and out.
 */
public class CentreCheckInActivity extends BaseViewModelActivity<ICentreCheckInView, CentreCheckInViewModel> implements ICentreCheckInView {

    @BindView(R.id.centre_check_in_tv_status)
    TextView tvStatus;

    @Override
    public Class<CentreCheckInViewModel> getViewModelClass() {
        return CentreCheckInViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_centre_check_in;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE hides the right button but keeps its space in the toolbar.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.centre_check_in);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must come before the first request, because the view model reports back through the view
        // set here.
        setModelView(this);
        getViewModel().getCentreStatus();
    }

    @Override
    public void showStatus(boolean isCheckedIn) {
        tvStatus.setText(isCheckedIn ? R.string.centre_status_in : R.string.centre_status_out);
    }

    @OnClick(R.id.centre_check_in_btn_in)
    void onCheckIn() {
        getViewModel().updateCentreStatus(true);
    }

    @OnClick(R.id.centre_check_in_btn_out)
    void onCheckOut() {
        getViewModel().updateCentreStatus(false);
    }
}
