/*
 * Startup screen that hides the system bars and reads a stored user id to decide whether a session
 * exists. It loads configuration and routes onward only once the config callback fires. A
 * non-empty id counts as logged in and first sends a device log call. goNext then opens the main
 * screen when the app was launched from a push notification. Otherwise it opens attendance mode
 * for a non-parent user with that preference on, the main screen for everyone else, or the auth
 * screen when logged out. Every branch finishes the splash, so Back does not return to it.
 */
package au.com.dortelio.carringtonchildcare.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

public class SplashActivity extends BaseViewModelActivity<ISplashView, SplashViewModel> implements ISplashView {

    @Override
    protected int addView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both flags are combined so the navigation and status bars are hidden together.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setModelView(this);
        final String userId = CustomPreferences.getPreferences("pref_user_id", "");
        // Null and empty both mean no session, so the empty default from preferences is treated as
        // logged out.
        final boolean isLoggedIn = userId != null && !userId.isEmpty();
        if (isLoggedIn) {
            ApiUtility.logsDevice(userId);
        }
        // Routing waits for this callback, and isLoggedIn is final so the anonymous listener can
        // read it.
        ConfigUtilities.loadConfig(this, false, new ConfigUtilities.OnConfigLoaded() {
            @Override
            public void onLoaded() {
                goNext(isLoggedIn);
            }
        });
    }

    @Override
    public Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    public void goNext(boolean isLoggedIn) {
        if (isLoggedIn) {
            // A push launch skips parent tracking and the attendance check, and calls navToMain
            // with true.
            final boolean isFromPush = getIntent().getBooleanExtra("intent_open_from_push", false);
            if(isFromPush) {
                ScreenUtility.navToMain(this, true);
                finish();
                return;
            }
            ApiUtility.trackParent();
            final boolean isAttendance = CustomPreferences.getPreferences("pref_is_attendance_mode_enabled", false);
            boolean isParent = Utilities.isParent();
            // Attendance mode applies only to non-parents, so a parent with the flag set still
            // goes to the main screen.
            if (!isParent && isAttendance) {
                ScreenUtility.navToAttendanceMode(this);
            } else {
                ScreenUtility.navToMain(this);
            }
            finish();
        }
        else {
            startActivity(new Intent(this, AuthActivity.class));
            finish();
        }
    }
}
