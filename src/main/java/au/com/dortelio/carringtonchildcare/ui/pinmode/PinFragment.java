/*
 * Screen for signing in with a PIN. The submit button or the keyboard's Done action reads the PIN
 * field, and an entry accepted by Utilities.isValid goes to PinViewModel.loginPin. The view model
 * later calls doneLogin, which marks any returned user as staff and hands it to
 * ScreenUtility.doneLogin.
 */
package au.com.dortelio.carringtonchildcare.ui.pinmode;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

public class PinFragment extends BaseViewModelFragment<IPinView, PinViewModel> implements IPinView {

    @BindView(R.id.pin_edt_code)
    EditText edtPin;

    public static PinFragment getInstance() {
        return new PinFragment();
    }

    @Override
    public Class<PinViewModel> getViewModelClass() {
        return PinViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE rather than GONE hides both bar buttons but keeps their space in the toolbar
        // layout.
        btnBarLeft.setVisibility(View.INVISIBLE);
        btnBarRight.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.pin_btn_submit)
    void onSubmit() {
        // Nothing is sent when Utilities.isValid rejects the field.
        if (!Utilities.isValid(edtPin)) {
            return;
        }
        String pin = edtPin.getText().toString();
        getViewModel().loginPin(pin);
    }

    @Override
    public void doneLogin(UserEntity user) {
        // A failed login arrives here as null and is passed on unchanged, with no user type set.
        if (user != null) {
            user.setUserType("staff");
        }
        
        ScreenUtility.doneLogin(mAct, user, "");
    }

    @OnEditorAction(R.id.pin_edt_code)
    boolean onDoneClick(int action) {
        if (action == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
        }
        // Returning false reports the action as unhandled, so the editor's default Done behaviour
        // still runs after the submit.
        return false;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_pin;
    }
}
