/*
 * A form for changing either the password or the PIN. setToolbar reads the mode from the intent,
 * and initView then adjusts the form. In PIN mode it hides the current field and switches the
 * other two fields to masked numeric input. onSubmit validates the fields, checks that the two new
 * entries match, and calls the view model. The reply arrives in resetFinish, which on success may
 * store the new password and closes the screen.
 */
package au.com.dortelio.carringtonchildcare.ui.reset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Changes the user's password (current one, then the new one twice) or, with the extra
 * "intent_reset_password" false, the PIN (the new one twice).
 */
public class ResetActivity extends BaseViewModelActivity<IResetView, ResetViewModel> implements IResetView {
    @BindView(R.id.reset_edt_current)
    EditText edtCurrent;
    @BindView(R.id.reset_edt_new)
    EditText edtNew;
    @BindView(R.id.reset_edt_confirm)
    EditText edtConfirm;
    /**
     * Set in setToolbar, and read later by initView, onSubmit and resetFinish.
     */
    private boolean isPassword;

    @Override
    public Class<ResetViewModel> getViewModelClass() {
        return ResetViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_reset;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // When the extra is missing, the screen runs in password mode.
        isPassword = getIntent().getBooleanExtra("intent_reset_password", true);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        // INVISIBLE hides the right button but keeps its space in the toolbar layout.
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(isPassword ? R.string.settings_reset_password : R.string.settings_reset_pin);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        if (!isPassword) {
            edtCurrent.setVisibility(View.GONE);
            edtNew.setHint(R.string.settings_new_pin);
            edtConfirm.setHint(R.string.settings_confirm_pin);
            // The number class with the password variation gives a digits-only keypad with masked
            // characters.
            edtNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edtConfirm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.reset_btn_submit)
    void onSubmit() {
        // The current field is checked only in password mode, because PIN mode hides it.
        if (isPassword && !Utilities.isValid(edtCurrent)) return;
        if (!Utilities.isValid(edtNew)) return;
        // The two entries are compared as exact strings, so "1234" and "1234 " do not match.
        if (!edtNew.getText().toString().equals(edtConfirm.getText().toString())) {
            showMessage(R.string.settings_reset_not_match);
            return;
        }
        if (isPassword) {
            getViewModel().resetPassword(edtCurrent.getText().toString(), edtNew.getText().toString());
        } else {
            getViewModel().resetPin(edtNew.getText().toString());
        }
    }

    @Override
    public void resetFinish(boolean success, String message) {
        if (success) {
            // The second-account switch logs back in with the stored password.
            if (isPassword) CustomPreferences.setPreferences("pref_password_1", edtNew.getText().toString());
            showMessage(isPassword ? R.string.settings_password_changed : R.string.settings_pin_changed);
            finish();
        } else {
            // The server's message is shown when there is one; a null message falls back to the
            // generic failure text. The screen stays open so the user can try again.
            showMessage(message == null ? getString(R.string.update_fails) : message);
        }
    }
}
