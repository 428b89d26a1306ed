/*
 * Describes a room in a centre, either filled by Gson from JSON or built in code with an id and a
 * name. It also carries an isChecked flag that callers set.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class RoomEntity extends BaseEntity {
  @SerializedName("roomname")
  private String roomName;
  @SerializedName("centreid")
  private String centreId;
  private String centre;
  private String picture;

  /**
   * Not transient, so Gson includes it when serialising, unlike ReportEntity's transient flags.
   */
  private boolean isChecked;

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  public String getRoomName() {
    return roomName;
  }

  public String getCentreId() {
    return centreId;
  }

  public String getCentre() {
    return centre;
  }

  public String getPicture() {
    return picture;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

  public RoomEntity(String id,
                    String name) {
    // setId is inherited from BaseEntity, so the id is stored in the base class rather than in a
    // field declared here.
    setId(id);
    this.roomName = name;
  }

  public RoomEntity() {
  }
}
