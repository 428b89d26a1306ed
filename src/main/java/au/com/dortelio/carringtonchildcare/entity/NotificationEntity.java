/*
 * Holds one notification as parsed by Gson, with a public flag, centre, status, text and two
 * DateEntity stamps, all read-only.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class NotificationEntity extends BaseEntity{
    /**
     * The field is named isPublic because public is a Java keyword. The annotation maps it to the
     * "public" key, and a missing key reads as false.
     */
    @SerializedName("public")
    private boolean isPublic;
    private String centre;
    private String status;
    @SerializedName("centreid")
    private String centreId;
    private String notification;

    @SerializedName("dateadded")
    private DateEntity dateAdded;

    @SerializedName("scheduledate")
    private DateEntity scheduleDate;

    public boolean isPublic() {
        return isPublic;
    }

    public String getCentre() {
        return centre;
    }

    public String getStatus() {
        return status;
    }

    public String getNotification() {
        return notification;
    }

    public String getCentreId() {
        return centreId;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public DateEntity getScheduleDate() {
        return scheduleDate;
    }
}
