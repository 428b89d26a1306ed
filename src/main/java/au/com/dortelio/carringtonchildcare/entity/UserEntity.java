/*
 * Gson model for a person record shared by users, staff, parents and children. It carries names,
 * login fields, room and centre, child status, and nappy, allergy and medication data, plus nested
 * children and parents. Several fields accept alternate JSON keys so differently shaped responses
 * fill the same object, and unannotated fields bind by their Java name. A few values, such as the
 * checked and room-object flags and nappyTime, are set through setters, and getName builds a
 * display name when none was given.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class UserEntity extends BaseEntity implements Cloneable {
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("middlename")
    private String middlenName;





    @SerializedName("surname")
    private String surname;
    /**
     * Gson writes the value key and also accepts the alternate when reading, so both "staffid" and
     * "StaffId" fill staffId.
     */
    @SerializedName(alternate = "StaffId", value = "staffid")
    private String staffId;
    @SerializedName(alternate = "StaffName", value = "staffname")
    private String staffName;
    @SerializedName("token")
    private String token;
    @SerializedName("email")
    private String email;
    @SerializedName("userid")
    private String userId;
    @SerializedName("username")
    private String username;
    @SerializedName("usertype")
    private String userType;
    @SerializedName("roomid")
    private String roomId;
    /**
     * roomName is read from either "roomname" or "room".
     */
    @SerializedName(alternate = "room", value = "roomname")
    private String roomName;
    @SerializedName("centreid")
    private String centreId;
    @SerializedName("centre")
    private String centre;
    @SerializedName(alternate = "parent", value = "parentname")
    private String parentName;
    /**
     * parentId is also filled from a plain "id" key.
     */
    @SerializedName(alternate = "id", value = "parentid")
    private String parentId;
    @SerializedName("dateadded")
    private DateEntity dateAdded;

    public boolean isInCentre() {
        return isInCentre;
    }

    public List<ReportEntity> getChildren() {
        return children;
    }

    /**
     * Read from "incentre"; false when the key is absent.
     */
    @SerializedName("incentre")
    private boolean isInCentre;
    private DateEntity dob;
    @SerializedName("picture")
    private String picture;

    private String child;
    @SerializedName("childid")
    private String childId;
    @SerializedName(alternate = "Status", value = "status")
    private String status;
    @SerializedName("statusdate")
    private DateEntity statusDate;
    private boolean allergies;
    private String nappy;

    private String nappyTime;
    private String phone;
    private String profile;
    /**
     * Starts false and is changed with setChecked.
     */
    private boolean isChecked = false;
    private boolean nappies;
    private boolean medication;
    @SerializedName("allergiesdescription")
    private String allergiesDescription;
    private String password;
    private String organisation;
    private boolean attending;
    /**
     * Children arrive as ReportEntity items, not UserEntity.
     */
    private List<ReportEntity> children;



    /**
     * False unless setRoomObject(true) is called.
     */
    private boolean isRoomObject;

    /**
     * Optional display name; when null, getName builds one from firstName and surname.
     */
    private String name;

    private String info;

    @SerializedName("nopost")
    private boolean noPost;

    @SerializedName("stafftype")
    private String staffType;

    /**
     * Nested records of this same type, read from "parents".
     */
    private List<UserEntity> parents;

    public List<UserEntity> getParents() {
        return parents;
    }

    public boolean isMedication() {return medication;}

    public UserEntity() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }



    public String getStaffType() {
        return staffType;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public DateEntity getDob() {
        return dob;
    }

    public String getCentreId() {
        return centreId;
    }

    public String getCentre() {
        return centre;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getPicture() {
        return picture;
    }

    public String getMiddlenName() {
        return middlenName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getNappy() {
        return nappy;
    }

    public void setNappy(String nappy) {
        this.nappy = nappy;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getChild() {
        return child;
    }

    public String getChildId() {
        return childId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isAllergies() {
        return allergies;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAttending() {
        return attending;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getNappyTime() {
        return nappyTime;
    }

    public void setNappyTime(String nappyTime) {
        this.nappyTime = nappyTime;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isRoomObject() {
        return isRoomObject;
    }

    public void setRoomObject(boolean roomObject) {
        isRoomObject = roomObject;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        // For example, "Ana" and "Lee" give "Ana Lee", and a null part appears as the text "null".
        if (name == null) return String.format(Locale.US, "%s %s", firstName, surname);
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public boolean isNappies() {
        return nappies;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public DateEntity getStatusDate() {
        return statusDate;
    }

    public String getAllergiesDescription() {
        return allergiesDescription;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrganisation() {
        return organisation;
    }

    public boolean isNoPost() {
        return noPost;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Builds an entry carrying only info; every name field stays null, so getName returns "null
     * null".
     */
    public UserEntity(String info) {
        this.info = info;
    }
}
