/*
 * Describes one media post as Gson parses it: the media URL and type, the centre and poster, the
 * children it concerns, like and comment counts, the comment list, and many string lists, several
 * of which are paired with a parallel list of ids. Fields with @SerializedName use the given
 * lowercase key, and the rest use their own field names under Gson's default naming. Most values
 * have getters only and so come from parsed JSON. name, data, thumbnail, mediaUrl, mediaType,
 * post, likes, comments, date and isSelected can also be set in code. Absent list keys leave null,
 * not empty lists.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaEntity extends BaseEntity {
    @SerializedName("mediaurl")
    private String mediaUrl;
    /**
     * Unannotated fields such as name, data and thumbnail take their Java names as JSON keys, so
     * renaming one of these fields changes the JSON it reads and writes.
     */
    private String name;
    private String data;
    private String thumbnail;
    private String post;
    private String centre;
    private String username;
    private String children;
    @SerializedName("centreid")
    private String centreId;
    @SerializedName("mediatype")
    private String mediaType;
    @SerializedName("childrenid")
    private List<String> childrenIds;
    /**
     * The key is "privatepost" while the field and getter use isPrivate. Because the field is a
     * primitive, an absent key reads as false.
     */
    @SerializedName("privatepost")
    private boolean isPrivate;
    @SerializedName("userid")
    private String userId;
    @SerializedName("isparent")
    private boolean isParent;
    /**
     * totalLikes is separate from likes below. totalLikes comes only from the "total_likes" key
     * and has no setter, while likes is read from "likes" and can be changed through setLikes, so
     * the two can hold different numbers.
     */
    @SerializedName("total_likes")
    private int totalLikes;

    @SerializedName("dateadded")
    private DateEntity dateAdded;
    private int likes;
    private int comments;
    @SerializedName("learningoutcomes")
    private List<String> outcomes;
    /**
     * outcomeIds pairs by name with outcomes, but nothing here checks that the two lists share
     * length or order, so code that walks them together must handle a mismatch. The same holds for
     * nqs with nqsId, theorists with theoristsId, devMilestones with devMilestonesId, and
     * mtopOutcomes with mtopOutcomesId.
     */
    @SerializedName("learningoutcomesid")
    private List<String> outcomeIds;

    /**
     * These are full comment objects, separate from the int comments count below. The count is not
     * derived from this list's size, so the two can disagree.
     */
    @SerializedName("allcomments")
    private List<CommentEntity> allComments;
    private boolean pinned;
    private String portfolio;

    @SerializedName("aboriginalway")
    private List<String> aboriginalWay;
    private boolean draft;
    /**
     * This unannotated long is read and written under the key "date". It is set through setDate,
     * but its getter is private, so code outside this class cannot read it back through an
     * accessor.
     */
    private long date;
    /**
     * This field is serialized under its own name like the other unannotated fields, so a value
     * set through setSelected is written out with the post.
     */
    private boolean isSelected;
    private List<String> nqs;
    @SerializedName("nqsid")
    private List<String> nqsId;
    @SerializedName("sevenpillars")
    private List<String> sevenPillars;
    @SerializedName("koolkidz")
    private List<String> koolkidz;
    /**
     * A nested Program object from ProgramEntity, parsed from the "program" key and null when that
     * key is absent.
     */
    private ProgramEntity.Program program;
    private String observation;
    private String evaluation;
    private String title;
    /**
     * obDate, obStart and obEnd are kept as raw strings with no parsing, so their format is
     * whatever the JSON carries.
     */
    @SerializedName("obdate")
    private String obDate;
    @SerializedName("obstart")
    private String obStart;
    @SerializedName("obend")
    private String obEnd;
    @SerializedName("wheretonext")
    private String whereToNext;
    /**
     * The field is principles but the key is "principlespractice".
     */
    @SerializedName("principlespractice")
    private List<String> principles;
    @SerializedName("theorists")
    private List<String> theorists;
    @SerializedName("theoristsid")
    private List<String> theoristsId;
    @SerializedName("devmilestones")
    private List<String> devMilestones;
    @SerializedName("devmilestonesid")
    private List<String> devMilestonesId;
    @SerializedName("kindyoutcomes")
    private List<String> kindyOutcomes;
    @SerializedName("mtopoutcomes")
    private List<String> mtopOutcomes;
    @SerializedName("mtopoutcomesid")
    private List<String> mtopOutcomesId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPost() {
        return post;
    }

    public String getCentre() {
        return centre;
    }

    public String getUsername() {
        return username;
    }

    public String getChildren() {
        return children;
    }

    public String getCentreId() {
        return centreId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public List<String> getChildrenIds() {
        return childrenIds;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isParent() {
        return isParent;
    }

    public DateEntity getDateAdded() {
        return dateAdded;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getLikes() {
        return likes;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    /**
     * This changes only likes; totalLikes keeps its parsed value.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public List<String> getOutcomes() {
        return outcomes;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPortfolio() {
        return portfolio;
    }

    public List<CommentEntity> getAllComments() {
        return allComments;
    }

    public boolean isPinned() {
        return pinned;
    }

    public List<String> getAboriginalWay() {
        return aboriginalWay;
    }

    public boolean isDraft() {
        return draft;
    }

    public List<String> getOutcomeIds() {
        return outcomeIds;
    }

    public List<String> getNqs() {
        return nqs;
    }

    public List<String> getNqsId() {
        return nqsId;
    }

    public List<String> getKoolkidz() {
        return koolkidz;
    }

    public ProgramEntity.Program getProgram() {
        return program;
    }

    public String getObservation() {
        return observation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getTitle() {
        return title;
    }

    public String getObDate() {
        return obDate;
    }

    public String getObStart() {
        return obStart;
    }

    public String getObEnd() {
        return obEnd;
    }

    public String getWhereToNext() {
        return whereToNext;
    }

    public List<String> getPrinciples() {
        return principles;
    }

    public List<String> getTheorists() {
        return theorists;
    }

    public List<String> getDevMilestones() {
        return devMilestones;
    }

    public List<String> getTheoristsId() {
        return theoristsId;
    }

    public List<String> getDevMilestonesId() {
        return devMilestonesId;
    }

    public List<String> getSevenPillars() {
        return sevenPillars;
    }

    public List<String> getKindyOutcomes() {
        return kindyOutcomes;
    }

    public List<String> getMtopOutcomes() {
        return mtopOutcomes;
    }

    public List<String> getMtopOutcomesId() {
        return mtopOutcomesId;
    }
}
