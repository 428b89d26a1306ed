/*
 * Model for one comment on a post, linked to the post by postId (key "postid") and to its author
 * by userId, username and userType, along with the centre it belongs to. The timestamp comes from
 * "createddate" as a DateEntity. Only likes is mutable, so the like count can be updated locally.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

public class CommentEntity extends BaseEntity {

    private String                centre;
    @SerializedName("centreid")
    private String                centreId;
    private String                comment;
    /**
     * When the key is absent from the JSON, likes stays 0.
     */
    private int                   likes;
    @SerializedName("userid")
    private String                userId;
    private String                username;
    @SerializedName("usertype")
    private String                userType;
    @SerializedName("postid")
    private String                postId;
    @SerializedName("createddate")
    private BaseEntity.DateEntity dateAdded;

    public String getCentre() {
        return centre;
    }

    public String getUsername() {
        return username;
    }

    public String getCentreId() {
        return centreId;
    }

    public String getUserId() {
        return userId;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getComment() {
        return comment;
    }

    public String getPostId() {
        return postId;
    }

    public String getUserType() {
        return userType;
    }

    public BaseEntity.DateEntity getDateAdded() {
        return dateAdded;
    }

}
