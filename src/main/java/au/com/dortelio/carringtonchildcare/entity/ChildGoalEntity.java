/*
 * Gson fills the fields from the server's JSON. The lower-case keys startdate, enddate and
 * initialcomments are mapped through @SerializedName, while title and goal1 to goal10 match their
 * keys by name.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A child's goals over a period, as the server sends them. Casual booking also uses it for a week:
 * its start and end labels and the date of its Monday.
 */
public class ChildGoalEntity extends BaseEntity {
    private String title;
    @SerializedName("startdate")
    private String startDate;
    @SerializedName("enddate")
    private String endDate;
    @SerializedName("initialcomments")
    private String initialComments;
    /**
     * Ten separate goal fields, one per JSON key; a goal missing from the response stays null.
     */
    private String goal1, goal2, goal3, goal4, goal5, goal6, goal7, goal8, goal9, goal10;
    /**
     * Gson skips transient fields, so date is never read from or written to JSON. It is only set
     * through setDate.
     */
    private transient Date date;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * The start and end labels can be overwritten, unlike the other server fields, which have
     * getters only.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getInitialComments() {
        return initialComments;
    }

    public String getGoal1() {
        return goal1;
    }

    public String getGoal2() {
        return goal2;
    }

    public String getGoal3() {
        return goal3;
    }

    public String getGoal4() {
        return goal4;
    }

    public String getGoal5() {
        return goal5;
    }

    public String getGoal6() {
        return goal6;
    }

    public String getGoal7() {
        return goal7;
    }

    public String getGoal8() {
        return goal8;
    }

    public String getGoal9() {
        return goal9;
    }

    public String getGoal10() {
        return goal10;
    }
}
