/*
 * Keeps one centre config in a static field that every getter reads at each call. loadConfig first
 * fills that field from the JSON cached in the preferences, then asks the server for the configs
 * of CENTRE_ID. When the server returns at least one config, the first one replaces the field and
 * is written back to the cache. Callers wait for onLoaded before reading flags, so they see the
 * freshest config the call could get; until a config is known the getters give null or 0.
 */
package au.com.dortelio.carringtonchildcare.utility;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.ConfigEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The centre's config, loaded through getAppConfigs. The last config loaded is kept in the
 * preferences, so the app starts with it when the server cannot be reached. Every flag reads false
 * while no config is known.
 */
public class ConfigUtilities {
    /**
     * The centre id sent with the config request; the custom program URL in ScreenUtility is built
     * from it as well.
     */
    public static final String CENTRE_ID = "5aca9e7b44bd6b12dc80b694";
    /**
     * Shared by all getters and by loadConfig; null until a cached or fetched config has been
     * stored.
     */
    private static ConfigEntity sConfig;

    public interface OnConfigLoaded {
        void onLoaded();
    }

    /**
     * Loads the config, then calls onLoaded once, also when the call fails.
     *
     * @param isShowLoading whether the screen shows its loading view meanwhile
     */
    public static void loadConfig(final BaseActivity activity, final boolean isShowLoading, final OnConfigLoaded listener) {
        // The cache is read only while nothing is held in memory, so a later call keeps the
        // in-memory config until the server answers. CustomPreferences.init must have run before
        // this, or the read fails.
        if (sConfig == null) {
            sConfig = new Gson().fromJson(CustomPreferences.getPreferences("pref_config", ""), ConfigEntity.class);
        }
        if (isShowLoading) activity.showLoading();
        // The request is asynchronous, so loadConfig returns before the config changes.
        new DataApi().getInterface().getAppConfigs(CENTRE_ID).enqueue(new BaseCallBack<List<ConfigEntity>>() {
            @Override
            public void onResponse(Call<List<ConfigEntity>> call, Response<List<ConfigEntity>> response) {
                List<ConfigEntity> configs = response.body();
                // A null or empty body leaves the cached config in place; only the first entry of
                // a non-empty list is used.
                if (configs != null && !configs.isEmpty()) {
                    sConfig = configs.get(0);
                    // Stored as JSON under the same key that the cache read uses, so the next
                    // start begins with this config.
                    CustomPreferences.setPreferences("pref_config", new Gson().toJson(sConfig));
                }
                done();
            }

            @Override
            public void onFailure(Call<List<ConfigEntity>> call, Throwable t) {
                done();
            }

            // Shared by both outcomes, so a failed request still ends the loading view and reaches
            // the listener.
            private void done() {
                // Dismisses only when showLoading ran, matching the check before the request.
                if (isShowLoading) activity.dismissLoading();
                // The listener is skipped when the activity is already finishing.
                if (!activity.isFinishing()) listener.onLoaded();
            }
        });
    }

    /**
     * Unlike the flags, this gives null with no config, so callers must handle null.
     */
    public static String getAppUrl() {
        return sConfig == null ? null : sConfig.getAndroidAppUrl();
    }

    /**
     * The newest app version code that the config names, or 0 where it names none.
     */
    public static int getAppVer() {
        // Trims spaces first, so " 42 " gives 42. A null config, a missing version or text such as
        // "12a" throws and falls to 0.
        try {
            return Integer.parseInt(sConfig.getAndroidVer().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Each flag reads the current config field at the time of the call, so a later loadConfig
     * changes what it returns.
     */
    public static boolean isBottlesCounter() {
        return sConfig != null && sConfig.isBottlesCounter();
    }

    public static boolean isBottlesFeature() {
        return sConfig != null && sConfig.isBottlesFeature();
    }

    public static boolean isCasualBookings() {
        return sConfig != null && sConfig.isCasualBookings();
    }

    public static boolean isChangePin() {
        return sConfig != null && sConfig.isChangePin();
    }

    public static boolean isChildrenFullName() {
        return sConfig != null && sConfig.isChildrenFullName();
    }

    public static boolean isCommenting() {
        return sConfig != null && sConfig.isCommenting();
    }

    public static boolean isCurriculumProgramming() {
        return sConfig != null && sConfig.isCurriculumProgramming();
    }

    public static boolean isFilterRooms() {
        return sConfig != null && sConfig.isFilterRooms();
    }

    /**
     * The getter name differs from the entity accessor it reads; the same holds for several flags
     * below.
     */
    public static boolean isMTOPOutcome() {
        return sConfig != null && sConfig.isMtopOutcomes();
    }

    public static boolean isNappyChange() {
        return sConfig != null && sConfig.isNappyChanges();
    }

    public static boolean isNappyGrouping() {
        return sConfig != null && sConfig.isNappyGrouping();
    }

    public static boolean isNewsletters() {
        return sConfig != null && sConfig.isNewsletters();
    }

    public static boolean isNonAttendance() {
        return sConfig != null && sConfig.isNonAttendance();
    }

    public static boolean isPortions() {
        return sConfig != null && sConfig.isPortions();
    }

    public static boolean isQLDKindergartenOutcome() {
        return sConfig != null && sConfig.isQldKindergartenOutcomes();
    }

    public static boolean isShowAfternoonTea() {
        return sConfig != null && sConfig.isShowAfternoonTea();
    }

    public static boolean isShowAttendances() {
        return sConfig != null && sConfig.isShowAttendances();
    }

    public static boolean isShowBottles() {
        return sConfig != null && sConfig.isShowBottles();
    }

    public static boolean isShowBreakfast() {
        return sConfig != null && sConfig.isShowBreakfast();
    }

    public static boolean isShowLateSnack() {
        return sConfig != null && sConfig.isShowLateSnack();
    }

    public static boolean isShowLunch2() {
        return sConfig != null && sConfig.isShowLunch2();
    }

    public static boolean isShowMilk() {
        return sConfig != null && sConfig.isShowMilk();
    }

    public static boolean isShowNotes() {
        return sConfig != null && sConfig.isShowNotes();
    }

    public static boolean isShowSleepCheck() {
        return sConfig != null && sConfig.isShowSleepCheck();
    }

    public static boolean isShowSunscreen() {
        return sConfig != null && sConfig.isShowSunScreen();
    }

    public static boolean isShowWater() {
        return sConfig != null && sConfig.isShowWater();
    }

    public static boolean isSleepCheckButtons() {
        return sConfig != null && sConfig.isSleepCheckButtons();
    }

    public static boolean isSleepRest2() {
        return sConfig != null && sConfig.isSleepRest2();
    }

    public static boolean isSleepRest3() {
        return sConfig != null && sConfig.isSleepRest3();
    }

    public static boolean isSunscreenFeature() {
        return sConfig != null && sConfig.isSunscreenFeature();
    }

    public static boolean isTagLearningOutcomes() {
        return sConfig != null && sConfig.isTagLearningoutComes();
    }

    public static boolean isTagNqs() {
        return sConfig != null && sConfig.isTagNqs();
    }

    public static boolean isWaitingList() {
        return sConfig != null && sConfig.isWaitingList();
    }
}
