/*
 * Carries an improvement-plan document parsed from JSON: centre details, a statement, seven
 * numbered groups and a change log. Each numbered group has a strengths string and a list of QA
 * rows, and the change log is a list of Change records. Gson fills every field through its
 * @SerializedName key, and this class declares no setters, so the values come only from parsing.
 * The numbered getters line up in pairs, such as getQa3Strengths with getQa3. QA and Change are
 * inner classes that hold the row-level data.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QipEntity extends BaseEntity {
  @SerializedName("additionalinfo")
  private String additionalInfo;
  @SerializedName("centre")
  private String centre;
  @SerializedName("childrengrouped")
  private String childrenGrouped;
  /**
   * Held as text even though it names a count; no number conversion is done here.
   */
  @SerializedName("noeducators")
  private String noEducators;
  @SerializedName("qa1strengths")
  private String qa1Strengths;
  @SerializedName("qa2strengths")
  private String qa2Strengths;
  @SerializedName("qa3strengths")
  private String qa3Strengths;
  @SerializedName("qa4strengths")
  private String qa4Strengths;
  @SerializedName("qa5strengths")
  private String qa5Strengths;
  @SerializedName("qa6strengths")
  private String qa6Strengths;
  @SerializedName("qa7strengths")
  private String qa7Strengths;
  @SerializedName("responsibleperson")
  private String responsiblePerson;
  /**
   * A DateEntity, unlike QA.dateAdded, which stays a plain string.
   */
  @SerializedName("lastupdated")
  private DateEntity lastUpdated;
  @SerializedName("statement")
  private String statement;
  /**
   * Each of the lists qa1 to qa7 is null when its key is missing from the JSON, so check it before
   * iterating.
   */
  @SerializedName("qa1")
  private List<QA> qa1;
  @SerializedName("qa2")
  private List<QA> qa2;
  @SerializedName("qa3")
  private List<QA> qa3;
  @SerializedName("qa4")
  private List<QA> qa4;
  @SerializedName("qa5")
  private List<QA> qa5;
  @SerializedName("qa6")
  private List<QA> qa6;
  @SerializedName("qa7")
  private List<QA> qa7;
  /**
   * The log of edits made to the plan, one Change per entry, in the order the JSON lists them.
   */
  @SerializedName("changes")
  private List<Change> changes;

  public String getCentre() {
    return centre;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public String getChildrenGrouped() {
    return childrenGrouped;
  }

  public String getResponsiblePerson() {
    return responsiblePerson;
  }

  public String getNoEducators() {
    return noEducators;
  }

  public DateEntity getLastUpdated() {
    return lastUpdated;
  }

  public String getStatement() {
    return statement;
  }

  public String getQa1Strengths() {
    return qa1Strengths;
  }

  public List<QA> getQa1() {
    return qa1;
  }

  public List<QA> getQa2() {
    return qa2;
  }

  public List<QA> getQa3() {
    return qa3;
  }

  public List<QA> getQa4() {
    return qa4;
  }

  public List<QA> getQa5() {
    return qa5;
  }

  public List<QA> getQa6() {
    return qa6;
  }

  public List<QA> getQa7() {
    return qa7;
  }

  public List<Change> getChanges() {
    return changes;
  }

  public String getQa2Strengths() {
    return qa2Strengths;
  }

  public String getQa3Strengths() {
    return qa3Strengths;
  }

  public String getQa4Strengths() {
    return qa4Strengths;
  }

  public String getQa5Strengths() {
    return qa5Strengths;
  }

  public String getQa6Strengths() {
    return qa6Strengths;
  }

  public String getQa7Strengths() {
    return qa7Strengths;
  }

  /**
   * One plan row: the standard it addresses, the issue found, the goal, its priority, the steps,
   * how success is measured, a target and progress. Every value is kept as the JSON string with no
   * conversion.
   */
  public class QA {
    @SerializedName("standard")
    private String standard;
    @SerializedName("identifiedissue")
    private String identifiedIssue;
    @SerializedName("outcomeorgoal")
    private String outcomeOrGoal;
    @SerializedName("priority")
    private String priority;
    @SerializedName("steps")
    private String steps;
    @SerializedName("successmeasure")
    private String successMeasure;
    @SerializedName("bywhen")
    private String byWhen;
    @SerializedName("progress")
    private String progress;
    /**
     * A plain string, so no date handling applies, unlike Change.dateAdded.
     */
    @SerializedName("dateadded")
    private String dateAdded;

    public String getStandard() {
      return standard;
    }

    public String getIdentifiedIssue() {
      return identifiedIssue;
    }

    public String getOutcomeOrGoal() {
      return outcomeOrGoal;
    }

    public String getPriority() {
      return priority;
    }

    public String getSteps() {
      return steps;
    }

    public String getSuccessMeasure() {
      return successMeasure;
    }

    public String getByWhen() {
      return byWhen;
    }

    public String getProgress() {
      return progress;
    }

    public String getDateAdded() {
      return dateAdded;
    }
  }

  /**
   * One change-log entry, recording the change text, when it was added, and who made it by staff
   * id and name.
   */
  public class Change {
    /**
     * The key changes also names the outer list; Gson matches each key against the object being
     * filled, so the two do not clash.
     */
    @SerializedName("changes")
    private String changes;
    @SerializedName("dateadded")
    private DateEntity dateAdded;
    @SerializedName("staffid")
    private String staffId;
    @SerializedName("staffname")
    private String staffName;

    public String getStaffId() {
      return staffId;
    }

    public String getStaffName() {
      return staffName;
    }

    public String getChanges() {
      return changes;
    }

    public DateEntity getDateAdded() {
      return dateAdded;
    }
  }
}
