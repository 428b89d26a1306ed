/*
 * Screen where a parent writes feedback and sends it either as QIP feedback or as feedback on a
 * curriculum program, chosen by intent extras. Pressing send validates the text and passes it,
 * with those extras, to the view model. The view model reports back through feedbackSent. On
 * success the screen shows msg_parent_feedback and closes; on failure it shows feedback_fails and
 * keeps the text.
 */
package au.com.dortelio.carringtonchildcare.ui.parentfeedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

public class FeedbackActivity extends BaseViewModelActivity<IFeedbackView, FeedbackViewModel>
        implements IFeedbackView {

    @BindView(R.id.feedback_edt_msg) EditText edtMsg;

    @Override
    public Class<FeedbackViewModel> getViewModelClass() {
        return FeedbackViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.GONE);
        txtBarTitle.setText(R.string.give_feedback);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected int addView() {
        // Set before the layout is returned so the window resizes around the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
    }

    @Override
    protected void onBarRightClick() {
        // Invalid text stops here. Valid text only closes the keyboard.
        if (!Utilities.isValid(edtMsg)) {
            return;
        }
        Utilities.closeKeyBoard(this);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        Utilities.closeKeyBoard(this);
    }

    @Override
    public void feedbackSent(boolean success) {
        if (success) {
            showMessage(R.string.msg_parent_feedback);
            finish();
        } else {
            showMessage(R.string.feedback_fails);
        }
    }

    @OnClick(R.id.feedback_btn_send)
    void onSend() {
        if (!Utilities.isValid(edtMsg)) {
            return;
        }
        // Missing extras give false, which selects the curriculum endpoint, and a null program id.
        boolean isQip = getIntent().getBooleanExtra("intent_feedback_is_qip", false);
        String programId = getIntent().getStringExtra("intent_curriculum_program_id");
        getViewModel().sendFeedback(programId, edtMsg.getText().toString(), isQip);
    }
}
