/*
 * Binds LoginFragment's view fields and click handlers to views in the inflated layout, and
 * releases them again. The constructor looks up each required view by id, assigns the fragment's
 * fields and attaches debouncing listeners that call the fragment's handler methods. It keeps each
 * clicked view so unbind can detach its listener. unbind clears the fields and listeners, then the
 * base binding; calling it a second time throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null on unbind, which marks the bindings as already released.
     */
    private LoginFragment target;

    /**
     * The clicked views are kept here because unbind must remove their listeners, and the login,
     * request and forgot-password buttons have no field on the fragment.
     */
    private View viewTerm;
    private View viewWaitList;
    private View viewLogin;
    private View viewRequest;
    private View viewForgotPassword;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        super(target, source);

        this.target = target;

        // @formatter:off
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.login_edt_password, "field 'edtPassword'", DrawableEditText.class);
        // The required-view lookups fail if the id is absent from the layout; the description
        // string names the field or method involved.
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.login_edt_username, "field 'edtUsername'", DrawableEditText.class);
        // The terms and wait-list views serve as both a field and a click target, so one lookup
        // feeds both castView and the listener.
        View viewSource = Utils.findRequiredView(source, R.id.layout_term, "field 'llTerm' and method 'onTermClick'");
        target.llTerm = Utils.castView(viewSource, R.id.layout_term, "field 'llTerm'", LinearLayout.class);
        viewTerm = viewSource;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through the main thread, so a double tap runs onTermClick once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermClick();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.login_btn_wait_list, "field 'btnWaitList' and method 'waitListClick'");
        target.btnWaitList = Utils.castView(viewSource, R.id.login_btn_wait_list, "field 'btnWaitList'", TextView.class);
        viewWaitList = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.waitListClick();
            }
        });
        // The login, request and forgot-password buttons bind only a click method, with no
        // fragment field.
        viewSource = Utils.findRequiredView(source, R.id.login_btn_go, "method 'login'");
        viewLogin = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.login_btn_request, "method 'requestAccess'");
        viewRequest = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestAccess();
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.login_btn_for_got, "method 'forgotPassword'");
        viewForgotPassword = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPassword();
            }
        });
        // @formatter:on
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;

        // target doubles as the bound flag. It is cleared first, so a repeated unbind reaches the
        // exception branch.
        if (target != null) {
            this.target = null;
            target.edtPassword = null;
            target.edtUsername = null;
            target.llTerm = null;
            target.btnWaitList = null;
            // Listeners are removed so the views no longer call into the released fragment.
            viewTerm.setOnClickListener(null);
            viewTerm = null;
            viewWaitList.setOnClickListener(null);
            viewWaitList = null;
            viewLogin.setOnClickListener(null);
            viewLogin = null;
            viewRequest.setOnClickListener(null);
            viewRequest = null;
            viewForgotPassword.setOnClickListener(null);
            viewForgotPassword = null;
            // The base binding is released last, after this class's own fields and listeners.
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
