package au.com.dortelio.carringtonchildcare.ui.requestaccess;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.forgotpassword.ForgotPasswordFragment;

/**
 * Request access: the forgot-password form under its own title, since both ask the centre to send
 * an invite to the email or phone given (UserApiItf.requestAccess).
 */
public class RequestAccessFragment extends ForgotPasswordFragment {

    public static RequestAccessFragment getInstance() {
        return new RequestAccessFragment();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_request_access);
    }
}
