/*
 * Aggregate returned for one child: the child's own UserEntity, its parents, the menu, learning
 * outcomes from "learningoutcomes", and reports for daily information, attendance, nappy changes,
 * sleep checks, notes and sunscreen. Gson fills every field from the key in its annotation or from
 * the field's own name. Only dailyInformation can be replaced afterwards, through its setter.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildDetailEntity extends BaseEntity {

    private UserEntity            child;
    @SerializedName("dailyinformation")
    private ReportEntity          dailyInformation;
    private ReportEntity          attendance;
    /**
     * List fields stay null, not empty, when the JSON omits the key, so callers must check for
     * null before iterating.
     */
    @SerializedName("nappychanges")
    private List<ReportEntity>    nappyChanges;
    @SerializedName("sleepcheck")
    private List<ReportEntity>    sleepCheck;
    private List<ReportEntity>    notes;
    @SerializedName("learningoutcomes")
    private List<OutcomeEntity>   outcomes;
    private List<UserEntity>      parents;
    private MealEntity            menu;
    @SerializedName("sunscreen")
    private List<ReportEntity>    sunscreens;

    public UserEntity getChild() {
        return child;
    }

    public ReportEntity getAttendance() {
        return attendance;
    }

    public ReportEntity getDailyInformation() {
        return dailyInformation;
    }

    public List<ReportEntity> getNappyChanges() {
        return nappyChanges;
    }

    public List<ReportEntity> getSleepCheck() {
        return sleepCheck;
    }

    public List<ReportEntity> getNotes() {
        return notes;
    }

    public List<OutcomeEntity> getOutcomes() {
        return outcomes;
    }

    public List<UserEntity> getParents() {
        return parents;
    }

    public MealEntity getMenu() {
        return menu;
    }

    public List<ReportEntity> getSunscreens() {
        return sunscreens;
    }

    public void setDailyInformation(ReportEntity dailyInformation) {
        this.dailyInformation = dailyInformation;
    }

}
