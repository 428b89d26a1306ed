/*
 * Drives the post detail screen. It loads a post with its comments, adds or deletes a comment, and
 * likes a post, and reports each result to an IPostDetailView. Each request reads the user id and
 * token from preferences and the centre id from ConfigUtilities, and the two comment calls share
 * the body built by comment(). Callbacks check that a view is still attached before they use it,
 * because a reply can arrive after the view detaches. Posting a comment chains into getPostById,
 * so the reloaded post, not the comment reply, ends the loading state.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.LikePostCallBack;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PostDetailViewModel extends AbstractViewModel<IPostDetailView> {

    /**
     * Loads the post and hands the view the post followed by its comments, or null when it was not
     * found or the call failed.
     */
    void getPostById(String postId) {
        // If a preference is missing it falls back to an empty string, and that empty string is
        // sent as is.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
                .getPostById(userId, token, ConfigUtilities.CENTRE_ID, postId)
                .enqueue(new BaseCallBack<MediaEntity>() {
                    @Override
                    public void onResponse(Call<MediaEntity> call, Response<MediaEntity> response) {
                        if (getView() == null) return;
                        // getPostById never calls showLoading itself, but it still dismisses
                        // loading here. This ends the loading that postComment opened when that
                        // call chains into the reload.
                        getView().dismissLoading();
                        MediaEntity post = response.body();
                        if (post == null) {
                            getView().showDetails(null);
                            return;
                        }
                        // The post goes first, at index 0, and its comments follow in the order
                        // they came. For example, a post with two comments gives a three-entry
                        // list.
                        List<BaseEntity> entities = new ArrayList<>();
                        entities.add(post);
                        // A null comment list gives a one-entry list that holds only the post.
                        if (post.getAllComments() != null) {
                            entities.addAll(post.getAllComments());
                        }
                        getView().showDetails(entities);
                    }

                    @Override
                    public void onFailure(Call<MediaEntity> call, Throwable t) {
                        if (getView() == null) return;
                        getView().dismissLoading();
                        getView().showDetails(null);
                    }
                });
    }

    /**
     * Sends {"comments": {UserId, Token, PostId, Comment, CentreId}}, then reloads the post so the
     * new comment shows.
     */
    void postComment(String comment, final String postId) {
        // This call needs an attached view, because getView() is used here without a null check.
        getView().showLoading();
        JsonObject data = comment(postId);
        // getAsJsonObject returns the nested object that data holds, so the Comment property ends
        // up in the body that is sent.
        data.getAsJsonObject("comments").addProperty("Comment", comment);
        new DataApi().getInterface()
                .postComment(data)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (getView() == null) return;
                        // Any reply reloads the post, whatever its result. Loading stays up until
                        // the reload answers.
                        getPostById(postId);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        if (getView() == null) return;
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Sends {"comments": {UserId, Token, PostId, Id, CentreId}}. Success is reported only when the
     * result is "comment_deleted".
     */
    void deleteComment(String commentId, String postId) {
        // A delete shows no loading, and the view learns the outcome only through
        // showDeleteResult.
        JsonObject data = comment(postId);
        data.getAsJsonObject("comments").addProperty("Id", commentId);
        new DataApi().getInterface()
                .deleteComment(data)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (getView() == null) return;
                        // A missing body, or any result other than "comment_deleted", reports
                        // false.
                        getView().showDeleteResult(response.body() != null
                                && "comment_deleted".equals(response.body().getResult()));
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showDeleteResult(false);
                    }
                });
    }

    void likePost(MediaEntity post, int position) {
        getView().showLoading();
        // The position goes through ApiUtility and comes back with the updated entity, so the view
        // can refresh just that row.
        ApiUtility.likePost(post, position, new LikePostCallBack() {
            @Override
            public void onPostLiked(MediaEntity mediaEntity, int position) {
                if (getView() == null) return;
                getView().notifyItemChanged(mediaEntity, position);
                getView().dismissLoading();
            }
        });
    }

    /**
     * The body both comment calls send: {"comments": {UserId, Token, PostId, CentreId}}.
     */
    private JsonObject comment(String postId) {
        // Each call builds a new object, so each caller can add its own field without affecting
        // the other call's body.
        JsonObject comment = new JsonObject();
        comment.addProperty("UserId", CustomPreferences.getPreferences("pref_user_id", ""));
        comment.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        comment.addProperty("PostId", postId);
        comment.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        JsonObject data = new JsonObject();
        data.add("comments", comment);
        return data;
    }
}
