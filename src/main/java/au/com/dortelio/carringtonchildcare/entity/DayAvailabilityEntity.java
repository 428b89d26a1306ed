/*
 * Model for booking availability for a room on one day: day and attendanceDate as strings, the
 * vacancy count, and a nested casualBooking of the same type. Setters on day, attendanceDate and
 * vacancy let the client fill in or adjust entries after Gson reads them.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class DayAvailabilityEntity extends BaseEntity {

    private String                  day;
    @SerializedName("attendancedate")
    private String                  attendanceDate;
    @SerializedName("casualbooking")
    private DayAvailabilityEntity   casualBooking;
    @SerializedName("roomid")
    private String                  roomId;
    /**
     * Defaults to 0 when the key is absent.
     */
    private int                     vacancy;

    public int getVacancy() {
        return vacancy;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public DayAvailabilityEntity getCasualBooking() {
        return casualBooking;
    }

    public void setVacancy(int vacancy) {
        this.vacancy = vacancy;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }
}
