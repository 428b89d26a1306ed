/*
 * Builds the body for one bottle feed from a report. serialize copies only the feed fields onto a
 * fresh ReportEntity, using the staff id and bottle time fixed at construction, then removes flag
 * and drink keys from the resulting tree. Each instance carries one staff id and one time.
 */
package au.com.dortelio.carringtonchildcare.utility.gson;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BottlesSerializer implements JsonSerializer<ReportEntity> {

    private String mStaffId;
    private String mBottleTime;

    public BottlesSerializer(String staffId, String bottleTime) {
        this.mStaffId = staffId;
        this.mBottleTime = bottleTime;
    }

    @Override
    public JsonElement serialize(ReportEntity src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        // A fresh entity is built so src is left untouched. A plain Gson is used instead of
        // context because context would re-enter this serializer for the same type.
        ReportEntity bottleEntity = new ReportEntity();
        bottleEntity.setFedById(mStaffId);
        bottleEntity.setPostId(src.getId());
        bottleEntity.setBottleTime(mBottleTime);
        bottleEntity.setAmount(src.getAmount());
        bottleEntity.setNote(src.getNote());

        // Default Gson omits null fields, so these nulls keep the ids, child, centre and date out
        // of the body.
        bottleEntity.setId(null);
        bottleEntity.setChild(null);
        bottleEntity.setCentre(null);
        bottleEntity.setChildId(null);
        bottleEntity.setCentreId(null);
        bottleEntity.setAttendanceDate(null);

        JsonElement je = new Gson().toJsonTree(bottleEntity);
        je.getAsJsonObject().remove("wake");
        je.getAsJsonObject().remove("isChecked");
        je.getAsJsonObject().remove("attending");
        je.getAsJsonObject().remove("Water");
        je.getAsJsonObject().remove("Milk");
        je.getAsJsonObject().remove("Bottle");
        return je;
    }
}
