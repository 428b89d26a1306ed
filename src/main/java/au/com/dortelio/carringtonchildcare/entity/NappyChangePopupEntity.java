/*
 * Wraps the "nappychanges" JSON array as a list of ReportEntity objects, which is null when the
 * key is absent.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NappyChangePopupEntity extends BaseEntity {
    @SerializedName("nappychanges")
    private List<ReportEntity> nappyChanges;

    public List<ReportEntity> getNappyChanges() {
        return nappyChanges;
    }
}
