/*
 * Centre details read by Gson: name, logo, contact details, address parts, opening and closing
 * times, media URL, title, operating info and a uv string. Most getters return their field as
 * stored, while getCentreAddress joins four address parts into one display string.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class InfoEntity extends BaseEntity {

	private String                     name, logo, alias, phone, address, suburb, state, email, uv;
	@SerializedName("postcode")
	private String                     postCode;
	@SerializedName("openingtime")
	private String                     openingTime;
	@SerializedName("closingtime")
	private String                     closingTime;
	@SerializedName("mediaurl")
	private String                     mediaUrl;
    @SerializedName("title")
    private String                     title;

    @SerializedName("operatinginfo")
    private String                     operatingInfo;

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Builds two lines: the address, then suburb, state and postcode separated by spaces. For
	 * example, "A", "B", "C", "D" gives "A\nB C D", and a null part prints as "null".
	 */
	public String getCentreAddress() {
		return String.format(
				Locale.US,
				"%s\n%s %s %s",
				address, suburb, state, postCode
		);
	}

	public String getUv() {
		return uv;
	}

	public String getOpeningTime() {
		return openingTime;
	}

	public String getClosingTime() {
		return closingTime;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

    public String getTitle() {
        return title;
    }

    public String getOperatingInfo() {
        return operatingInfo;
    }
}
