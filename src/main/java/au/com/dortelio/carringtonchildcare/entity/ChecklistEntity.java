/*
 * Model for a checklist and its items in one recursive type: a top-level entity holds child
 * entities in checklist and signOff, and each child carries its item text, answerType and current
 * value. The status, due, centre and staff names and listType fields describe the list. Only value
 * and due have setters, so answers and due dates can be changed on the client after loading.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChecklistEntity extends BaseEntity {

    private String                  status, item, value, due;
    @SerializedName("answertype")
    private String                  answerType;
    /**
     * Nested lists reuse this class, so a child item can hold its own checklist or signOff in
     * turn; keys missing from the JSON leave these lists null.
     */
    private List<ChecklistEntity>   checklist;
    @SerializedName("signoff")
    private List<ChecklistEntity>   signOff;
    @SerializedName("dateadded")
    private BaseEntity.DateEntity   dateAdded;
    @SerializedName("centreid")
    private String                  centreId;
    @SerializedName("centre")
    private String                  centre;
    @SerializedName("staffname")
    private String                  staffName;
    @SerializedName("listtype")
    private String                  listType;

    public String getCentreId() {
        return centreId;
    }

    public String getCentre() {
        return centre;
    }

    public String getItem() {
        return item;
    }

    public String getValue() {
        return value;
    }

    public String getAnswerType() {
        return answerType;
    }

    public List<ChecklistEntity> getChecklist() {
        return checklist;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChecklistEntity> getSignOff() {
        return signOff;
    }

    public String getStatus() {
        return status;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getListType() {
        return listType;
    }

    public BaseEntity.DateEntity getDateAdded() {
        return dateAdded;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }
}
