/*
 * Represents one child's daily record as exchanged with JSON through Gson. It covers meals,
 * drinks, sleep, sunscreen, bottles, sign-in and sign-out with the parents involved, the room,
 * notes, and a change stamp. Meal amounts are stored as strings but offered twice: as raw text and
 * as a double through parseDouble. Each meal also has setters taking a string or a double, and
 * both write the same field. Many keys carry an alternate spelling so that capitalised and
 * lowercase input both parse. Transient flags and the three constructors let code build records
 * that never came from JSON.
 */
package au.com.dortelio.carringtonchildcare.entity;

import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cloneable is what lets the clone override below go through super.clone instead of throwing
 * CloneNotSupportedException.
 */
public class ReportEntity extends BaseEntity
    implements Cloneable {
  private String child;
  private String centre;
  /**
   * changeType, changeBy and timestamp have no JSON key mapping and are set together by the
   * three-argument constructor or their setters.
   */
  private String changeType;
  private String changeBy;
  private String id;
  private DateEntity timestamp;

  @SerializedName("childid")
  private String childId;
  @SerializedName("centreid")
  private String centreId;
  /**
   * Gson writes the key Breakfast but reads either Breakfast or breakfast; the other alternate
   * pairs below follow the same capitalised-value, lowercase-alternate pattern.
   */
  @SerializedName(alternate = "breakfast",
      value = "Breakfast")
  private String breakfast;
  @SerializedName(alternate = "morningtea",
      value = "MorningTea")
  private String morningTea;
  @SerializedName(alternate = "afternoontea",
      value = "AfternoonTea")
  private String afternoonTea;
  @SerializedName(alternate = "sleeprest",
      value = "SleepRest")
  private String sleepRest;
  @SerializedName(alternate = "lunch1",
      value = "Lunch1")
  private String lunch1;
  @SerializedName(alternate = "lunch2",
      value = "Lunch2")
  private String lunch2;
  private String staff;
  /**
   * Whole numbers, unlike the string meal fields, so they have no text getter and no parsing
   * fallback.
   */
  @SerializedName(alternate = "milk",
      value = "Milk")
  private int milk;
  @SerializedName(alternate = "water",
      value = "Water")
  private int water;
  @SerializedName("dateadded")
  private DateEntity dateAdded;
  @SerializedName("mediaurl")
  private String mediaUrl;
  /**
   * Stored as text under a JSON key unrelated to the field name. getBottle parses it, and
   * setBottle(double) writes it back as text.
   */
  @SerializedName("igooo")
  private String bottle;
  @SerializedName("signin")
  private DateEntity signIn;
  @SerializedName("signout")
  private DateEntity signOut;

  @SerializedName("signoutparentid")
  private String signOutParentId;
  @SerializedName("signinparentid")
  private String signInParentId;
  @SerializedName("signoutparent")
  private String signOutParent;
  @SerializedName("signinparent")
  private String signInParent;

  private String comments;
  private String notes;
  @SerializedName("handover")
  private String handover;

  @SerializedName("roomid")
  private String roomId;
  @SerializedName("roomname")
  private String roomName;
  @SerializedName("checkby")
  private String checkBy;

  @SerializedName("attendancedate")
  private String attendanceDate;
  @SerializedName("appliedtime")
  private DateEntity appliedTime;
  /**
   * The key bottletime fills this DateEntity, while BottleTime fills the string bottleTime below.
   * Gson matches keys case-sensitively, so these are separate values.
   */
  @SerializedName("bottletime")
  private DateEntity bottleTimeDate;

  @SerializedName(alternate = "note",
      value = "Note")
  private String note;
  @SerializedName(alternate = "latesnacknote",
      value = "LateSnackNote")
  private String lateSnackNote;
  @SerializedName(alternate = "afternoonteanote",
      value = "AfternoonTeaNote")
  private String afternoonTeaNote;
  @SerializedName(alternate = "lunch2note",
      value = "Lunch2Note")
  private String lunch2Note;
  @SerializedName(alternate = "lunch1note",
      value = "Lunch1Note")
  private String lunch1Note;
  @SerializedName(alternate = "morningteanote",
      value = "MorningTeaNote")
  private String morningTeaNote;
  @SerializedName(alternate = "breakfastnote",
      value = "BreakfastNote")
  private String breakfastNote;
  @SerializedName(alternate = "amount",
      value = "Amount")
  private int amount;

  @SerializedName(alternate = "sunscreenpm",
      value = "SunscreenPm")
  private String sunScreenPm;

  @SerializedName(alternate = "sunscreenam",
      value = "SunscreenAm")
  private String sunScreenAm;

  @SerializedName(alternate = "latesnack",
      value = "LateSnack")
  private String lateSnack;

  @SerializedName("BottleTime")
  private String bottleTime;
  @SerializedName("FedById")
  private String fedById;

  private boolean attending;
  private boolean wake;
  /**
   * Gson skips transient fields, so this flag and isHeader live only in memory and are false after
   * parsing; isChecked has no transient mark and does travel in JSON.
   */
  private transient boolean isRoomObject;

  private boolean isChecked;
  private transient boolean isHeader;

  @SerializedName(alternate = "sleeprest2",
      value = "SleepRest2")
  private String sleeprest2;
  @SerializedName(alternate = "sleeprest3",
      value = "SleepRest3")
  private String sleeprest3;

  private String room;

  /**
   * Reads the key Id, which is separate from the lowercase id field above that getBottleId
   * returns.
   */
  @SerializedName("Id")
  private String postId;

  /**
   * Nested records of this same class, null unless set in code or present in the JSON.
   */
  private List<ReportEntity> bottles;

  @SerializedName("incentre")
  private boolean isInCentre;

  /**
   * Leaves every field at its default, for Gson or for callers that fill fields through setters.
   */
  public ReportEntity() {

  }

  /**
   * Fills only the change stamp; all meal and attendance fields stay null or 0.
   */
  public ReportEntity(String changeType,
                      String changeBy,
                      DateEntity timestamp) {
    this.changeType = changeType;
    this.changeBy = changeBy;
    this.timestamp = timestamp;
  }

  /**
   * Parses the stored text, so "0.5" gives 0.5, and null or "half" gives 0.
   */
  public double getBottle() {
    return parseDouble(bottle);
  }

  public String getBottleText() {
    return bottle;
  }

  public String getChild() {
    return child;
  }

  public String getCentre() {
    return centre;
  }

  public double getLunch1() {
    return parseDouble(lunch1);
  }

  public String getLunch1Text() {
    return lunch1;
  }

  public double getLunch2() {
    return parseDouble(lunch2);
  }

  public String getLunch2Text() {
    return lunch2;
  }

  public String getBreakfastText() {
    return breakfast;
  }

  public double getBreakfast() {
    return parseDouble(breakfast);
  }

  public int getWater() {
    return water;
  }

  public String getChildId() {
    return childId;
  }

  public String getCentreId() {
    return centreId;
  }

  public String getMorningTeaText() {
    return morningTea;
  }

  public String getAfternoonTeaText() {
    return afternoonTea;
  }

  public double getMorningTea() {
    return parseDouble(morningTea);
  }

  public double getAfternoonTea() {
    return parseDouble(afternoonTea);
  }

  public String getSleepRest() {
    return sleepRest;
  }

  public String getAttendanceDate() {
    return attendanceDate;
  }

  /**
   * Stores the number as text through Utilities.doubleToString, replacing whatever
   * setLunch1(String) left, since both overloads share one field; the other double setters work
   * the same way.
   */
  public void setLunch1(double value) {
    this.lunch1 = Utilities.doubleToString(value);
  }

  public void setLunch2(String lunch2) {
    this.lunch2 = lunch2;
  }

  public void setLunch1(String lunch1) {
    this.lunch1 = lunch1;
  }

  public void setLunch2(double value) {
    this.lunch2 = Utilities.doubleToString(value);
  }

  public void setBreakfast(double value) {
    this.breakfast = Utilities.doubleToString(value);
  }

  public void setBreakfast(String breakfast) {
    this.breakfast = breakfast;
  }

  public void setWater(int water) {
    this.water = water;
  }

  public void setMorningTea(double value) {
    this.morningTea = Utilities.doubleToString(value);
  }

  public void setMorningTea(String morningTea) {
    this.morningTea = morningTea;
  }

  public void setAfternoonTea(double value) {
    this.afternoonTea = Utilities.doubleToString(value);
  }

  public void setAfternoonTea(String afternoonTea) {
    this.afternoonTea = afternoonTea;
  }

  public void setSleepRest(String sleepRest) {
    this.sleepRest = sleepRest;
  }

  public void setPostId(String postId) {
    this.postId = postId;
  }

  public String getPostId() {
    return postId;
  }

  public void setChild(String child) {
    this.child = child;
  }

  public void setCentre(String centre) {
    this.centre = centre;
  }

  public void setChildId(String childId) {
    this.childId = childId;
  }

  public void setCentreId(String centreId) {
    this.centreId = centreId;
  }

  public void setAttendanceDate(String attendanceDate) {
    this.attendanceDate = attendanceDate;
  }

  /**
   * Returns super.clone(). Where that reaches Object.clone the copy is shallow, so the bottles
   * list and the DateEntity fields are shared with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public int getMilk() {
    return milk;
  }

  public void setMilk(int milk) {
    this.milk = milk;
  }

  public String getChangeType() {
    return changeType;
  }

  public String getChangeBy() {
    return changeBy;
  }

  public boolean isAttending() {
    return attending;
  }

  public DateEntity getTimestamp() {
    return timestamp;
  }

  public String getCheckBy() {
    return checkBy;
  }

  public String getSignInParentId() {
    return signInParentId;
  }

  public String getSignOutParentId() {
    return signOutParentId;
  }

  public String getSignInParent() {
    return signInParent;
  }

  public String getSignOutParent() {
    return signOutParent;
  }

  public DateEntity getSignIn() {
    return signIn;
  }

  public DateEntity getSignOut() {
    return signOut;
  }

  public String getNotes() {
    return notes;
  }

  public String getStaff() {
    return staff;
  }

  public DateEntity getDateAdded() {
    return dateAdded;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public void setBottle(String bottle) {
    this.bottle = bottle;
  }

  public void setBottle(double value) {
    this.bottle = Utilities.doubleToString(value);
  }

  public boolean isWake() {
    return wake;
  }

  public String getRoomName() {
    return roomName;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

  /**
   * True only when roomId, room and both parent ids are all null or empty. For example, roomId ""
   * with room null and no parent ids gives true, while any non-empty sign-in parent id gives
   * false.
   */
  public boolean isEmptyAttendance() {
    return (roomId == null ||
        roomId.isEmpty()) && (room == null || room.isEmpty()) &&
            (signInParentId == null || signInParentId.isEmpty()) &&
            (signOutParentId == null || signOutParentId.isEmpty());
  }

  public boolean isRoomObject() {
    return isRoomObject;
  }

  public void setRoomObject(boolean roomObject) {
    isRoomObject = roomObject;
  }

  public String getSunScreenAm() {
    return sunScreenAm;
  }

  public void setSunScreenAm(String sunScreenAm) {
    this.sunScreenAm = sunScreenAm;
  }

  public String getSunScreenPm() {
    return sunScreenPm;
  }

  public void setSunScreenPm(String sunScreenPm) {
    this.sunScreenPm = sunScreenPm;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
  }

  public void setChangeType(String changeType) {
    this.changeType = changeType;
  }

  public void setChangeBy(String changeBy) {
    this.changeBy = changeBy;
  }

  public void setTimestamp(DateEntity timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Sets the breakfast, morning tea, both lunch, afternoon tea and sleepRest texts to "" rather
   * than null, so their text getters return "" and their numeric getters return 0 for a fresh row.
   */
  public ReportEntity(String child, String childId,
                      boolean attending) {
    this.milk = 0;
    this.water = 0;
    this.lunch1 = "";
    this.lunch2 = "";
    this.child = child;
    this.sleepRest = "";
    this.breakfast = "";
    this.morningTea = "";
    this.afternoonTea = "";
    this.childId = childId;
    this.attending = attending;
  }

  public boolean isHeader() {
    return isHeader;
  }

  public void setHeader(boolean header) {
    isHeader = header;
  }

  /**
   * Catching any Exception covers NumberFormatException on text like "" or "two" and
   * NullPointerException on null, so those return 0, while "2.5" returns 2.5.
   */
  private double parseDouble(String text) {
    double value = 0;
    try {
      value = Double.parseDouble(text);
    } catch (Exception e) {
      // not a number: fall back to 0
    }
    return value;
  }

  public DateEntity getAppliedTime() {
    return appliedTime;
  }

  /**
   * Raw text of lateSnack; getLateSnake below parses the same field.
   */
  public String getLateSnakeText() {
    return lateSnack;
  }

  public double getLateSnake() {
    return parseDouble(lateSnack);
  }

  public void setLateSnake(double value) {
    this.lateSnack = Utilities.doubleToString(value);
  }

  public void setLateSnake(String lateSnake) {
    lateSnack = lateSnake;
  }

  public String getBreakfastNote() {
    return breakfastNote;
  }

  public void setBreakfastNote(String breakfastNote) {
    this.breakfastNote = breakfastNote;
  }

  public String getMorningTeaNote() {
    return morningTeaNote;
  }

  public void setMorningTeaNote(String morningTeaNote) {
    this.morningTeaNote = morningTeaNote;
  }

  public String getLunch1Note() {
    return lunch1Note;
  }

  public void setLunch1Note(String lunch1Note) {
    this.lunch1Note = lunch1Note;
  }

  public String getLunch2Note() {
    return lunch2Note;
  }

  public void setLunch2Note(String lunch2Note) {
    this.lunch2Note = lunch2Note;
  }

  public String getAfternoonTeaNote() {
    return afternoonTeaNote;
  }

  public void setAfternoonTeaNote(String afternoonTeaNote) {
    this.afternoonTeaNote = afternoonTeaNote;
  }

  public String getLateSnackNote() {
    return lateSnackNote;
  }

  public void setLateSnackNote(String lateSnackNote) {
    this.lateSnackNote = lateSnackNote;
  }

  public String getRoom() {
    return room;
  }

  public void setRoom(String room) {
    this.room = room;
  }

  public String getFedById() {
    return fedById;
  }

  public void setFedById(String fedById) {
    this.fedById = fedById;
  }

  public String getBottleTime() {
    return bottleTime;
  }

  public void setBottleTime(String bottleTime) {
    this.bottleTime = bottleTime;
  }

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public List<ReportEntity> getBottles() {
    return bottles;
  }

  public void setBottles(List<ReportEntity> bottles) {
    this.bottles = bottles;
  }

  public DateEntity getBottleTimeDate() {
    return bottleTimeDate;
  }

  public String getComments() {
    return comments;
  }

  public String getHandover() {
    return handover;
  }

  /**
   * Returns the field read from the key id, not postId, which comes from Id.
   */
  public String getBottleId() {
    return id;
  }

  public String getSleepRest2() {
    return sleeprest2;
  }

  public String getSleepRest3() {
    return sleeprest3;
  }

  public void setSleepRest2(String sleeprest2) {
    this.sleeprest2 = sleeprest2;
  }

  public void setSleepRest3(String sleeprest3) {
    this.sleeprest3 = sleeprest3;
  }

  /**
   * Read from the key incentre; there is no setter, so it changes only through parsing.
   */
  public boolean isInCentre() {
    return isInCentre;
  }
}
