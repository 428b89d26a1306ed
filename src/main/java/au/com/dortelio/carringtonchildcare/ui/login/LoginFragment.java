/*
 * Login screen that validates both text fields and passes them to LoginViewModel.doLogin. On the
 * result, doneLogin hands the returned user and the typed password to ScreenUtility.
 * LoginFragment_ViewBinding wires its fields and click handlers, and initView registers the
 * fragment as the view model's view. The other buttons open the request-access, forgot-password,
 * wait-list and terms screens.
 */
package au.com.dortelio.carringtonchildcare.ui.login;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.forgotpassword.ForgotPasswordFragment;
import au.com.dortelio.carringtonchildcare.ui.requestaccess.RequestAccessFragment;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginFragment extends BaseViewModelFragment<ILoginView, LoginViewModel> implements ILoginView {

    @BindView(R.id.login_edt_password)
    DrawableEditText edtPassword;
    @BindView(R.id.login_edt_username)
    DrawableEditText edtUsername;
    @BindView(R.id.layout_term)
    LinearLayout llTerm;
    @BindView(R.id.login_btn_wait_list)
    TextView btnWaitList;

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment as the view that the view model's callbacks report to, including
        // doneLogin.
        setModelView(this);
        // The keyboard's Done action submits just like the Go button. Returning false leaves the
        // action unconsumed, so the default editor handling still runs.
        edtPassword.getInputView().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
            }
            return false;
        });
        // The wait-list button is made visible only when config enables it; otherwise it keeps the
        // visibility set in the layout.
        if (ConfigUtilities.isWaitingList())
            btnWaitList.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_btn_go)
    void login() {
        // Username is checked first, so an invalid username returns before the password is
        // validated.
        if (!Utilities.isValid(edtUsername.getInputView())) return;
        if (!Utilities.isValid(edtPassword.getInputView())) return;
        getViewModel().doLogin(edtUsername.getText(), edtPassword.getText());
    }

    @OnClick(R.id.login_btn_request)
    void requestAccess() {
        addFragment(RequestAccessFragment.getInstance(), true);
    }

    @OnClick(R.id.login_btn_for_got)
    void forgotPassword() {
        addFragment(ForgotPasswordFragment.getInstance(), true);
    }

    @Override
    protected int addView() {
        return R.layout.fragment_login;
    }

    @Override
    protected void setToolbar() {
        // the login screen has no toolbar
    }

    @Override
    public void doneLogin(UserEntity me) {
        // The password is read back from the field at this point, so the field must still be
        // bound. me may be null after a failed login and is passed on as it is.
        ScreenUtility.doneLogin(mAct, me, edtPassword.getText());
        ApiUtility.trackParent();
    }

    @OnClick(R.id.login_btn_wait_list)
    void waitListClick() {
        ScreenUtility.navToWaitList(mAct);
    }

    @OnClick(R.id.layout_term)
    void onTermClick() {
        ScreenUtility.navToWebView(mAct, "https://www.childcare-app.example/eula.html", getString(R.string.term_and_condititions));
    }
}
