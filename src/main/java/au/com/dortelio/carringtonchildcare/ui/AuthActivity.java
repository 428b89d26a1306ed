/*
 * Hosts the authentication screen and shows the PIN fragment when the pin-mode preference is true,
 * or the login fragment otherwise. The preference defaults to false.
 */
package au.com.dortelio.carringtonchildcare.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.login.LoginFragment;
import au.com.dortelio.carringtonchildcare.ui.pinmode.PinFragment;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

public class AuthActivity extends BaseActivity {

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the one already added, so adding again would stack a duplicate.
        if(savedInstanceState == null) {
            if(CustomPreferences.getPreferences("pref_is_pin_mode_enabled", false))
                addFragment(PinFragment.getInstance(), false);
            else
                addFragment(LoginFragment.getInstance(), false);
        }
    }

    @Override
    protected int addView() {
        // Layout inflated for this activity through the base class's addView hook.
        return R.layout.activity_auth;
    }
}
