/*
 * Per-centre settings that Gson reads from JSON, almost all as boolean switches under lower-case
 * keys such as "showbreakfast" or "casualbookings". Any switch missing from the response keeps the
 * Java default false, so a partial payload turns that option off instead of failing. The class has
 * no setters, so each value is fixed at deserialization and read through its accessor. The
 * remaining values are androidVer and androidAppUrl as strings and lastUpdated as a DateEntity
 * timestamp.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class ConfigEntity extends BaseEntity {
    /**
     * Gson matches each field by its annotation string, so renaming a Java field keeps the
     * mapping, but changing the string breaks it.
     */
    @SerializedName("nonattendance")
    private boolean                 nonAttendance;
    @SerializedName("documentgrouping")
    private boolean                 documentGrouping;
    @SerializedName("sevenpillars")
    private boolean                 sevenPillars;

    /**
     * The version and app link are plain strings; nothing in this class parses or compares them,
     * so their format is whatever the server sends.
     */
    @SerializedName("androidver")
    private String                  androidVer;
    @SerializedName("androidappurl")
    private String                  androidAppUrl;
    @SerializedName("commenting")
    private boolean                 commenting;
    @SerializedName("newsletters")
    private boolean                 newsletters;
    @SerializedName("childrenfullname")
    private boolean                 childrenFullName;
    @SerializedName("waitinglist")
    private boolean                 waitingList;
    /**
     * sleepCheckButtons and showSleepCheck (key "showsleepcheck") are read separately, so one can
     * be true while the other is false.
     */
    @SerializedName("sleepcheckbuttons")
    private boolean                 sleepCheckButtons;

    /**
     * The "qldkindergartenoutcomes" and "mtopoutcomes" switches can both be true at once, because
     * nothing here makes them exclusive.
     */
    @SerializedName("nappygrouping")
    private boolean                 nappyGrouping;
    @SerializedName("filterrooms")
    private boolean                 filterRooms;
    @SerializedName("qldkindergartenoutcomes")
    private boolean                 qldKindergartenOutcomes;
    @SerializedName("mtopoutcomes")
    private boolean                 mtopOutcomes;
    /**
     * sunscreenFeature and showSunscreen come from different keys, "sunscreenfeature" and
     * "showsunscreen", and each has its own accessor.
     */
    @SerializedName("sunscreenfeature")
    private boolean                 sunscreenFeature;
    @SerializedName("bottlesfeature")
    private boolean                 bottlesFeature;
    @SerializedName("portions")
    private boolean                 portions;
    @SerializedName("showattendances")
    private boolean                 showAttendances;
    @SerializedName("showsunscreen")
    private boolean                 showSunscreen;
    @SerializedName("shownotes")
    private boolean                 showNotes;

    /**
     * Each meal, drink and bottle display switch is independent, and every one reads false when
     * its key is absent.
     */
    @SerializedName("showbreakfast")
    private boolean                 showBreakfast;
    @SerializedName("showlunch2")
    private boolean                 showLunch2;
    @SerializedName("showafternoontea")
    private boolean                 showAfternoonTea;
    @SerializedName("showlatesnack")
    private boolean                 showLateSnack;
    @SerializedName("showwater")
    private boolean                 showWater;
    @SerializedName("showmilk")
    private boolean                 showMilk;
    @SerializedName("showbottles")
    private boolean                 showBottles;
    /**
     * bottlesCounter is read separately from showBottles and bottlesFeature, so any combination of
     * the three can arrive.
     */
    @SerializedName("bottlescounter")
    private boolean                 bottlesCounter;
    @SerializedName("sleeprest2")
    private boolean                 sleepRest2;
    @SerializedName("sleeprest3")
    private boolean                 sleepRest3;
    @SerializedName("showsleepcheck")
    private boolean                 showSleepCheck;

    /**
     * Here nappyChanges is a boolean switch, unlike the list under the same "nappychanges" key in
     * ChildDetailEntity; the two classes map that key independently.
     */
    @SerializedName("nappychanges")
    private boolean                 nappyChanges;
    @SerializedName("aboriginalways")
    private boolean                 aboriginalWays;
    @SerializedName("kbccurriculum")
    private boolean                 kbcCurriculum;
    @SerializedName("curriculumprogramming")
    private boolean                 curriculumProgramming;
    @SerializedName("tagnqs")
    private boolean                 tagNqs;
    /**
     * The field and its getter keep the spelling tagLearningoutComes, while the JSON key is
     * "taglearningoutcomes".
     */
    @SerializedName("taglearningoutcomes")
    private boolean                 tagLearningoutComes;
    @SerializedName("tagportfolio")
    private boolean                 tagPortfolio;
    @SerializedName("privatepostdefault")
    private boolean                 privatePostDefault;
    @SerializedName("draftpostdefault")
    private boolean                 draftPostDefault;
    /**
     * Settings timestamp read from a nested {"$date": millis} object; it is null if the key is
     * missing.
     */
    @SerializedName("lastupdated")
    private BaseEntity.DateEntity   lastUpdated;

    /**
     * The parent tagging, PIN change, casual booking and loyalty switches also read false when the
     * server omits them.
     */
    @SerializedName("parentcantagchildren")
    private boolean                 parentCanTagChildren;
    @SerializedName("changepin")
    private boolean                 changePin;
    @SerializedName("casualbookings")
    private boolean                 casualBookings;
    @SerializedName("loyaltyprogram")
    private boolean                 loyaltyProgram;

    /**
     * Accessors return the stored field with no derivation, so each result equals the deserialized
     * JSON value or its default.
     */
    public boolean isNonAttendance() {
        return nonAttendance;
    }

    public boolean isDocumentGrouping() {
        return documentGrouping;
    }

    public boolean isNewsletters() {
        return newsletters;
    }

    public boolean isChildrenFullName() {
        return childrenFullName;
    }

    public boolean isWaitingList() {
        return waitingList;
    }

    public boolean isChangePin() {
        return changePin;
    }

    public boolean isShowAttendances() {
        return showAttendances;
    }

    public boolean isShowSleepCheck() {
        return showSleepCheck;
    }

    public boolean isSleepCheckButtons() {
        return sleepCheckButtons;
    }

    public boolean isNappyGrouping() {
        return nappyGrouping;
    }

    public boolean isFilterRooms() {
        return filterRooms;
    }

    public boolean isSunscreenFeature() {
        return sunscreenFeature;
    }

    public boolean isBottlesFeature() {
        return bottlesFeature;
    }

    public boolean isPortions() {
        return portions;
    }

    public boolean isShowNotes() {
        return showNotes;
    }

    public boolean isShowBreakfast() {
        return showBreakfast;
    }

    public boolean isShowLunch2() {
        return showLunch2;
    }

    public boolean isShowLateSnack() {
        return showLateSnack;
    }

    public boolean isShowWater() {
        return showWater;
    }

    public boolean isShowMilk() {
        return showMilk;
    }

    public boolean isShowBottles() {
        return showBottles;
    }

    public boolean isBottlesCounter() {
        return bottlesCounter;
    }

    /**
     * The accessor spells SunScreen with a capital S while the field is showSunscreen, and callers
     * use this name.
     */
    public boolean isShowSunScreen() {
        return showSunscreen;
    }

    public boolean isAboriginalWays() {
        return aboriginalWays;
    }

    public boolean isKbcCurriculum() {
        return kbcCurriculum;
    }

    public boolean isPrivatePostDefault() {
        return privatePostDefault;
    }

    public boolean isTagPortfolio() {
        return tagPortfolio;
    }

    public boolean isTagLearningoutComes() {
        return tagLearningoutComes;
    }

    public boolean isTagNqs() {
        return tagNqs;
    }

    public boolean isCurriculumProgramming() {
        return curriculumProgramming;
    }

    public boolean isParentCanTagChildren() {
        return parentCanTagChildren;
    }

    public DateEntity getLastUpdated() {
        return lastUpdated;
    }

    public boolean isDraftPostDefault() {
        return draftPostDefault;
    }

    public boolean isCasualBookings() {
        return casualBookings;
    }

    public boolean isLoyaltyProgram() {
        return loyaltyProgram;
    }

    public boolean isNappyChanges() {
        return nappyChanges;
    }

    public boolean isSevenPillars() {
        return sevenPillars;
    }

    public boolean isShowAfternoonTea() {
        return showAfternoonTea;
    }

    public boolean isQldKindergartenOutcomes() {
        return qldKindergartenOutcomes;
    }

    public boolean isMtopOutcomes() {
        return mtopOutcomes;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public String getAndroidAppUrl() {
        return androidAppUrl;
    }

    public boolean isCommenting() {
        return commenting;
    }

    public boolean isSleepRest2() {
        return sleepRest2;
    }

    public boolean isSleepRest3() {
        return sleepRest3;
    }
}
