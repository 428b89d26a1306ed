/*
 * Holds one learning-outcome record that Gson fills from JSON. Fields with @SerializedName take
 * those keys; the others use their own names under Gson's default naming. Besides the parsed data,
 * it carries two in-memory flags, isSelected and isHeaderObject, and a resId that only the
 * (String, int) constructor sets. The setters for the identity fields are package-private, so only
 * code in this package can change them, while getOutcomeString joins the id and the text into one
 * line.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutcomeEntity extends BaseEntity {
  private String primary;

  private String outcome;

  @SerializedName("primaryid")
  private String primaryId;

  @SerializedName("outcomeid")
  private String outcomeId;

  private boolean isSelected;

  private String username;

  @SerializedName("dateadded")
  private DateEntity dateAdded;

  @SerializedName("learningoutcomes")
  private List<String> outcomes;

  @SerializedName("area")
  private String area;

  @SerializedName("nqsid")
  private String nqsId;

  @SerializedName("qaid")
  private String qaId;

  @SerializedName("developmentalarea")
  private String developmentalArea;

  /**
   * Maps the JSON key outcomes to a single string, while the list field above reads
   * learningoutcomes; the two keys are easy to mix up when editing.
   */
  @SerializedName("outcomes")
  private String qldOutcome;

  private String concept;
  private String description;
  private String category;
  private String milestone;
  private String observe;
  private String theorist;
  private String qa;

  private boolean isHeaderObject;

  /**
   * Stays 0 unless the (String, int) constructor is used, because nothing else here assigns it.
   */
  private int resId;

  public OutcomeEntity() {
  }

  public OutcomeEntity(String outcome) {
    this.outcome = outcome;
  }

  /**
   * Leaves every parsed field null; only the outcome text and resId are set.
   */
  public OutcomeEntity(String outcome, int resId) {
    this.resId = resId;
    this.outcome = outcome;
  }

  public String getPrimary() {
    return primary;
  }

  /**
   * Package-private, so only classes in this package can change the identity fields after parsing.
   */
  void setPrimary(String primary) {
    this.primary = primary;
  }

  public String getOutcome() {
    return outcome;
  }

  void setOutcome(String outcome) {
    this.outcome = outcome;
  }

  public String getPrimaryId() {
    return primaryId;
  }

  void setPrimaryId(String primaryId) {
    this.primaryId = primaryId;
  }

  public String getOutcomeId() {
    return outcomeId;
  }

  void setOutcomeId(String outcomeId) {
    this.outcomeId = outcomeId;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public boolean isHeaderObject() {
    return isHeaderObject;
  }

  void setHeaderObject(boolean headerObject) {
    isHeaderObject = headerObject;
  }

  /**
   * Joins id and text with one space, so id "1.2" and outcome "Safe play" give "1.2 Safe play". A
   * null id becomes an empty string, which leaves a leading space, and a null outcome prints as
   * "null".
   */
  public String getOutcomeString() {
    return String.format("%s %s", outcomeId == null ? "" : outcomeId, outcome);
  }

  public String getUsername() {
    return username;
  }

  public DateEntity getDateAdded() {
    return dateAdded;
  }

  public List<String> getOutcomes() {
    return outcomes;
  }

  String getQa() {
    return qa;
  }

  String getNqsId() {
    return nqsId;
  }

  public String getConcept() {
    return concept;
  }

  String getDescription() {
    return description;
  }

  public void setNqsId(String nqsId) {
    this.nqsId = nqsId;
  }

  String getQaId() {
    return qaId;
  }

  public int getResId() {
    return resId;
  }

  String getCategory() {
    return category;
  }

  String getMilestone() {
    return milestone;
  }

  String getObserve() {
    return observe;
  }

  public String getTheorist() {
    return theorist;
  }

  public String getDevelopmentalArea() {
    return developmentalArea;
  }

  public String getArea() {
    return area;
  }

  public String getQldOutcome() {
    return qldOutcome;
  }
}
