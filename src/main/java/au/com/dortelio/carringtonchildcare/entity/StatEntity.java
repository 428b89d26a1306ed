/*
 * Gson model for summary counts: posts, sleep checks and nappy changes as ints, each 0 when its
 * key is missing, plus a list of user log entries.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatEntity extends BaseEntity {
    /**
     * Unannotated, so it is read from the "logs" key; null when absent.
     */
    private List<UserEntity> logs;

    public List<UserEntity> getLogs() {
        return logs;
    }

    @SerializedName("posts")
    private int posts;

    @SerializedName("sleepchecks")
    private int sleepChecks;

    @SerializedName("nappychanges")
    private int nappyChanges;

    public int getPosts() {
        return posts;
    }

    public int getSleepChecks() {
        return sleepChecks;
    }

    public int getNappyChanges() {
        return nappyChanges;
    }

}
