/*
 * Reduces a user to an evacuation row holding only its user type and a display name. The name is
 * taken from a different getter for each user type. The row is serialized with a plain Gson, then
 * flag and list keys are removed from the tree.
 */
package au.com.dortelio.carringtonchildcare.utility.gson;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Evacuation Serializer
 */
public class EvacuationSerializer implements JsonSerializer<UserEntity> {

    @Override
    public JsonElement serialize(UserEntity src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        UserEntity userEntity = new UserEntity();
        userEntity.setUserType(src.getUserType());
        // A type other than children, staff or visitor leaves the name unset, so it is left out of
        // the output. A null type throws here, as switching on a null String does.
        switch (src.getUserType()) {

            case "children":
                userEntity.setName(src.getChild());
                break;
            case "staff":
                userEntity.setName(src.getStaffName());
                break;
            case "visitor":
                userEntity.setName(src.getName());
                break;
        }
        JsonElement je = new Gson().toJsonTree(userEntity);
        je.getAsJsonObject().remove("allergies");
        je.getAsJsonObject().remove("attending");
        je.getAsJsonObject().remove("isChecked");
        je.getAsJsonObject().remove("isRoomObject");
        je.getAsJsonObject().remove("nappies");
        je.getAsJsonObject().remove("nopost");
        return je;
    }
}
