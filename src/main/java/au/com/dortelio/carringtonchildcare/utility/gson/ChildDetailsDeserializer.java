/*
 * Parses a child detail record with the default Gson mapping, then re-reads the nested
 * dailyinformation bottle value by hand, because it may arrive as a list of bottle records or as a
 * single value. The result is stored on the entity's daily report before it is returned.
 */
package au.com.dortelio.carringtonchildcare.utility.gson;

import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ChildDetailsDeserializer implements JsonDeserializer<ChildDetailEntity> {

    @Override
    public ChildDetailEntity deserialize(JsonElement json, Type
            typeOfT, JsonDeserializationContext context) throws
            JsonParseException {

        // A plain Gson does the base mapping, since going through context for this type would call
        // this deserializer again.
        ChildDetailEntity entity = new Gson().fromJson(json, typeOfT);
        // Reads "bottle" only when a "dailyinformation" object is present.
        if (json.getAsJsonObject().has("dailyinformation")
                && json.getAsJsonObject().get("dailyinformation").isJsonObject()
                && json.getAsJsonObject().get("dailyinformation").getAsJsonObject().has("bottle")) {
            ReportEntity tempReport = entity.getDailyInformation();
            if (tempReport != null) {
                // For example, "bottle": [{...}, {...}] becomes a two-element list via setBottles,
                // while "bottle": "x" goes to setBottle. A nested object here makes getAsString
                // throw.
                if (json.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle").isJsonArray()) {
                    tempReport.setBottles(new Gson().fromJson(json.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle"), new TypeToken<List<ReportEntity>>() {
                    }.getType()));
                } else {
                    tempReport.setBottle(json.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle").getAsString());
                }
            }
            entity.setDailyInformation(tempReport);
        }
        return entity;
    }
}
