/*
 * Holds one incident report that Gson maps to and from JSON through the @SerializedName key on
 * each field. Most fields read a capitalised key and also accept a lowercase alternate on input,
 * but output uses only the value name, so a record parsed from lowercase keys is written back
 * under different names. Nearly every field has a plain setter and getter that store or return the
 * reference as given, with no checks or defaults. staffName and dateAdded have getters only, so
 * outside this class only parsing fills them. Absent keys leave the strings, the list and the date
 * objects null and the two booleans false.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InjuryEntity extends BaseEntity {
    /**
     * Gson reads either "StaffId" or "staffid" into this field but writes only "StaffId"; if a
     * payload carries both keys, the one read last overwrites the other.
     */
    @SerializedName(alternate = "staffid", value = "StaffId")
    private String staffId;
    /**
     * This field maps only to "Token" and has no alternate, so under Gson's case-sensitive
     * matching a lowercase "token" key is ignored and the field stays null.
     */
    @SerializedName("Token")
    private String token;
    @SerializedName(alternate = "mediaurl", value = "MediaUrl")
    private String mediaUrl;
    /**
     * Like Token, only the exact key "CentreId" matches here, so the lowercase "centreid" used by
     * MediaEntity and NotificationEntity would not fill this field.
     */
    @SerializedName("CentreId")
    private String centreId;
    @SerializedName(alternate = "centre", value = "Centre")
    private String centre;
    /**
     * This is a primitive, so an absent key yields false rather than null, and this field alone
     * cannot tell "not answered" apart from "no".
     */
    @SerializedName(alternate = "medicalattention", value = "MedicalAttention")
    private boolean medicalAttention;
    /**
     * The field name, the output key "EmergencyServicesAttend" and the input alternate
     * "emergencyservices" all differ, and the same false default applies when none is present.
     */
    @SerializedName(alternate = "emergencyservices", value = "EmergencyServicesAttend")
    private boolean emergencyServicesAttend;
    /**
     * This field has only a lowercase key and no setter, so the name arrives from parsed JSON and
     * is written back as "staffname", unlike the capitalised keys around it.
     */
    @SerializedName("staffname")
    private String staffName;
    @SerializedName(alternate = "actiontakendetails", value = "ActionTakenDetails")
    private String actionTakenDetails;
    @SerializedName(alternate = "actiontaken", value = "ActionTaken")
    private String actionTaken;
    /**
     * Either "IncidentType" or the differently named alternate "incidentacknowledge" fills this
     * field, so renaming either key changes which payloads set it.
     */
    @SerializedName(alternate = "incidentacknowledge", value = "IncidentType")
    private String incidentType;
    @SerializedName(alternate = "childid", value = "ChildId")
    private String childId;
    @SerializedName(alternate = "child", value = "Child")
    private String child;
    @SerializedName(alternate = "incidentdate", value = "IncidentDate")
    private String incidentDate;
    @SerializedName(alternate = "location", value = "Location")
    private String location;
    @SerializedName(alternate = "generalactivity", value = "GeneralActivity")
    private String generalActivity;
    @SerializedName(alternate = "injurytrauma", value = "InjuryTrauma")
    private String injuryTrauma;
    @SerializedName(alternate = "illness", value = "Illness")
    private String illness;
    @SerializedName(alternate = "missing", value = "Missing")
    private String missing;
    @SerializedName(alternate = "takenorremoved", value = "TakenOrRemoved")
    private String takenOrRemoved;
    /**
     * This is a JSON array of strings. An absent key leaves null rather than an empty list, so
     * callers iterating it must check for null first.
     */
    @SerializedName(alternate = "affected", value = "Affected")
    private List<String> affected;
    @SerializedName(alternate = "stepstaken", value = "StepsTaken")
    private String stepsTaken;
    @SerializedName(alternate = "parentnotified", value = "ParentNotified")
    private String parentNotified;
    /**
     * This and the other date-time fields below are kept as raw text with no parsing or format
     * check, so whatever format arrives is passed through unchanged.
     */
    @SerializedName(alternate = "parentnotifieddatetime", value = "ParentNotifiedDateTime")
    private String parentNotifiedDateTime;
    /**
     * Input matches "DirectorNotified" or "directorynotified" exactly as spelled, and any other
     * spelling of the key leaves this field null.
     */
    @SerializedName(alternate = "directorynotified", value = "DirectorNotified")
    private String directorNotified;
    @SerializedName(alternate = "directorynotifieddatetime", value = "DirectorNotifiedDateTime")
    private String directorNotifiedDateTime;
    @SerializedName(alternate = "otheragency", value = "OtherAgency")
    private String otherAgency;
    @SerializedName(alternate = "otheragencydatetime", value = "OtherAgencyDateTime")
    private String otherAgencyDateTime;
    @SerializedName(alternate = "regulatoryauthority", value = "RegulatoryAuthority")
    private String regulatoryAuthority;
    @SerializedName(alternate = "regulatoryauthoritydatetime", value = "RegulatoryAuthorityDateTime")
    private String regulatoryAuthorityDateTime;
    @SerializedName(alternate = "additionalnotes", value = "AdditionalNotes")
    private String additionalNotes;
    /**
     * The witness name and signature alternates are matched letter for letter, so only
     * "witnesssname" and "witnessssignature", or the capitalised value names, fill these two
     * fields.
     */
    @SerializedName(alternate = "witnesssname", value = "WitnessName")
    private String witnessName;
    @SerializedName(alternate = "witnessssignature", value = "WitnessSignature")
    private String witnessSignature;
    /**
     * An incoming "staffsignature" key is read into personCompletingSignature, while output always
     * uses "PersonCompletingSignature".
     */
    @SerializedName(alternate = "staffsignature", value = "PersonCompletingSignature")
    private String personCompletingSignature;
    @SerializedName(alternate = "parentname", value = "ParentName")
    private String parentName;
    @SerializedName(alternate = "parentsignature", value = "ParentSignature")
    private String parentSignature;
    @SerializedName("parentdate")
    private DateEntity parentDate;
    /**
     * There is no setter for this field, so dateAdded gets a value only from the "dateadded" key
     * of parsed JSON.
     */
    @SerializedName("dateadded")
    private DateEntity dateAdded;
    /**
     * The draft flag is kept as a String here, whereas MediaEntity maps draft to a boolean. Gson's
     * string handling reads a JSON true or false here as its text.
     */
    @SerializedName("draft")
    private String draft;

    /**
     * Gson reads and writes the fields directly, not through these accessors. Renaming a getter or
     * setter therefore leaves the JSON unchanged, and since every field here is annotated,
     * renaming a field does not change it either.
     */
    public void setMedicalAttention(boolean medicalAttention) {
        this.medicalAttention = medicalAttention;
    }

    public void setEmergencyServicesAttend(boolean emergencyServicesAttend) {
        this.emergencyServicesAttend = emergencyServicesAttend;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * Like every setter here, this one does no validation, so null or empty strings are stored
     * exactly as given.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setIncidentDate(String incidentDate) {
        this.incidentDate = incidentDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setGeneralActivity(String generalActivity) {
        this.generalActivity = generalActivity;
    }

    public void setInjuryTrauma(String injuryTrauma) {
        this.injuryTrauma = injuryTrauma;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setMissing(String missing) {
        this.missing = missing;
    }

    public void setTakenOrRemoved(String takenOrRemoved) {
        this.takenOrRemoved = takenOrRemoved;
    }

    /**
     * This stores the caller's list itself rather than a copy, so later changes to that list show
     * through getAffected. Passing null clears the field, and by default Gson then leaves the key
     * out of its output.
     */
    public void setAffected(List<String> affected) {
        this.affected = affected;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public void setActionTakenDetails(String actionTakenDetails) {
        this.actionTakenDetails = actionTakenDetails;
    }

    public void setStepsTaken(String stepsTaken) {
        this.stepsTaken = stepsTaken;
    }

    public void setParentNotified(String parentNotified) {
        this.parentNotified = parentNotified;
    }

    public void setParentNotifiedDateTime(String parentNotifiedDateTime) {
        this.parentNotifiedDateTime = parentNotifiedDateTime;
    }

    public void setDirectorNotified(String directorNotified) {
        this.directorNotified = directorNotified;
    }

    public void setDirectorNotifiedDateTime(String directorNotifiedDateTime) {
        this.directorNotifiedDateTime = directorNotifiedDateTime;
    }

    public void setOtherAgency(String otherAgency) {
        this.otherAgency = otherAgency;
    }

    public void setOtherAgencyDateTime(String otherAgencyDateTime) {
        this.otherAgencyDateTime = otherAgencyDateTime;
    }

    public void setRegulatoryAuthority(String regulatoryAuthority) {
        this.regulatoryAuthority = regulatoryAuthority;
    }

    public void setRegulatoryAuthorityDateTime(String regulatoryAuthorityDateTime) {
        this.regulatoryAuthorityDateTime = regulatoryAuthorityDateTime;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public void setWitnessName(String witnessName) {
        this.witnessName = witnessName;
    }

    public void setWitnessSignature(String witnessSignature) {
        this.witnessSignature = witnessSignature;
    }

    public void setPersonCompletingSignature(String personCompletingSignature) {
        this.personCompletingSignature = personCompletingSignature;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setCentreId(String centreId) {
        this.centreId = centreId;
    }

    public void setCentre(String centre) {
        this.centre = centre;
    }

    public String getCentreId() {
        return centreId;
    }

    public String getCentre() {
        return centre;
    }

    public boolean isMedicalAttention() {
        return medicalAttention;
    }

    public boolean isEmergencyServicesAttend() {
        return emergencyServicesAttend;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getToken() {
        return token;
    }

    public String getChildId() {
        return childId;
    }

    public String getChild() {
        return child;
    }

    public String getIncidentDate() {
        return incidentDate;
    }

    public String getLocation() {
        return location;
    }

    public String getGeneralActivity() {
        return generalActivity;
    }

    public String getInjuryTrauma() {
        return injuryTrauma;
    }

    public String getIllness() {
        return illness;
    }

    public String getMissing() {
        return missing;
    }

    public String getTakenOrRemoved() {
        return takenOrRemoved;
    }

    public List<String> getAffected() {
        return affected;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public String getActionTakenDetails() {
        return actionTakenDetails;
    }

    public String getStepsTaken() {
        return stepsTaken;
    }

    public String getParentNotified() {
        return parentNotified;
    }

    public String getParentNotifiedDateTime() {
        return parentNotifiedDateTime;
    }

    public String getDirectorNotified() {
        return directorNotified;
    }

    public String getDirectorNotifiedDateTime() {
        return directorNotifiedDateTime;
    }

    public String getOtherAgency() {
        return otherAgency;
    }

    public String getOtherAgencyDateTime() {
        return otherAgencyDateTime;
    }

    public String getRegulatoryAuthority() {
        return regulatoryAuthority;
    }

    public String getRegulatoryAuthorityDateTime() {
        return regulatoryAuthorityDateTime;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public String getWitnessName() {
        return witnessName;
    }

    public String getWitnessSignature() {
        return witnessSignature;
    }

    public String getPersonCompletingSignature() {
        return personCompletingSignature;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getParentSignature() {
        return parentSignature;
    }

    public void setParentSignature(String parentSignature) {
        this.parentSignature = parentSignature;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(String incidentType) {
        this.incidentType = incidentType;
    }

    public DateEntity getParentDate() {
        return parentDate;
    }

    public void setParentDate(DateEntity parentDate) {
        this.parentDate = parentDate;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
