/*
 * Model for one calendar event or day cell. Gson fills the title, description, cost, picture,
 * events PDF reference and three DateEntity timestamps from their lower-case JSON keys. The day,
 * validity, Sunday, today, has-event and time fields have setters so client code can build or mark
 * cells itself. When left unset, those fields keep the Java defaults of false, 0 or null.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class CalendarEntity extends BaseEntity {

    private String        title, description, cost, picture, day;
    private boolean       isValid, isSun, isToday;
    private boolean       hasEvent;
    private long          time;
    /**
     * Each date arrives as a nested object, for example {"$date": 1500000000000}, which is read
     * into DateEntity.date in milliseconds.
     */
    @SerializedName("startdatetime")
    private DateEntity    startDate;
    @SerializedName("enddatetime")
    private DateEntity    endDate;
    @SerializedName("dateadded")
    private DateEntity    dateAdded;
    @SerializedName("eventspdf")
    private String        eventsPdf;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(boolean hasEvent) {
        this.hasEvent = hasEvent;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSun(boolean isSun) {
        this.isSun = isSun;
    }

    public boolean isSun() {
        return isSun;
    }

    public String getEventsPdf() {
        return eventsPdf;
    }

    public String getCost() {
        return cost;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public DateEntity getStartDate() {
        return startDate;
    }

    public DateEntity getEndDate() {
        return endDate;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public String getDescription() {
        return description;
    }

}
