/*
 * Carries one wait-list enquiry: the centre, the parent's contact details and relationship, up to
 * two children with name, gender, age and days, and free-text additional information. Every field
 * is a String mapped by Gson to a capitalised key such as "ParentFirstname", and each has a plain
 * getter and setter with no checks. It implements Serializable, so a filled-in form can be passed
 * whole through Java serialization, for instance in an Android Intent or Bundle.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WaitListEntity implements Serializable {
    /**
     * Gson matches keys case-sensitively, so these capitalised names must match the JSON exactly;
     * a lowercase "centre" key would not fill this field.
     */
    @SerializedName("Centre")
    private String centre;
    @SerializedName("CentreId")
    private String centreId;
    @SerializedName("ParentFirstname")
    private String parentFirstName;
    @SerializedName("ParentSurname")
    private String parentSurName;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    @SerializedName("Relationship")
    private String relationship;
    /**
     * This is the first child's block; the Child2 fields repeat the same five keys for a second
     * child.
     */
    @SerializedName("Child1Firstname")
    private String child1FirstName;
    @SerializedName("Child1Surname")
    private String child1SurName;
    @SerializedName("Child1Gender")
    private String child1Gender;
    /**
     * Age and days stay as raw strings; nothing here parses or validates them.
     */
    @SerializedName("Child1Age")
    private String child1Age;
    @SerializedName("Child1Days")
    private String child1Days;

    @SerializedName("Child2Firstname")
    private String child2FirstName;
    @SerializedName("Child2Surname")
    private String child2SurName;
    @SerializedName("Child2Gender")
    private String child2Gender;
    @SerializedName("Child2Age")
    private String child2Age;
    @SerializedName("Child2Days")
    private String child2Days;

    /**
     * Free text mapped to the "AdditionalInformation" key.
     */
    @SerializedName("AdditionalInformation")
    private String additionalInformation;

    public String getCentre() {
        return centre;
    }

    /**
     * Setters assign the value as given, with no trimming or checks.
     */
    public void setCentre(String centre) {
        this.centre = centre;
    }

    public String getCentreId() {
        return centreId;
    }

    public void setCentreId(String centreId) {
        this.centreId = centreId;
    }

    public String getParentFirstName() {
        return parentFirstName;
    }

    public void setParentFirstName(String parentFirstName) {
        this.parentFirstName = parentFirstName;
    }

    public String getParentSurName() {
        return parentSurName;
    }

    public void setParentSurName(String parentSurName) {
        this.parentSurName = parentSurName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getChild1FirstName() {
        return child1FirstName;
    }

    public void setChild1FirstName(String child1FirstName) {
        this.child1FirstName = child1FirstName;
    }

    public String getChild1SurName() {
        return child1SurName;
    }

    public void setChild1SurName(String child1SurName) {
        this.child1SurName = child1SurName;
    }

    public String getChild1Gender() {
        return child1Gender;
    }

    public void setChild1Gender(String child1Gender) {
        this.child1Gender = child1Gender;
    }

    public String getChild1Age() {
        return child1Age;
    }

    public void setChild1Age(String child1Age) {
        this.child1Age = child1Age;
    }

    public String getChild1Days() {
        return child1Days;
    }

    public void setChild1Days(String child1Days) {
        this.child1Days = child1Days;
    }

    public String getChild2FirstName() {
        return child2FirstName;
    }

    public void setChild2FirstName(String child2FirstName) {
        this.child2FirstName = child2FirstName;
    }

    public String getChild2SurName() {
        return child2SurName;
    }

    public void setChild2SurName(String child2SurName) {
        this.child2SurName = child2SurName;
    }

    public String getChild2Gender() {
        return child2Gender;
    }

    public void setChild2Gender(String child2Gender) {
        this.child2Gender = child2Gender;
    }

    public String getChild2Age() {
        return child2Age;
    }

    public void setChild2Age(String child2Age) {
        this.child2Age = child2Age;
    }

    public String getChild2Days() {
        return child2Days;
    }

    public void setChild2Days(String child2Days) {
        this.child2Days = child2Days;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }
}
