/*
 * Base type for the JSON models that Gson reads. Each entity inherits an id taken from an "_id"
 * object holding "$oid", plus message and result strings. DateEntity wraps a millisecond timestamp
 * read from "$date" and formats it, and IdClass wraps the id so getId and setId work with a plain
 * String.
 */
package au.com.dortelio.carringtonchildcare.entity;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    public class DateEntity extends BaseEntity {
        @SerializedName("$date")
        private long date;

        public DateEntity(long date) {
            this.date = date;
        }

        public long getDate() {
            return date;
        }

        /**
         * The text is measured against the current clock, so repeated calls can return different
         * strings; the format flags are passed as the literal 16384.
         */
        public String getTimeAgo() {
            return DateUtils
                .getRelativeTimeSpanString(date, System.currentTimeMillis(), 16384)
                .toString();
        }

        public String getDateString(String format) {
            return DateFormat.format(format, getDate()).toString();
        }
    }

    private class IdClass extends BaseEntity {

        @SerializedName("$oid")
        private String oId;

        IdClass(String oId) {
            this.oId = oId;
        }

        String getOId() {
            return oId;
        }
    }

    @SerializedName("_id")
    private IdClass id;
    private String  message;

    private String  result;

    public String getMessage() {
        return message;
    }

    /**
     * There is no null check, so this throws NullPointerException unless Gson or setId with a
     * non-null value has filled id.
     */
    public String getId() {
        return id.getOId();
    }

    public void setId(String oId) {
        if (oId == null) this.id = null;
        else this.id = new IdClass(oId);
    }

    public String getResult() {
        return result;
    }

}
