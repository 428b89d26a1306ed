/*
 * Collects an email address for a password-access request, validates it and sends it through the
 * view model, then reports the server's result. Submission starts from the submit button, bound by
 * ButterKnife, or from the keyboard's Done action. Both go through onRequestPassword, which stops
 * on invalid input. The view model calls back with a result code that selects the message shown
 * and whether the fragment is popped.
 */
package au.com.dortelio.carringtonchildcare.ui.forgotpassword;

import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgotPasswordFragment extends BaseViewModelFragment<IForgotView, ForgotViewModel> implements IForgotView {

    public static ForgotPasswordFragment getInstance() {
        return new ForgotPasswordFragment();
    }

    @BindView(R.id.forgot_edt_email)
    DrawableEditText editText;

    @Nullable
    @Override
    public Class<ForgotViewModel> getViewModelClass() {
        return ForgotViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE rather than GONE keeps the right button's space, so the toolbar layout does
        // not shift.
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.title_for_got_password);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        backFragment(true);
    }


    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        getEditText();
    }

    @OnClick(value = R.id.forgot_btn_submit)
    void onRequestPassword() {
        // Input that fails Utilities.isValid stops here and no request is sent.
        if (!Utilities.isValid(editText.getInputView())) {
            return;
        }
        getViewModel().requestAccess(editText.getText());
    }

    @Override
    public void showRequestResult(String result) {
        // Only the two invite codes count as success and close the screen; any other string shows
        // an invalid-request message and keeps the form open for another try.
        switch (result) {
            case "sms_invite_sent":
                showMessage(R.string.msg_sms_request_success);
                backFragment(false);
                break;
            case "email_invite_sent":
                showMessage(R.string.msg_email_request_success);
                backFragment(false);
                break;
            default:
                showMessage(R.string.msg_request_invalid);
                break;
        }
    }

    @Override
    protected int addView() {
        return R.layout.fragment_forgot_password;
    }

    private void getEditText() {
        editText.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    onRequestPassword();
                }
                // Returning false leaves the event unconsumed, so the system's default Done
                // handling still runs after the request starts.
                return false;
            }
        });
    }
}
