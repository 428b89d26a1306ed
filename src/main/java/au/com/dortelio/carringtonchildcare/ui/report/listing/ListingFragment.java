/*
 * Task selection screen. It shows the staff member's name, photo and current location, a list of
 * tasks, and a child fragment for the responsive person. initView makes this fragment the view
 * model's view, clears the stored room id and asks for the task list, which comes back through
 * displayReportList. Each onResume asks for the location, which comes back through displayRoom and
 * stores the room id again. Row taps arrive in onItemClick, which chooses the next screen by
 * comparing the row name with string resources. The isLogin flag decides whether closing goes to
 * the main screen or just finishes the activity.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.bottlesdetail.BottleDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.carringtonchildcare.ui.dailyinfodetail.DailyInfoDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.carringtonchildcare.ui.document.DocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.nappydetails.NappyDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.report.reports.ReportActivity;
import au.com.dortelio.carringtonchildcare.ui.responsiveperson.ResponsivePersonFragment;
import au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails.SleepCheckDetailsActivity;
import au.com.dortelio.carringtonchildcare.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.carringtonchildcare.ui.sunscreendetail.SunscreenDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ListingFragment extends BaseViewModelFragment<IListingView, ListingViewModel> implements IListingView, OnItemClickListener {
    @BindView(R.id.report_listing_recycler_view)
    RecyclerView         recyclerView;
    @BindView(R.id.report_listing_imv_profile)
    ImageView            imvProfile;
    @BindView(R.id.report_listing_tv_room)
    TextView             tvRoom;
    @BindView(R.id.report_listing_tv_staff)
    TextView             tvStaff;
    @BindView(R.id.report_listing_ll_stats)
    RelativeLayout       llStats;

    /**
     * Only setToolbar sets this, so it stays false until setToolbar has run. When true, the screen
     * was opened from login and the close button leads to the main screen.
     */
    private boolean      isLogin;

    /**
     * The flag is passed as a fragment argument rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static ListingFragment getInstance(boolean isLogin) {
        ListingFragment fragment = new ListingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_select_task_from_login", isLogin);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public Class<ListingViewModel> getViewModelClass() {
        return ListingViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Tasks";
        return R.layout.fragment_report_listing;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view model answers through getView(), so this fragment is registered before the list
        // request at the end of this method.
        setModelView(this);

        Utilities.setLayoutManager(mAct, recyclerView, true, true, R.drawable.divider_line);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // The responsive person panel is added as a child fragment. onResume finds it again by
        // container id to refresh it.
        fragmentTransaction.add(R.id.fl_responsive_person, ResponsivePersonFragment.getInstance(true), "");
        fragmentTransaction.commit();

        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        // The room id stays empty until a location answer with a non-null user reaches
        // displayRoom.
        CustomPreferences.setPreferences("pref_room_id", "");
        getViewModel().getReportList(mAct);
    }

    @Override
    public void displayRoom(UserEntity entity) {
        // The stats area appears only after a location answer has been delivered.
        llStats.setVisibility(View.VISIBLE);

        String room = "";
        // A null entity gives the not-signed-in text and leaves the stored room id empty.
        if (entity == null)

            room = "Currently not signed in anywhere";
        else {
            CustomPreferences.setPreferences("pref_room_id", entity.getRoomId());
            String status = entity.getStatus();
            // Each status maps to a text. For example, "signin" with room name Toddlers gives
            // "Currently in Toddlers". Both centre statuses ignore the room name, and any other
            // status falls back to the not-signed-in text.
            switch (status) {
                case "signin":
                    room = "Currently in " + entity.getRoomName();
                    break;
                case "centre checkin":
                    room = "Currently in the Centre";
                    break;
                case "centre checkout":
                    room = "Signed out of the Centre";
                    break;
                default:
                    room = "Currently not signed in anywhere";
                    break;
            }
        }

        // The name and user id come from stored preferences, not from the entity. If both names
        // are empty, the staff label shows a single space.
        String lastName = CustomPreferences.getPreferences("pref_surname", "");
        String firstName = CustomPreferences.getPreferences("pref_first_name", "");
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        tvStaff.setText(String.format("%s %s", firstName, lastName));
        tvRoom.setText(room);

        Utilities.displayProfile(mAct, imvProfile, userId, "staff", false);
    }

    @Override
    public void displayReportList(List<SettingEntity> objects) {
        // A new adapter is built on each call with this fragment as its click listener, so every
        // row tap reaches onItemClick.
        recyclerView.setAdapter(new ListingAdapter(mAct, objects, this));
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        isLogin = getArguments().getBoolean("intent_select_task_from_login", false);
        txtBarTitle.setText(R.string.select_task);
        btnBarLeft.setImageResource(R.drawable.ic_action_menu);
        // Phones show a close icon on the right. Tablets hide it with INVISIBLE, which keeps its
        // space in the bar.
        if (!Utilities.isTablet(mAct))
            btnBarRight.setImageResource(R.drawable.ic_action_close);
        else btnBarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location is fetched again on every resume, so the room text updates after returning
        // from another screen.
        getViewModel().getLocation();

        ResponsivePersonFragment responsivePersonFragment = (ResponsivePersonFragment) getChildFragmentManager().findFragmentById(R.id.fl_responsive_person);
        // findFragmentById can return null, for example before the commit made in initView has
        // been applied, so the refresh is guarded.
        if (responsivePersonFragment != null)
            responsivePersonFragment.getResponsivePerson();

    }

    @Override
    protected void onBarLeftClick() {
        mAct.toggleDrawer();
    }

    @Override
    protected void onBarRightClick() {
        // When opened from login, closing goes to the main screen; otherwise the host activity
        // finishes, matching the activity's back handling.
        if (isLogin)
            ScreenUtility.navToMain(mAct);
        else
            mAct.finish();
    }

    @OnClick(R.id.report_list_btn_log_out)
    void onLogOut() {
        ScreenUtility.logOut(mAct);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // Rows are matched by their displayed name against string resources. The view model builds
        // the names from the same resources, so both stay in step.
        SettingEntity entity = (SettingEntity) item;

        // These seven names open their screens whichever of the row's views was tapped.
        if (entity.getName().equals(getString(R.string.staff_check_in))) {
            startActivity(new Intent(mAct, StaffCheckInActivity.class));
        } else if (entity.getName().equals(getString(R.string.centre_check_in))) {
            startActivity(new Intent(mAct, CentreCheckInActivity.class));
        } else if (entity.getName().equals(getString(R.string.check_list))) {
            ScreenUtility.navToCheckList(mAct);
        } else if (entity.getName().equals(getString(R.string.view_centre_qip))) {
            ScreenUtility.navToQIP(mAct);
        } else if (entity.getName().equals(getString(R.string.curriculum_program))) {
            ScreenUtility.navCurriculum(mAct, true, false);
        } else if (entity.getName().equals(getString(R.string.title_dietary))) {
            startActivity(new Intent(mAct, DietaryActivity.class));
        } else if (entity.getName().equals(getString(R.string.staff_document))) {
            Intent intent = new Intent(mAct, DocumentActivity.class);
            intent.putExtra("intent_document_staff", true);
            startActivity(intent);
        } else if (view.getId() == R.id.item_listing_imv_2) {
            if (entity.getName().equals(getString(R.string.nappy_changes))) {
                startActivity(new Intent(mAct, NappyDetailActivity.class));
            } else if (entity.getName().equals(getString(R.string.sleep_check))) {
                startActivity(new Intent(mAct, SleepCheckDetailsActivity.class));
            } else if (entity.getName().equals(getString(R.string.title_bottle))) {
                startActivity(new Intent(mAct, BottleDetailActivity.class));
            } else if (entity.getName().equals(getString(R.string.daily_info))) {
                startActivity(new Intent(mAct, DailyInfoDetailActivity.class));
            } else {
                startActivity(new Intent(mAct, SunscreenDetailActivity.class));
            }
        } else {
            // A row tap on any name not matched above, for example daily info or attendance, opens
            // the report screen with the row name as the page.
            Intent intent = new Intent(mAct, ReportActivity.class);
            intent.putExtra("intent_report_page", entity.getName());
            startActivity(intent);
        }
    }

    @OnClick(R.id.report_listing_imv_stats)
    void onStatsClick() {
        ScreenUtility.navToMyStats(mAct);
    }

}
