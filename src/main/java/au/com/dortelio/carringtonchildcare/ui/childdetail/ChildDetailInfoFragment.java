/*
 * Shows one child's daily care record for a single date and lets staff add the child to today's
 * attendance. getInstance stores the child id and date as fragment arguments, and getData, isToday
 * and sendUpdateInfo read them back. initView sets the config-driven rows and asks the view model
 * for the day's data. The result comes back through displayDailyInfo, which fills the notes, daily
 * report, sleep checks, nappy changes, sunscreen, attendance and menu sections in that order. The
 * child from the last result is kept in mChild for the add-to-attendance click, and a refresh or a
 * newly added note fetches the whole day again.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.MealEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewUtility;
import au.com.dortelio.carringtonchildcare.ui.view.DetailFoodView;
import au.com.dortelio.carringtonchildcare.ui.view.DetailWatterView;
import au.com.dortelio.carringtonchildcare.utility.CalendarUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Most section views here are only ever switched to VISIBLE, so their hidden state comes from the
 * layout. A later displayDailyInfo call on the same view hides no section and clears no meal note
 * shown by an earlier call. Only the lists that call removeAllViews are rebuilt.
 */
public class ChildDetailInfoFragment extends BaseViewModelFragment<IDetailView, ChildDetailViewModel>
        implements IDetailView {
    /**
     * Progress overlay: initView shows it, and displayDailyInfo hides it once any result arrives.
     */
    @BindView(R.id.child_detail_progress)
    RelativeLayout rlProgress;

    /**
     * This fragment is the refresh listener, so a swipe reaches onRefresh, which fetches the data
     * again. displayDailyInfo stops the spinner.
     */
    @BindView(R.id.child_detail_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.child_detail_ll_note)
    LinearLayout llNotes;
    /**
     * Container filled with one inflated item per note each time notes arrive.
     */
    @BindView(R.id.child_detail_ll_note_list)
    LinearLayout llNotesList;

    @BindView(R.id.child_detail_ll_daily)
    LinearLayout llDaily;
    @BindView(R.id.child_detail_tv_title_daily)
    TextView lblDaily;

    /**
     * Each meal has three views: a tick image used when portions are off, a DetailFoodView count
     * used when portions are on, and a note text shown when the report has one.
     */
    @BindView(R.id.child_detail_imv_breakfast)
    ImageView imvBreakFast;
    @BindView(R.id.child_detail_tv_breakfast)
    DetailFoodView tvBreakfast;
    @BindView(R.id.child_detail_tv_breakfast_note)
    TextView tvBreakfastNote;

    @BindView(R.id.child_detail_imv_morning_tea)
    ImageView imvMorningTea;
    @BindView(R.id.child_detail_tv_morning_tea)
    DetailFoodView tvMorningTea;
    @BindView(R.id.child_detail_tv_morning_note)
    TextView tvMorningNote;

    @BindView(R.id.child_detail_imv_lunch1)
    ImageView imvLunch1;
    @BindView(R.id.child_detail_tv_lunch_1)
    DetailFoodView tvLunch1;
    @BindView(R.id.child_detail_tv_lunch1_note)
    TextView tvLunch1Note;

    @BindView(R.id.child_detail_imv_lunch2)
    ImageView imvLunch2;
    @BindView(R.id.child_detail_tv_lunch_2)
    DetailFoodView tvLunch2;
    @BindView(R.id.child_detail_tv_lunch2_note)
    TextView tvLunch2Note;
    /**
     * The second-lunch row is made visible only when the config enables it. Otherwise the first
     * row's label is switched to the plain lunch string in initView.
     */
    @BindView(R.id.child_detail_ll_lunch2)
    RelativeLayout llLunch2;
    @BindView(R.id.child_detail_lb_lunch1)
    TextView lblLunch;

    @BindView(R.id.child_detail_imv_afternoon_tea)
    ImageView imvAfternoonTea;
    @BindView(R.id.child_detail_tv_afternoon_tea)
    DetailFoodView tvAfternoonTea;
    @BindView(R.id.child_detail_tv_afternoon_note)
    TextView tvAfternoonNote;

    @BindView(R.id.child_detail_imv_late_snake)
    ImageView imvLateSnake;
    @BindView(R.id.child_detail_tv_late_snake)
    DetailFoodView tvLateSnake;
    @BindView(R.id.child_detail_tv_late_note)
    TextView tvLateNote;

    @BindView(R.id.child_detail_ll_breakfast)
    RelativeLayout llBreakfast;
    @BindView(R.id.child_detail_ll_late_snake)
    RelativeLayout llLateSnake;

    /**
     * Morning and afternoon sunscreen rows; each tick shows only when the report value is exactly
     * "yes".
     */
    @BindView(R.id.child_detail_imv_sun_am)
    ImageView imvSunAm;
    @BindView(R.id.child_detail_imv_sun_pm)
    ImageView imvSunPm;
    @BindView(R.id.child_detail_ll_sun_am)
    LinearLayout llSunAm;
    @BindView(R.id.child_detail_ll_sun_pm)
    LinearLayout llSunPm;

    /**
     * Three sleep slots. Each shows either a tick image or the raw sleep text, depending on the
     * config mode and the value.
     */
    @BindView(R.id.child_detail_imv_sleep)
    ImageView imvSleep;
    @BindView(R.id.child_detail_tv_sleep_value)
    TextView tvSleep;

    @BindView(R.id.child_detail_imv_sleep2)
    ImageView imvSleep2;
    @BindView(R.id.child_detail_tv_sleep2_value)
    TextView tvSleep2;
    @BindView(R.id.child_detail_ll_sleep_rest2)
    LinearLayout llSleepRest2;

    @BindView(R.id.child_detail_imv_sleep3)
    ImageView imvSleep3;
    @BindView(R.id.child_detail_tv_sleep3_value)
    TextView tvSleep3;
    @BindView(R.id.child_detail_ll_sleep_rest3)
    LinearLayout llSleepRest3;

    /**
     * Milk, bottle and water values use DetailWatterView. The bottle view takes either a count or
     * free text, depending on config.
     */
    @BindView(R.id.child_detail_tv_milk_value)
    DetailWatterView tvMilk;
    @BindView(R.id.child_detail_ll_milk)
    LinearLayout llMilk;

    @BindView(R.id.child_detail_tv_bottle_value)
    DetailWatterView tvBottle;
    @BindView(R.id.child_detail_ll_bottle)
    LinearLayout llBottle;

    @BindView(R.id.child_detail_tv_water_value)
    DetailWatterView tvWater;
    @BindView(R.id.child_detail_ll_water)
    LinearLayout llWater;

    @BindView(R.id.child_detail_ll_attendances)
    LinearLayout llAttendance;
    @BindView(R.id.child_detail_tv_sign_in_value)
    TextView tvSignIn;
    @BindView(R.id.child_detail_tv_sign_out_value)
    TextView tvSignOut;
    /**
     * Add-to-attendance button, bound to onAddAttendance. displayDailyInfo decides whether it
     * shows.
     */
    @BindView(R.id.check_detail_imv_add)
    ImageView btnAddToAttendance;

    /**
     * Container for the per-bottle feed list, rebuilt on each result when the bottles feature is
     * on.
     */
    @BindView(R.id.child_detail_ll_bottles)
    LinearLayout llBottles;
    @BindView(R.id.child_detail_ll_bottles_list)
    LinearLayout llBottlesList;

    @BindView(R.id.child_detail_ll_sunscreen)
    LinearLayout llSunscreen;
    @BindView(R.id.child_detail_ll_sunscreen_list)
    LinearLayout llSunscreenList;

    @BindView(R.id.child_detail_tv_title_handover)
    TextView lbHandover;
    @BindView(R.id.child_detail_tv_handover)
    TextView tvHandover;

    @BindView(R.id.child_detail_ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.child_detail_tv_menu)
    TextView tvMenu;

    @BindView(R.id.child_detail_ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.child_detail_ll_sleep_list)
    LinearLayout llSleepList;

    @BindView(R.id.child_detail_ll_nappy)
    LinearLayout llNappy;
    @BindView(R.id.child_detail_ll_nappy_list)
    LinearLayout llNappyList;

    /**
     * Argument keys written by getInstance and read by getData, isToday and sendUpdateInfo.
     */
    private static String DETAIL_CHILD_DATE = "detail_child_date";
    private static String DETAIL_CHILD_ID = "detail_child_id";

    /**
     * Set from each displayDailyInfo result that is not null. onAddAttendance ignores clicks while
     * it is still null.
     */
    private UserEntity mChild;

    /**
     * The date string is compared with equals in isToday. It must be in exactly the format that
     * Utilities.getDateForChildHistory produces, or today's extras (broadcast and add button)
     * never apply.
     */
    static ChildDetailInfoFragment getInstance(String id, String date) {
        ChildDetailInfoFragment fragment = new ChildDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DETAIL_CHILD_DATE, date);
        bundle.putString(DETAIL_CHILD_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_child_daily_info;
    }

    @Nullable
    @Override
    public Class<ChildDetailViewModel> getViewModelClass() {
        return ChildDetailViewModel.class;
    }

    /**
     * setModelView(this) runs before getData, so this fragment is already set as the view when the
     * request goes out. The progress overlay is shown first and stays until displayDailyInfo hides
     * it.
     */
    @Override
    protected void initView() {
        super.initView();
        rlProgress.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        setModelView(this);

        // Each config flag can only turn its row on. With the flag off, the row keeps whatever
        // visibility the layout gives it.
        if (ConfigUtilities.isShowBottles()) llBottle.setVisibility(View.VISIBLE);
        if (ConfigUtilities.isShowMilk()) llMilk.setVisibility(View.VISIBLE);
        if (ConfigUtilities.isShowBreakfast()) llBreakfast.setVisibility(View.VISIBLE);
        if (ConfigUtilities.isShowWater()) llWater.setVisibility(View.VISIBLE);
        if (ConfigUtilities.isShowLunch2()) {
            llLunch2.setVisibility(View.VISIBLE);
        } else {
            lblLunch.setText(R.string.lunch);
        }
        if (ConfigUtilities.isShowLateSnack()) llLateSnake.setVisibility(View.VISIBLE);

        getData();
    }

    /**
     * Upload results are ignored on this screen.
     */
    @Override
    public void showUploadResult(boolean b, String msg, String path) {
    }

    /**
     * After a note is added, the whole day is fetched again, so the notes list is rebuilt with the
     * new entry.
     */
    @Override
    public void finishAddNote() {
        getData();
    }

    /**
     * The progress overlay and refresh spinner are cleared before the null check, so even an empty
     * result ends the loading state. The InflateParams suppression covers list items inflated
     * without a parent. Those items lose their root layout_ attributes and get default params from
     * addView.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public void displayDailyInfo(final ChildDetailEntity entity) {
        rlProgress.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        // The broadcast runs before the null check, so on today's date a null entity is also
        // broadcast as the extra.
        if (isToday()) sendUpdateInfo(entity);

        if (entity == null) return;
        LayoutInflater layoutInflater = LayoutInflater.from(mAct);

        // add notes
        List<ReportEntity> listNote = entity.getNotes();
        // The list is cleared before refilling, so repeated refreshes do not duplicate notes. An
        // empty or null list leaves the section and any earlier items as they were.
        if (listNote != null && listNote.size() > 0) {
            llNotes.setVisibility(View.VISIBLE);
            llNotesList.removeAllViews();
            for (final ReportEntity note : listNote) {
                LinearLayout lnItem = (LinearLayout) layoutInflater.inflate(R.layout.item_child_note, null);
                TextView tvStaffName = (TextView) lnItem.findViewById(R.id.item_child_note_tv_staff);
                TextView tvNotes = (TextView) lnItem.findViewById(R.id.item_child_note_tv_notes);
                ImageView imv = (ImageView) lnItem.findViewById(R.id.item_child_note_imv);
                // The header reads "staff - date", with the date written as abbreviated month,
                // two-digit day and four-digit year in US locale.
                tvStaffName.setText(String.format(Locale.US, "%s - %s", note.getStaff(),
                        CalendarUtility.getDateString("MMM dd, yyyy", note.getDateAdded().getDate())));
                tvNotes.setText(note.getNotes());
                // The thumbnail loads from the link built by Utilities.getImageLink. A tap passes
                // the raw media URL to PreviewUtility instead. Notes without media have their
                // image hidden explicitly.
                if (note.getMediaUrl() != null && !note.getMediaUrl().isEmpty()) {
                    imv.setVisibility(View.VISIBLE);
                    String imagePath = Utilities.getImageLink(note.getMediaUrl(), false);
                    Utilities.displayImage(mAct, imv, imagePath, false);

                    imv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PreviewUtility.previewOnlMedia(mAct, note.getMediaUrl(),
                                    false, 0);
                        }
                    });
                } else {
                    imv.setVisibility(View.GONE);
                }

                llNotesList.addView(lnItem);
            }
        }

        // mChild is updated even when there is no daily report, so the attendance button can still
        // act on the child.
        mChild = entity.getChild();
        // add report info in date
        final ReportEntity report = entity.getDailyInformation();
        // The daily report section needs both a report and an attendance date. Without either, all
        // meal, bottle, sleep, sunscreen, milk and water values are skipped.
        if (report != null && report.getAttendanceDate() != null) {
            llDaily.setVisibility(View.VISIBLE);
            // The server date "yyyy-MM-dd" is re-shown as "MMM dd, yyyy" after the daily info
            // title. If parsing fails, the exception is swallowed and the title keeps its layout
            // text.
            try {
                SimpleDateFormat serverSdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.US);
                Date date = serverSdf.parse(report.getAttendanceDate());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                SimpleDateFormat displaySdf = new SimpleDateFormat(
                        "MMM dd, yyyy", Locale.US);
                lblDaily.setText(String.format("%s (%s)",
                        getString(R.string.daily_info),
                        displaySdf.format(calendar.getTime())));

            } catch (Exception ignored) {
            }
            // Portions
            if (ConfigUtilities.isPortions()) {
                // Portions mode shows numeric counts for every meal. The report first passes
                // through Utilities.correctReportValue, and the counts are read only after that
                // call.
                tvLunch2.setVisibility(View.VISIBLE);
                tvLunch1.setVisibility(View.VISIBLE);
                tvBreakfast.setVisibility(View.VISIBLE);
                tvLateSnake.setVisibility(View.VISIBLE);
                tvMorningTea.setVisibility(View.VISIBLE);
                tvAfternoonTea.setVisibility(View.VISIBLE);

                Utilities.correctReportValue(report);
                tvLunch2.setNumOfMeal(report.getLunch2());
                tvLunch1.setNumOfMeal(report.getLunch1());
                tvBreakfast.setNumOfMeal(report.getBreakfast());
                tvLateSnake.setNumOfMeal(report.getLateSnake());
                tvMorningTea.setNumOfMeal(report.getMorningTea());
                tvAfternoonTea.setNumOfMeal(report.getAfternoonTea());
            } else {
                // Tick mode: a meal's tick shows when its text is exactly "yes" (case-sensitive)
                // or its numeric value is not zero. For example, a null lunch2 text with lunch2
                // equal to 2 still shows the tick.
                if ((report.getLunch2Text() != null && report.getLunch2Text().equals("yes"))
                        || report.getLunch2() != 0) {
                    imvLunch2.setVisibility(View.VISIBLE);
                }
                if ((report.getLunch1Text() != null && report.getLunch1Text().equals("yes"))
                        || report.getLunch1() != 0) {
                    imvLunch1.setVisibility(View.VISIBLE);
                }
                if ((report.getBreakfastText() != null && report.getBreakfastText().equals("yes"))
                        || report.getBreakfast() != 0) {
                    imvBreakFast.setVisibility(View.VISIBLE);
                }
                if ((report.getAfternoonTeaText() != null && report.getAfternoonTeaText().equals("yes"))
                        || report.getAfternoonTea() != 0) {
                    imvAfternoonTea.setVisibility(View.VISIBLE);
                }
                if ((report.getMorningTeaText() != null && report.getMorningTeaText().equals("yes"))
                        || report.getMorningTea() != 0) {
                    imvMorningTea.setVisibility(View.VISIBLE);
                }
                if ((report.getLateSnakeText() != null
                        && report.getLateSnakeText().equals("yes"))
                        || report.getLateSnake() != 0) {
                    imvLateSnake.setVisibility(View.VISIBLE);
                }
            }

            // Meal notes show in both portions and tick mode, whenever the note is non-empty.
            if (report.getBreakfastNote() != null && !report.getBreakfastNote().isEmpty()) {
                tvBreakfastNote.setVisibility(View.VISIBLE);
                tvBreakfastNote.setText(report.getBreakfastNote());
            }
            if (report.getMorningTeaNote() != null && !report.getMorningTeaNote().isEmpty()) {
                tvMorningNote.setVisibility(View.VISIBLE);
                tvMorningNote.setText(report.getMorningTeaNote());
            }
            if (report.getLunch1Note() != null && !report.getLunch1Note().isEmpty()) {
                tvLunch1Note.setVisibility(View.VISIBLE);
                tvLunch1Note.setText(report.getLunch1Note());
            }
            if (report.getLunch2Note() != null && !report.getLunch2Note().isEmpty()) {
                tvLunch2Note.setVisibility(View.VISIBLE);
                tvLunch2Note.setText(report.getLunch2Note());
            }
            if (report.getAfternoonTeaNote() != null && !report.getAfternoonTeaNote().isEmpty()) {
                tvAfternoonNote.setVisibility(View.VISIBLE);
                tvAfternoonNote.setText(report.getAfternoonTeaNote());
            }
            if (report.getLateSnackNote() != null && !report.getLateSnackNote().isEmpty()) {
                tvLateNote.setVisibility(View.VISIBLE);
                tvLateNote.setText(report.getLateSnackNote());
            }

            // bottles
            if (ConfigUtilities.isShowBottles()) {
                // Counter mode: the bottle value is cast to int before the zero test, so any
                // fractional part is dropped. A count of zero hides the row.
                if (ConfigUtilities.isBottlesCounter()) {
                    if ((int) (report.getBottle()) == 0) {
                        llBottle.setVisibility(View.GONE);
                    } else {
                        llBottle.setVisibility(View.VISIBLE);
                        tvBottle.setNumOfMeal((int) (report.getBottle()));
                    }
                } else {
                    // Text mode: the row shows the free-text bottle value and hides when it is
                    // null or empty.
                    if (report.getBottleText() != null && !report.getBottleText().isEmpty()) {
                        llBottle.setVisibility(View.VISIBLE);
                        tvBottle.setText(report.getBottleText());
                    } else {
                        llBottle.setVisibility(View.GONE);
                    }
                }
            }
            // Bottles
            if (ConfigUtilities.isBottlesFeature() && report.getBottles() != null) {
                // Each bottle row shows the staff name, the amount with "mls" appended (120
                // becomes "120mls") and a 12-hour time such as "02:30 PM". The note line appears
                // only when the bottle has one.
                llBottles.setVisibility(View.VISIBLE);
                llBottlesList.removeAllViews();
                for (ReportEntity bottle : report.getBottles()) {
                    LinearLayout lnItem = (LinearLayout) layoutInflater.inflate(R.layout.item_bottle_detail,
                            null);
                    TextView tv1 = (TextView) lnItem.findViewById(R.id.item_child_detail_1);
                    TextView tv2 = (TextView) lnItem.findViewById(R.id.item_child_detail_2);
                    TextView tv3 = (TextView) lnItem.findViewById(R.id.item_child_detail_3);
                    TextView tvNote = (TextView) lnItem.findViewById(R.id.child_detail_tv_bottle_note);

                    tv1.setText(bottle.getStaff());
                    tv2.setText(bottle.getAmount() + "mls");
                    tv3.setText(bottle.getBottleTimeDate().getDateString("hh:mm a"));
                    if (bottle.getNote() != null && !bottle.getNote().isEmpty()) {
                        tvNote.setText(bottle.getNote());
                        tvNote.setVisibility(View.VISIBLE);
                    }
                    llBottlesList.addView(lnItem);
                }
            }

            // sleep
            if (ConfigUtilities.isSleepCheckButtons()) {
                // Check-button mode skips a slot whose value is null, empty or exactly "no". A
                // value containing "woke" in any case, such as "Woke 2pm", is shown as text. Any
                // other value shows the tick and sets the text INVISIBLE, so the row keeps its
                // width.
                if (report.getSleepRest() != null && !report.getSleepRest().equals("no")
                        && !report.getSleepRest().isEmpty()) {
                    if (report.getSleepRest().toLowerCase().contains("woke")) {
                        imvSleep.setVisibility(View.GONE);
                        tvSleep.setVisibility(View.VISIBLE);
                        tvSleep.setText(report.getSleepRest());
                    } else {
                        tvSleep.setVisibility(View.INVISIBLE);
                        imvSleep.setVisibility(View.VISIBLE);
                    }
                }

                if (report.getSleepRest2() != null && !report.getSleepRest2().equals("no")
                        && !report.getSleepRest2().isEmpty()) {
                    // Slot containers 2 and 3 are made visible only when they hold a value. Slot
                    // 1's container is always part of the layout.
                    llSleepRest2.setVisibility(View.VISIBLE);
                    if (report.getSleepRest2().toLowerCase().contains("woke")) {
                        imvSleep2.setVisibility(View.GONE);
                        tvSleep2.setVisibility(View.VISIBLE);
                        tvSleep2.setText(report.getSleepRest2());
                    } else {
                        tvSleep2.setVisibility(View.INVISIBLE);
                        imvSleep2.setVisibility(View.VISIBLE);
                    }
                }

                if (report.getSleepRest3() != null && !report.getSleepRest3().equals("no")
                        && !report.getSleepRest3().isEmpty()) {
                    llSleepRest3.setVisibility(View.VISIBLE);
                    if (report.getSleepRest3().toLowerCase().contains("woke")) {
                        imvSleep3.setVisibility(View.GONE);
                        tvSleep3.setVisibility(View.VISIBLE);
                        tvSleep3.setText(report.getSleepRest3());
                    } else {
                        tvSleep3.setVisibility(View.INVISIBLE);
                        imvSleep3.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Text mode always shows slot 1 as text, even when its value is null or empty.
                // Slots 2 and 3 appear only when non-empty, and here a value of "no" is shown as
                // plain text.
                imvSleep.setVisibility(View.GONE);
                tvSleep.setVisibility(View.VISIBLE);
                tvSleep.setText(report.getSleepRest());
                if (report.getSleepRest2() != null && !report.getSleepRest2().isEmpty()) {
                    llSleepRest2.setVisibility(View.VISIBLE);
                    imvSleep2.setVisibility(View.GONE);
                    tvSleep2.setVisibility(View.VISIBLE);
                    tvSleep2.setText(report.getSleepRest2());
                }
                if (report.getSleepRest3() != null && !report.getSleepRest3().isEmpty()) {
                    llSleepRest3.setVisibility(View.VISIBLE);
                    imvSleep3.setVisibility(View.GONE);
                    tvSleep3.setVisibility(View.VISIBLE);
                    tvSleep3.setText(report.getSleepRest3());
                }
            }

            // sun screen
            if (ConfigUtilities.isShowSunscreen()) {
                // With sunscreen enabled, both AM and PM rows appear. Their ticks appear only for
                // an exact "yes".
                llSunAm.setVisibility(View.VISIBLE);
                llSunPm.setVisibility(View.VISIBLE);
                if (report.getSunScreenAm() != null && report.getSunScreenAm().equals("yes")) {
                    imvSunAm.setVisibility(View.VISIBLE);
                }
                if (report.getSunScreenPm() != null && report.getSunScreenPm().equals("yes")) {
                    imvSunPm.setVisibility(View.VISIBLE);
                }
            }

            // Milk and water are set without checking their config flags. Whether the rows show
            // was decided in initView.
            tvMilk.setNumOfMeal(report.getMilk());
            tvWater.setNumOfMeal(report.getWater());
        }

        // Sleep checks
        List<ReportEntity> lstSleep = entity.getSleepCheck();
        // Sleep, nappy and sunscreen rows all reuse item_child_detail. Sleep checks fill column 1
        // (time) and column 2 (checker). Nappy changes also fill column 3 with the change type.
        if (lstSleep != null && lstSleep.size() > 0) {
            llSleep.setVisibility(View.VISIBLE);
            llSleepList.removeAllViews();
            for (ReportEntity sl : lstSleep) {
                LinearLayout lnSleep = (LinearLayout) layoutInflater.inflate(R.layout.item_child_detail, null);
                TextView tvTime = (TextView) lnSleep.findViewById(R.id.item_child_detail_1);
                TextView tvStaffName = (TextView) lnSleep.findViewById(R.id.item_child_detail_2);
                tvTime.setText(sl.getTimestamp().getDateString("hh:mm a"));
                tvStaffName.setText(sl.getCheckBy());

                llSleepList.addView(lnSleep);
            }
        }

        // Nappy changes
        List<ReportEntity> lstNappy = entity.getNappyChanges();
        if (lstNappy != null && lstNappy.size() > 0) {
            llNappy.setVisibility(View.VISIBLE);
            llNappyList.removeAllViews();
            for (ReportEntity nappy : lstNappy) {
                LinearLayout lnNappy = (LinearLayout) layoutInflater.inflate(R.layout.item_child_detail, null);
                TextView tvTime = (TextView) lnNappy.findViewById(R.id.item_child_detail_1);
                TextView tvName = (TextView) lnNappy.findViewById(R.id.item_child_detail_2);
                TextView tvType = (TextView) lnNappy.findViewById(R.id.item_child_detail_3);

                tvTime.setText(nappy.getTimestamp().getDateString("hh:mm a"));
                tvName.setText(nappy.getChangeBy());
                tvType.setText(nappy.getChangeType());

                llNappyList.addView(lnNappy);
            }
        }

        // sunscreens
        List<ReportEntity> lstSS = entity.getSunscreens();
        if (lstSS != null && lstSS.size() > 0) {
            llSunscreen.setVisibility(View.VISIBLE);
            llSunscreenList.removeAllViews();
            for (ReportEntity ss : lstSS) {
                LinearLayout lnItem = (LinearLayout) layoutInflater.inflate(R.layout.item_child_detail, null);
                // Sunscreen rows put the staff name in column 1 and the applied time in column 3,
                // and leave column 2 as the layout has it.
                TextView tvStaffName = (TextView) lnItem.findViewById(R.id.item_child_detail_1);
                TextView tvAppliedTime = (TextView) lnItem.findViewById(R.id.item_child_detail_3);
                tvAppliedTime.setText(ss.getAppliedTime().getDateString("hh:mm a"));
                tvStaffName.setText(ss.getStaff());

                llSunscreenList.addView(lnItem);
            }
        }

        // attendances
        ReportEntity attendance = entity.getAttendance();
        // The add button shows only for today's date, an attendance record the entity reports as
        // empty, and a user who is not a parent. Otherwise it is set INVISIBLE, which keeps its
        // space.
        if (attendance != null) {
            if (isToday() && attendance.isEmptyAttendance() && !Utilities.isParent()) {
                btnAddToAttendance.setVisibility(View.VISIBLE);
            } else {
                btnAddToAttendance.setVisibility(View.INVISIBLE);
            }
            llAttendance.setVisibility(View.VISIBLE);
            // The sign-in parent id decides the text. When present, the text is "parent name
            // (08:15 AM)" and getSignIn is read for the time. Otherwise it shows "--". Sign-out
            // follows the same rule.
            if (attendance.getSignInParentId() != null && !attendance.getSignInParentId().isEmpty()) {
                String text = String.format(Locale.US, "%s (%s)", attendance.getSignInParent(),
                        attendance.getSignIn().getDateString("hh:mm a"));
                tvSignIn.setText(text);
            } else {
                tvSignIn.setText("--");
            }
            if (attendance.getSignOutParentId() != null && !attendance.getSignOutParentId().isEmpty()) {
                String text = String.format(Locale.US, "%s (%s)", attendance.getSignOutParent(),
                        attendance.getSignOut().getDateString("hh:mm a"));
                tvSignOut.setText(text);
            } else {
                tvSignOut.setText("--");
            }

            // Comments come first and handover second, joined by a newline. For example, "A" and
            // "B" become "A\nB", while comments alone keep a trailing newline. The handover label
            // and text appear only when something was added.
            String txt = "";
            if (attendance.getComments() != null && !attendance.getComments().isEmpty()) {
                txt += attendance.getComments() + "\n";
            }
            if (attendance.getHandover() != null && !attendance.getHandover().isEmpty()) {
                txt += attendance.getHandover();
            }
            if (!txt.isEmpty()) {
                lbHandover.setVisibility(View.VISIBLE);
                tvHandover.setVisibility(View.VISIBLE);
                tvHandover.setText(txt);
            }
        }

        // Menu
        StringBuilder menu = new StringBuilder();
        // The menu is built from blocks of "Label:\ntext", and each block after breakfast is
        // prefixed with a blank line. With no breakfast the text therefore starts with "\n\n". For
        // example, lunch alone gives "\n\nLunch:\n…". Menu notes are appended without a label.
        MealEntity meal = entity.getMenu();
        if (meal != null) {
            if (meal.getBreakFast() != null && !meal.getBreakFast().isEmpty()) {
                menu.append(getString(R.string.breakfast));
                menu.append(":\n");
                menu.append(meal.getBreakFast());
            }
            if (meal.getMorningTea() != null && !meal.getMorningTea().isEmpty()) {
                menu.append("\n\n");
                menu.append(getString(R.string.morning_tea));
                menu.append(":\n");
                menu.append(meal.getMorningTea());
            }
            if (meal.getLunch() != null && !meal.getLunch().isEmpty()) {
                menu.append("\n\n");
                menu.append(getString(R.string.lunch));
                menu.append(":\n");
                menu.append(meal.getLunch());
            }
            if (meal.getAfternoonTea() != null && !meal.getAfternoonTea().isEmpty()) {
                menu.append("\n\n");
                menu.append(getString(R.string.afternoon_tea));
                menu.append(":\n");
                menu.append(meal.getAfternoonTea());
            }
            if (meal.getLateAfternoonTea() != null && !meal.getLateAfternoonTea().isEmpty()) {
                menu.append("\n\n");
                menu.append(getString(R.string.late_snack));
                menu.append(":\n");
                menu.append(meal.getLateAfternoonTea());
            }
            if (meal.getNotes() != null && !meal.getNotes().isEmpty()) {
                menu.append("\n\n");
                menu.append(meal.getNotes());
            }
        }

        // The menu section appears only when at least one meal or note was appended.
        if (!menu.toString().isEmpty()) {
            llMenu.setVisibility(View.VISIBLE);
            tvMenu.setText(menu.toString());
        }
    }

    @OnClick(R.id.check_detail_imv_add)
    void onAddAttendance() {
        // Clicks before the first result has a child do nothing. Otherwise the child from the last
        // result goes to the view model's attendance call.
        if (mChild == null) return;
        getViewModel().addChildToAttendanceList(mAct, mChild);
    }

    /**
     * Sends the entity as a local broadcast with action "intent_filter_child_detail" under the
     * extra "intent_detail_entity", so receivers in the same app process get today's data. The
     * date is read only for the log line.
     */
    private void sendUpdateInfo(ChildDetailEntity entity) {
        String date = getArguments().getString(DETAIL_CHILD_DATE, "");
        LogUtil.e("sendUpdateInfo", date + " :: " + date);
        Intent intent = new Intent("intent_filter_child_detail");
        intent.putExtra("intent_detail_entity", entity);
        LocalBroadcastManager.getInstance(mAct).sendBroadcast(intent);
    }

    /**
     * Builds today's string with Utilities.getDateForChildHistory and compares it to the date
     * argument with exact equality. A date stored in any other format always reads as not today.
     */
    private boolean isToday() {
        String date = getArguments().getString(DETAIL_CHILD_DATE, "");
        Calendar calendar = Calendar.getInstance();
        String today = Utilities.getDateForChildHistory(calendar, 20);
        LogUtil.e("sendUpdateInfo", today + " :: " + date);
        return today.equals(date);
    }

    /**
     * Requests the day's info for the stored child id and date. The result comes back through
     * displayDailyInfo.
     */
    private void getData() {
        String date = getArguments().getString(DETAIL_CHILD_DATE, "");
        String childId = getArguments().getString(DETAIL_CHILD_ID, "");

        getViewModel().getDailyInfoByDate(childId, date);
    }

    /**
     * Lets the base fragment handle the refresh, then fetches again. The spinner is stopped when
     * displayDailyInfo receives the result.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }
}
