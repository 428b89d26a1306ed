/*
 * Holds meal notes as plain strings, one per mealtime key, which Gson fills from lowercase JSON
 * keys; the fields are exposed through getters only.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class MealEntity extends BaseEntity {

    /**
     * The field is breakFast but the key is "breakfast"; the annotation, not the field name,
     * decides the JSON name.
     */
    @SerializedName("breakfast")
    private String breakFast;

    @SerializedName("morningtea")
    private String morningTea;

    @SerializedName("afternoontea")
    private String afternoonTea;

    @SerializedName("lunch")
    private String lunch;

    @SerializedName("notes")
    private String notes;

    @SerializedName("lateafternoontea")
    private String lateAfternoonTea;

    public MealEntity() {

    }

    public String getBreakFast() {
        return breakFast;
    }

    public String getMorningTea() {
        return morningTea;
    }

    public String getAfternoonTea() {
        return afternoonTea;
    }

    public String getLunch() {
        return lunch;
    }

    public String getNotes() {
        return notes;
    }

    public String getLateAfternoonTea() {
        return lateAfternoonTea;
    }
}
