/*
 * Carries one likes-dialog row as an id, user name, user type and info text. It implements
 * Parcelable so rows can travel in a Bundle or Intent. The id lives in BaseEntity and is read and
 * written through getId and setId.
 */
package au.com.dortelio.carringtonchildcare.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a post's likes dialog: a user who liked it, or one of its learning outcomes.
 */
public class HomePopupEntity extends BaseEntity implements Parcelable {
    private String username;
    private String userType;
    private String info;

    public HomePopupEntity(String id, String username, String userType, String info) {
        setId(id);
        this.username = username;
        this.userType = userType;
        this.info = info;
    }

    protected HomePopupEntity(Parcel in) {
        // Java evaluates the arguments left to right, so the four strings are read in the order
        // writeToParcel writes them: id, username, userType, info.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<HomePopupEntity> CREATOR = new Creator<HomePopupEntity>() {
        @Override
        public HomePopupEntity createFromParcel(Parcel in) {
            return new HomePopupEntity(in);
        }

        @Override
        public HomePopupEntity[] newArray(int size) {
            return new HomePopupEntity[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public String getUserType() {
        return userType;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(username);
        dest.writeString(userType);
        dest.writeString(info);
    }
}
