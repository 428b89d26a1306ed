/*
 * Hosts the task listing screen. On first creation it waits for configuration to load, then adds a
 * ListingFragment and, on phones only, a MenuFragment in the menu container. The login flag from
 * the launching intent is passed into the fragment and also decides where back leads.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.menu.MenuFragment;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

public class ReportListingActivity extends BaseActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    private boolean isLogin;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        isLogin = getIntent().getBooleanExtra("intent_select_task_from_login", false);
        // Only on first creation. After recreation the framework restores fragments added earlier,
        // so adding them again would duplicate them.
        if (savedInstanceState == null) {
            // The fragments are added inside the callback because the listing rows depend on
            // ConfigUtilities switches, which must be loaded before getReportList reads them.
            ConfigUtilities.loadConfig(this, true, new ConfigUtilities.OnConfigLoaded() {
                @Override
                public void onLoaded() {
                    addFragment(ListingFragment.getInstance(isLogin), false);

                    if (!Utilities.isTablet(ReportListingActivity.this)) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.menu_container, new MenuFragment(), "");
                        fragmentTransaction.commit();
                    }
                }
            });

        }
    }

    @Override
    protected int addView() {
        return R.layout.activity_report_listing;
    }

    @Override
    public void toggleDrawer() {
        // Toggles the start-side drawer; the fragment's left toolbar button calls this.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a session started at login goes to the main screen instead of closing,
        // matching the fragment's close button.
        if (isLogin)
            ScreenUtility.navToMain(this);
        else
            super.onBackPressed();
    }
}
