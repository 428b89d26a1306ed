/*
 * Model for a row in a diary or document list: a title, an optional document reference, staff ids,
 * a completed count and a custom list of BaseEntity items. The isHeader, isLoyalty and isChecked
 * flags have setters so the client can mark header rows, loyalty rows and selections in the same
 * list.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiaryEntity extends BaseEntity {

    private String               title, document;
    private boolean              isHeader, isLoyalty;
    @SerializedName("staffid")
    private List<String>         staffId;

    private int                  completed;
    private boolean              isChecked;
    @SerializedName("custom")
    private List<BaseEntity>     custom;

    public String getTitle() {
        return title;
    }

    public String getDocument() {
        return document;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Derived, not stored: this is true whenever document is non-null, so setDocument(null) makes
     * the row a non-document again.
     */
    public boolean isDocument() {
        return document != null;
    }

    public List<String> getStaffId() {
        return staffId;
    }

    public int getCompleted() {
        return completed;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public boolean isLoyalty() {
        return isLoyalty;
    }

    public void setLoyalty(boolean loyalty) {
        isLoyalty = loyalty;
    }

    public List<BaseEntity> getCustom() {
        return custom;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

}
