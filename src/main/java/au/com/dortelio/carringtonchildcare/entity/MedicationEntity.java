/*
 * Models a medication record parsed by Gson: the medication name, child and parent references, a
 * parent signature, a completion flag, and two lists of Administered entries, one under
 * "medicationadministered" and one under "tobeadministered". Apart from the administered list,
 * which has a setter, the outer fields are read-only and filled from JSON. Each Administered entry
 * holds the method, time, dosage, date-time, staff and witness details with their signatures, all
 * as strings with plain getters and setters.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MedicationEntity extends BaseEntity {


    @SerializedName("medicationname")
    private String medicationName;

    @SerializedName("lastadministered")
    private String lastAdministered;

    /**
     * The field name medicationAdmin differs from both its key and its accessors,
     * getMedicationAdministered and setMedicationAdministered; only the key matters to Gson.
     */
    @SerializedName("medicationadministered")
    private List<Administered> medicationAdmin;

    /**
     * This list has the same element type as the administered list but is read-only, and an absent
     * key leaves it null.
     */
    @SerializedName("tobeadministered")
    private List<Administered> tobeAdministered;

    @SerializedName("mediaurl")
    private String mediaUrl;

    @SerializedName("childid")
    private String childId;

    @SerializedName("parentid")
    private String parentId;

    @SerializedName("parentsignature")
    private String parentSignature;

    /**
     * completed, child and parent are unannotated, so Gson uses their field names as keys, and
     * completed defaults to false when its key is absent.
     */
    private boolean completed;


    private String child;

    private String parent;

    public String getChildId() {
        return childId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentSignature() {
        return parentSignature;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getLastAdministered() {
        return lastAdministered;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public List<Administered> getTobeAdministered() {
        return tobeAdministered;
    }

    public String getChild() {
        return child;
    }

    public String getParent() {
        return parent;
    }

    public List<Administered> getMedicationAdministered() {
        return medicationAdmin;
    }

    /**
     * This replaces the list reference outright rather than copying or appending, so later edits
     * to the passed list are visible through getMedicationAdministered.
     */
    public void setMedicationAdministered(List<Administered> administeredList) {
        this.medicationAdmin = administeredList;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Administered is a non-static inner class, so creating one with new in code needs an
     * enclosing MedicationEntity instance, written as outer.new Administered().
     */
    public class Administered implements Serializable {

        @SerializedName("method")
        private String method;

        @SerializedName("time")
        private String time;

        @SerializedName("dosage")
        private String dosage;

        @SerializedName("staffid")
        private String staffId;

        /**
         * dateTime and time are separate plain strings; nothing here derives one from the other or
         * checks their format.
         */
        @SerializedName("datetime")
        private String dateTime;

        @SerializedName("staffname")
        private String staffName;

        @SerializedName("staffsignature")
        private String staffSignature;

        @SerializedName("witness")
        private String witness;

        @SerializedName("witnesssignature")
        private String witnessSignature;

        /**
         * This is an explicit no-argument constructor, and every field starts null until it is set
         * or parsed.
         */
        public Administered() {

        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffSignature() {
            return staffSignature;
        }

        public void setStaffSignature(String staffSignature) {
            this.staffSignature = staffSignature;
        }

        public String getWitness() {
            return witness;
        }

        public void setWitness(String witness) {
            this.witness = witness;
        }

        public String getWitnessSignature() {
            return witnessSignature;
        }

        public void setWitnessSignature(String witnessSignature) {
            this.witnessSignature = witnessSignature;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }

}
