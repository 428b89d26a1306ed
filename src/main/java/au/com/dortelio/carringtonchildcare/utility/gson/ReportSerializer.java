/*
 * Builds the body for recording one meal, drink, sleep or sunscreen entry of a daily report. The
 * meal type given at construction picks which fields are copied from the source report onto a
 * fresh entity. That entity is serialized with a plain Gson, after which keys that do not belong
 * to the chosen type are stripped and a fixed CentreId is added. The meal type is compared with
 * localized string resources, so the Context must resolve them and neither field may be null.
 */
package au.com.dortelio.carringtonchildcare.utility.gson;

import android.content.Context;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ReportSerializer implements JsonSerializer<ReportEntity> {

    private String mMealType;
    private Context mCtx;

    public ReportSerializer(Context ctx, String mealType) {
        this.mCtx = ctx;
        this.mMealType = mealType;
    }

    @Override
    public JsonElement serialize(ReportEntity src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        // MOT Tea
        ReportEntity mealEntity = new ReportEntity();
        // Branches are tried in order and only the first matching resource string counts. Both
        // lunch and lunch_1 fill the Lunch1 fields. When nothing matches, only the post id set
        // below is copied.
        if (mMealType.equals(mCtx.getString(R.string.morning_tea))) {
            mealEntity.setMorningTea(src.getMorningTeaText());
            mealEntity.setMorningTeaNote(src.getMorningTeaNote());
        }
        // LUNCH
        else if (mMealType.equals(mCtx.getString(R.string.lunch_1)) || mMealType.equals(mCtx.getString(R.string.lunch))) {
            mealEntity.setLunch1(src.getLunch1Text());
            mealEntity.setLunch1Note(src.getLunch1Note());
        }
        // LUNCH2
        else if (mMealType.equals(mCtx.getString(R.string.lunch_2))) {
            mealEntity.setLunch2(src.getLunch2Text());
            mealEntity.setLunch2Note(src.getLunch2Note());
        }
        // Afternoon Tea
        else if (mMealType.equals(mCtx.getString(R.string.afternoon_tea))) {
            mealEntity.setAfternoonTea(src.getAfternoonTeaText());
            mealEntity.setAfternoonTeaNote(src.getAfternoonTeaNote());
        } else if (mMealType.equals(mCtx.getString(R.string.water))) {
            mealEntity.setWater(src.getWater());
        } else if (mMealType.equals(mCtx.getString(R.string.milk))) {
            mealEntity.setMilk(src.getMilk());
        } else if (mMealType.equals(mCtx.getString(R.string.daily_bottle))) {
            mealEntity.setBottle(src.getBottleText());
        }
        // breakfast
        else if (mMealType.equals(mCtx.getString(R.string.breakfast))) {
            mealEntity.setBreakfast(src.getBreakfastText());
            mealEntity.setBreakfastNote(src.getBreakfastNote());
        }
        // sleepReport
        else if (mMealType.equals(mCtx.getString(R.string.sleep_rest))) {
            mealEntity.setSleepRest(src.getSleepRest());
        }
        // sleepReport
        else if (mMealType.equals(mCtx.getString(R.string.sleep_rest2))) {
            mealEntity.setSleepRest2(src.getSleepRest2());
        }
        // sleepReport
        else if (mMealType.equals(mCtx.getString(R.string.sleep_rest3))) {
            mealEntity.setSleepRest3(src.getSleepRest3());
        } else if (mMealType.equals(mCtx.getString(R.string.daily_sunscreen_am))) {
            mealEntity.setSunScreenAm(src.getSunScreenAm());
        } else if (mMealType.equals(mCtx.getString(R.string.daily_sunscreen_pm))) {
            mealEntity.setSunScreenPm(src.getSunScreenPm());
        } else if (mMealType.equals(mCtx.getString(R.string.late_snack))) {
            mealEntity.setLateSnake(src.getLateSnakeText());
            mealEntity.setLateSnackNote(src.getLateSnackNote());
        }
        // The post id links the entry to the source report's id. Nulling the rest keeps them out
        // of the body, since default Gson skips null fields.
        mealEntity.setPostId(src.getId());
        mealEntity.setId(null);
        mealEntity.setChild(null);
        mealEntity.setCentre(null);
        mealEntity.setChildId(null);
        mealEntity.setCentreId(null);
        mealEntity.setAttendanceDate(null);
        JsonElement je = new Gson().toJsonTree(mealEntity);
        je.getAsJsonObject().remove("wake");
        je.getAsJsonObject().remove("isChecked");
        je.getAsJsonObject().remove("attending");
        je.getAsJsonObject().remove("Amount");
        je.getAsJsonObject().remove("incentre");
        // The Water, Milk and Bottle keys survive only for their own type. With the water type,
        // for instance, Water is kept while Milk, Bottle and igooo are removed.
        if (!mMealType.equals(mCtx.getString(R.string.water))) {
            je.getAsJsonObject().remove("Water");
        }
        if (!mMealType.equals(mCtx.getString(R.string.milk))) {
            je.getAsJsonObject().remove("Milk");
        }
        if (!mMealType.equals(mCtx.getString(R.string.daily_bottle))) {
            je.getAsJsonObject().remove("Bottle");
            je.getAsJsonObject().remove("igooo");
        } else {
            // For the daily bottle type, the value serialized under igooo replaces whatever was
            // under Bottle, and igooo is then dropped.
            je.getAsJsonObject().add("Bottle", je.getAsJsonObject().get("igooo"));
            je.getAsJsonObject().remove("igooo");
        }
        // Added last, so every body carries this CentreId even though the entity's own centre id
        // was nulled above.
        je.getAsJsonObject().addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        return je;
    }
}
