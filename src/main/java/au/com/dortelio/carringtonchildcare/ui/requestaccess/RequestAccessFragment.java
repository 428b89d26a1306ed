package au.com.dortelio.carringtonchildcare.ui.requestaccess;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

// TODO(parent): placeholder so the build compiles; see rule 1 (ForgotPasswordFragment asks requestAccess).
public class RequestAccessFragment extends BaseFragment {
    public static RequestAccessFragment getInstance() { return new RequestAccessFragment(); }
    @Override protected int addView() { return 0; }
}
