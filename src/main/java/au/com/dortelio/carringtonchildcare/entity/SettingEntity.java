/*
 * Holds one settings-style entry: resource ints, name, title, summary, document, URL, notes and
 * room and media data. It is built either in code through the constructors or by Gson from the
 * lowercase keys given in @SerializedName. Because it is Parcelable, the parcel constructor and
 * writeToParcel must read and write the same fields in the same order. isHeaderObject marks an
 * entry that heads a group rather than a normal row.
 */
package au.com.dortelio.carringtonchildcare.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettingEntity extends BaseEntity implements Parcelable {
    private String folder;
    private int res;
    private int res1;
    private String name;
    private String title;
    private String summary;
    private String document;
    private String url;
    private boolean isHeaderObject;
    private String notes;

    @SerializedName("mediaurl")
    private String mediaUrl;
    @SerializedName("roomid")
    private String roomId;

    public String getNotes() {
        return notes;
    }

    /**
     * Builds an entry from one resource id and a name; res1 stays 0 and every string field stays
     * null.
     */
    public SettingEntity(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public SettingEntity(int res, int res1, String name){
        this.res = res;
        this.res1 = res1;
        this.name = name;
    }

    public int getRes1() {
        return res1;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * Reads back exactly the sequence writeToParcel writes: two ints, five strings, a flag byte,
     * then four strings. Adding or reordering a field on one side only shifts every later read
     * onto the wrong value.
     */
    protected SettingEntity(Parcel in) {
        res = in.readInt();
        res1 = in.readInt();
        url = in.readString();
        name = in.readString();
        title = in.readString();
        summary = in.readString();
        document = in.readString();
        // The flag travels as one byte; any nonzero value reads as true.
        isHeaderObject = in.readByte() != 0;
        roomId = in.readString();
        roomName = in.readString();
        notes = in.readString();
        mediaUrl = in.readString();
    }

    public static final Creator<SettingEntity> CREATOR = new Creator<SettingEntity>() {
        @Override
        public SettingEntity createFromParcel(Parcel in) {
            return new SettingEntity(in);
        }

        @Override
        public SettingEntity[] newArray(int size) {
            return new SettingEntity[size];
        }
    };

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDocument() {
        return document;
    }

    public boolean isHeaderObject() {
        return isHeaderObject;
    }

    /**
     * roomName is declared apart from roomId but is parcelled right after it.
     */
    @SerializedName("roomname")
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setHeaderObject(boolean headerObject) {
        isHeaderObject = headerObject;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public SettingEntity(){}

    /**
     * folder is not written, so an entry rebuilt from a parcel has folder null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(res);
        dest.writeInt(res1);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(document);
        dest.writeByte((byte) (isHeaderObject ? 1 : 0));
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(notes);
        dest.writeString(mediaUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
