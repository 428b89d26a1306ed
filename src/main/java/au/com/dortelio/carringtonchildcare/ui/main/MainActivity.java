/*
 * Hosts the main screen: a fragment container, a bottom tab bar, a center button that opens a
 * half-circle popup of actions, and a side menu that is a drawer on phones and a toggleable frame
 * on tablets. On a fresh start, initView loads the config and then picks the first fragment from
 * intent extras. Tab clicks and the back-stack listener keep the highlighted tab, tracked in
 * mCurSelected, in step with the fragment in activity_container. Popup actions either start other
 * activities or go through checkCameraPermission, whose request code returns in
 * onRequestPermissionsResult to open the camera. Permission and activity results are passed on to
 * the current fragment where they apply.
 */
package au.com.dortelio.carringtonchildcare.ui.main;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.calendar.CalendarFragment;
import au.com.dortelio.carringtonchildcare.ui.casualbooking.CasualBookingActivity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailFragment;
import au.com.dortelio.carringtonchildcare.ui.handover.HandOverActivity;
import au.com.dortelio.carringtonchildcare.ui.home.HomeFragment;
import au.com.dortelio.carringtonchildcare.ui.menu.MenuFragment;
import au.com.dortelio.carringtonchildcare.ui.notattending.NotAttendingActivity;
import au.com.dortelio.carringtonchildcare.ui.notifications.NotificationsFragment;
import au.com.dortelio.carringtonchildcare.ui.report.listing.ListingFragment;
import au.com.dortelio.carringtonchildcare.ui.setting.SettingFragment;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseViewModelActivity<IMainView, MainModelView>
        implements IMainView, DrawerLayout.DrawerListener {

    /**
     * Timeline filter read from the launching intent. Every HomeFragment created here receives it,
     * whether from start-up, the home tab or going back from notifications.
     */
    private String mFilter;

    @Nullable
    @Override
    public Class<MainModelView> getViewModelClass() {
        return MainModelView.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_main;
    }

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.main_bottom_btn_home)
    ImageView btnHome;
    @BindView(R.id.main_bottom_btn_center)
    ImageView btnCenter;
    @BindView(R.id.main_rl_popup)
    RelativeLayout rlPopup;
    @BindView(R.id.main_ll_bottom)
    LinearLayout llBottom;

    /**
     * mFilter is read before loadConfig so the callback can pass it on. The drawer and back-stack
     * listeners are registered on both fresh and restored starts.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        // Home is highlighted up front, before any fragment exists, so the bar shows a selection
        // while the config is still loading.
        setSelectedView(R.id.main_bottom_btn_home);

        drawer.addDrawerListener(this);

        mFilter = getIntent().getStringExtra("intent_timeline_filter");
        // Only a fresh start loads the config and adds the first fragment. On restore the fragment
        // manager brings back the fragments it held, so only the tablet menu frame is looked up
        // again.
        if (savedInstanceState == null) {
            ConfigUtilities.loadConfig(this, true, new ConfigUtilities.OnConfigLoaded() {
                @Override
                public void onLoaded() {
                    // Start-up choice: the login flag wins and shows the task list. Otherwise a
                    // non-empty child profile extra opens that child's details, and a missing or
                    // empty one falls back to home.
                    if (getIntent().getBooleanExtra("intent_select_task_from_login", false)) {
                        addFragment(ListingFragment.getInstance(true), false);
                    } else {
                        String profile = getIntent().getStringExtra("intent_child_details");
                        if (profile == null || profile.isEmpty()) {
                            addFragment(HomeFragment.getInstance(mFilter), false);
                        } else {
                            addFragment(ChildDetailFragment.getInstance(profile, true), false);
                        }
                    }
                    // On a fresh start mFlLeft is assigned here, so toggleDrawer does nothing on a
                    // tablet until the config has loaded.
                    if (Utilities.isTablet(MainActivity.this)) {
                        mFlLeft = (FrameLayout) MainActivity.this.findViewById(R.id.main_fm_menu);
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        // On tablets the menu sits in main_fm_menu beside the content instead of
                        // in the drawer, so it is added here once.
                        transaction.add(R.id.main_fm_menu, new MenuFragment(), "");
                        transaction.commit();
                    }
                }
            });
        } else if (Utilities.isTablet(this)) {
            mFlLeft = (FrameLayout) findViewById(R.id.main_fm_menu);
        }

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Keeps the tab highlight in step with the fragment now in activity_container
                // after any back-stack change, including back presses. Fragments without a tab,
                // such as the task list or child details, leave the highlight as it is. The cast
                // expects every fragment in the container to extend BaseViewModelFragment.
                BaseViewModelFragment fragment = (BaseViewModelFragment) getSupportFragmentManager().findFragmentById(R.id.activity_container);
                if (fragment == null) return;
                if(fragment instanceof SettingFragment)
                    setSelectedView(R.id.main_bottom_btn_setting);
                else if(fragment instanceof NotificationsFragment)
                    setSelectedView(R.id.main_bottom_btn_clock);
                else if(fragment instanceof CalendarFragment)
                    setSelectedView(R.id.main_bottom_btn_calendar);
                else if(fragment instanceof HomeFragment)
                    setSelectedView(R.id.main_bottom_btn_home);
            }
        });
    }

    /**
     * A click on an already selected tab goes to the showing fragment as onTabReSelected, and no
     * new fragment is added. Otherwise the tab is highlighted and a new instance of its fragment
     * is added with true, unlike the start-up fragment, which uses false.
     */
    @OnClick({R.id.main_bottom_btn_home, R.id.main_bottom_btn_calendar,
            R.id.main_bottom_btn_clock, R.id.main_bottom_btn_setting})
    @Override
    public void onClick(View view) {

        if (view.isSelected()) {
            BaseViewModelFragment fragment = (BaseViewModelFragment)
                    getSupportFragmentManager().findFragmentById(R.id.activity_container);
            if (fragment == null) return;
            // Exception: when a non-tab fragment is showing (the task list after a staff sign-in,
            // a child's profile), the click falls through and the tab's fragment is added again.
            if (!(fragment instanceof HomeFragment ||
                    fragment instanceof CalendarFragment || fragment instanceof NotificationsFragment
                    || fragment instanceof SettingFragment)) {

            } else {
                fragment.onTabReSelected();
                return;
            }
        }

        // The highlight moves before the fragment is added. The back-stack listener may later
        // select the same tab again, which only retints it.
        setSelectedView(view.getId());

        switch (view.getId()) {

            case R.id.main_bottom_btn_home:
                addFragment(HomeFragment.getInstance(mFilter), true);
                break;
            case R.id.main_bottom_btn_calendar:
                addFragment(CalendarFragment.getInstance(), true);
                break;
            case R.id.main_bottom_btn_clock:
                addFragment(NotificationsFragment.getInstance(), true);
                break;
            case R.id.main_bottom_btn_setting:
                addFragment(SettingFragment.getInstance(), true);
                break;
        }
    }

    /**
     * The tab icon currently tinted as selected; null until the first setSelectedView call.
     */
    private ImageView mCurSelected;

    /**
     * Tints the previous tab black and clears its selected state, then tints the given one with
     * colorPrimary and marks it selected; onClick reads isSelected to detect a re-selection. The
     * id must name an ImageView in the layout, since the result is cast and used without a null
     * check.
     */
    private void setSelectedView(int id) {
        ImageView v = (ImageView) findViewById(id);

        if (mCurSelected != null) {
            mCurSelected.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
            mCurSelected.setSelected(false);
        }

        v.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        v.setSelected(true);
        mCurSelected = v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing happens if the result array is empty or if any single permission was refused.
        if (grantResults.length > 0) {
            for (int r : grantResults) {
                if (r != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // Request code 123 belongs to SettingFragment and is passed on only while it is
            // showing. Any other code is a camera mode from checkCameraPermission, such as 1 for
            // picture or 3 for video, and the camera opens in that mode now that all permissions
            // are granted.
            if (requestCode != 123) {
                ScreenUtility.navToCamera(this, requestCode);
            } else {
                BaseViewModelFragment fragment = (BaseViewModelFragment)
                        getSupportFragmentManager().findFragmentById(R.id.activity_container);
                if (fragment == null || !(fragment instanceof SettingFragment)) return;
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever fragment is in activity_container at the time, whether or not it
        // started the request.
        BaseViewModelFragment fragment = (BaseViewModelFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_container);
        if(fragment == null) return;
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.main_bottom_btn_center)
    void onCenterBtnClick() {
        if (rlPopup.getVisibility() == View.VISIBLE) {
            rlPopup.setVisibility(View.GONE);
        } else {
            addPopupViews();
        }
    }

    /**
     * Back is handled in this order: an open popup closes; then an open phone drawer closes; then
     * home finishes the activity, and notifications returns to home. Anything else falls to the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (rlPopup.getVisibility() == View.VISIBLE) {
            rlPopup.setVisibility(View.GONE);
            return;
        } else {
            // On tablets the menu is a frame, not a drawer, so the drawer check is skipped there.
            if (drawer.isDrawerOpen(GravityCompat.START) &&
                    ! Utilities.isTablet(this)) {
                drawer.closeDrawer(GravityCompat.START);
                return;
            } else {
                BaseViewModelFragment fragment = (BaseViewModelFragment)
                        getSupportFragmentManager().findFragmentById(R.id.activity_container);
                if (fragment != null && fragment instanceof HomeFragment) {
                    finish();
                    return;
                } else if (fragment != null && fragment instanceof NotificationsFragment) {
                    addFragment(HomeFragment.getInstance(mFilter), true);
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Tablet menu frame. It stays null on phones, and toggleDrawer returns early while it is null.
     */
    private FrameLayout mFlLeft;

    @Override
    public void toggleDrawer() {
        if(Utilities.isTablet(this)) {
            if(mFlLeft == null)
                return;

            if(mFlLeft.getVisibility() == View.GONE) {
                mFlLeft.setVisibility(View.VISIBLE);
            } else {
                mFlLeft.setVisibility(View.GONE);
            }
            return;
        }

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * type doubles as the permission request code, so onRequestPermissionsResult can open the
     * camera in the same mode once the user grants access. If the permissions are already held,
     * the camera opens at once.
     */
    private void checkCameraPermission(int type) {
        String[] permission = new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (!Utilities.hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(
                    this, permission, type);
            return;
        }
        ScreenUtility.navToCamera(this, type);
    }


    /**
     * Picks icons by role and clears old views. It then adds a shadow circle of diameter 2 ×
     * radius centred on the center button and places each icon on that circle.
     */
    private void addPopupViews() {
        // Centre point: the horizontal middle of the center button and the vertical middle of the
        // bottom bar. Width and height are halved as ints before being added.
        float centerX = btnCenter.getX() + btnCenter.getWidth() / 2;
        float centerY = llBottom.getY() + llBottom.getHeight() / 2;
        List<Integer> resId = new ArrayList<>();
        boolean isParent = Utilities.isParent();
        // Parents get picture and handover, plus not-attending and casual booking when the config
        // enables them, so two to four icons. Other users always get four.
        if (isParent) {
            resId.add(R.drawable.ic_popup_picture);
            if(ConfigUtilities.isNonAttendance())
                resId.add(R.drawable.ic_popup_missing);
            if(ConfigUtilities.isCasualBookings())
                resId.add(R.drawable.ic_popup_booking);
            resId.add(R.drawable.ic_popup_handover);
        } else {
            resId.add(R.drawable.ic_popup_text);
            resId.add(R.drawable.ic_popup_video);
            resId.add(R.drawable.ic_popup_picture);
            resId.add(R.drawable.ic_popup_not_tag);
        }
        rlPopup.removeAllViews();

        // Buttons are spread evenly over a half circle around the center button
        int angle = 180 / (resId.size() - 1);
        LayoutInflater inflater = LayoutInflater.from(this);
        int radius = (int) getResources().getDimension(R.dimen.radius);
        ImageButton shadowButton = new ImageButton(this);
        shadowButton.setLayoutParams(new RelativeLayout.LayoutParams(radius * 2, radius * 2));
        shadowButton.setBackgroundResource(R.drawable.main_shadow_circle);
        shadowButton.setX(centerX - radius);
        shadowButton.setY(centerY - radius);
        rlPopup.addView(shadowButton);
        for (int i = 0; i < resId.size(); i++) {
            ImageButton button = (ImageButton) inflater.inflate(R.layout.layout_main_popup_button, null);
            int id = resId.get(i);
            button.setImageResource(id);
            // measure(0, 0) measures with no size limit, giving the button a size before layout so
            // it can be centred on its point.
            button.measure(0, 0);
            // Angle in radians for icon i. With 60° steps, i = 0 gives 0 and places the icon left
            // of centre at x = centerX − radius; i = 3 gives π and places it on the right. Middle
            // icons sit above the centre, because sin is positive and is subtracted from y.
            double degree = (angle * i) / 180f * Math.PI;
            float x = (float) (centerX - radius * Math.cos(degree) - button.getMeasuredWidth() / 2);
            float y = (float) (centerY - radius * Math.sin(degree) - button.getMeasuredHeight() / 2);
            button.setX(x);
            button.setY(y);
            // The drawable id is stored as the tag so the shared click code knows which action was
            // chosen.
            button.setTag(id);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pid = (int) v.getTag();
                    onPopupClick(pid);
                    // The popup is visible at this point, so this call hides it after the action
                    // starts.
                    onCenterBtnClick();
                }
            });
            rlPopup.addView(button);
        }

        rlPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the tapped icon's drawable id to its action. Picture and video go through the camera
     * permission check with modes 1 and 3; the others start their screens directly.
     */
    private void onPopupClick(int id) {

        switch (id) {

            case R.drawable.ic_popup_text:
                ScreenUtility.navToUpload(this, (List) null);
                break;
            case R.drawable.ic_popup_video:
                checkCameraPermission(3);
                break;
            case R.drawable.ic_popup_picture:
                checkCameraPermission(1);
                break;
            case R.drawable.ic_popup_not_tag:
                ScreenUtility.navToNotTagged(this);
                break;
            case R.drawable.ic_popup_missing:
                startActivity(new Intent(this, NotAttendingActivity.class));
                break;
            case R.drawable.ic_action_note:
                ScreenUtility.navToReportScreen(this, false);
                break;
            case R.drawable.ic_popup_handover:
                startActivity(new Intent(this, HandOverActivity.class));
                break;
            case R.drawable.ic_popup_booking:
                startActivity(new Intent(this, CasualBookingActivity.class));
                break;
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Lets the menu fragment in fm_menu react each time the drawer finishes opening. Nothing
     * happens if no fragment is there.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        MenuFragment fragment = (MenuFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fm_menu);
        if(fragment == null)
            return;
        fragment.onMenuOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
