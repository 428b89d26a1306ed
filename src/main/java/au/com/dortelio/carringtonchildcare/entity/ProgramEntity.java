/*
 * Models one weekly program parsed from JSON. It has a header with title, room, staff, summary and
 * week-commencing text, plus one list of Program entries for each weekday from Monday to Friday.
 * Each Program, a non-static inner class, describes one planned experience with its category ids
 * and a completion flag. There are no weekend lists, and any day missing from the JSON stays null.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramEntity extends BaseEntity {
  private String title;
  private String room;
  private String staff;
  @SerializedName("summary")
  private String summary;
  /**
   * Kept as the raw JSON string; no date parsing happens in this class.
   */
  @SerializedName("weekcommencing")
  private String weekCommencing;
  /**
   * A list of ids, unlike staff, which is one string.
   */
  @SerializedName("staffid")
  private List<String> staffIds;
  private List<Program> monday;
  private List<Program> tuesday;
  private List<Program> wednesday;
  private List<Program> thursday;
  private List<Program> friday;

  public String getTitle() {
    return title;
  }

  public String getRoom() {
    return room;
  }

  public String getStaff() {
    return staff;
  }

  public String getWeekCommencing() {
    return weekCommencing;
  }

  public List<String> getStaffIds() {
    return staffIds;
  }

  public String getSummary() {
    return summary;
  }

  public List<Program> getMonday() {
    return monday;
  }

  public List<Program> getThursday() {
    return thursday;
  }

  public List<Program> getWednesday() {
    return wednesday;
  }

  public List<Program> getTuesday() {
    return tuesday;
  }

  public List<Program> getFriday() {
    return friday;
  }

  /**
   * Non-static, so each instance belongs to an enclosing ProgramEntity; it exposes getters only.
   */
  public class Program extends BaseEntity {
    @SerializedName("learningexperience")
    private String learningExperience;
    private boolean completed;
    @SerializedName("category")
    private String category;
    @SerializedName("programid")
    private String programId;
    @SerializedName("categoryid")
    private String categoryId;
    private String program;

    public String getCategoryId() {
      return categoryId;
    }

    public String getCategory() {
      return category;
    }

    public String getLearningExperience() {
      return learningExperience;
    }

    public String getProgramId() {
      return programId;
    }

    public String getProgram() {
      return program;
    }

    public boolean isCompleted() {
      return completed;
    }
  }
}
