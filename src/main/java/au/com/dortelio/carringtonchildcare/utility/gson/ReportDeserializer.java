/*
 * Parses a report with the default Gson mapping, then handles a top-level "bottle" key that may
 * hold an array of bottle reports or one scalar value, the same way child details handle the
 * nested key.
 */
package au.com.dortelio.carringtonchildcare.utility.gson;

import au.com.dortelio.carringtonchildcare.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ReportDeserializer implements JsonDeserializer<ReportEntity> {

    @Override
    public ReportEntity deserialize(JsonElement json, Type
            typeOfT, JsonDeserializationContext context) throws
            JsonParseException {

        ReportEntity entity = new Gson().fromJson(json, typeOfT);
        // An array goes to setBottles as a List of ReportEntity and a primitive goes to setBottle
        // as text. Without a bottle key the default mapping is kept as is.
        if (json.getAsJsonObject().has("bottle")) {
            if (json.getAsJsonObject().get("bottle").isJsonArray()) {
                entity.setBottles(new Gson().fromJson(json.getAsJsonObject().get("bottle"), new TypeToken<List<ReportEntity>>() {
                }.getType()));
            } else {
                entity.setBottle(json.getAsJsonObject().get("bottle").getAsString());
            }
        }
        return entity;
    }
}
