/*
 * Issues the home screen's backend requests and hands each result to the IHomeView returned by
 * getView(): a timeline page, a like, the room filter list, a delete and a pin. User id and token
 * are read from CustomPreferences on each call, with empty strings as defaults, and sent with the
 * request. Every asynchronous callback checks getView() for null first, so a reply that arrives
 * after the view is gone is dropped. likePost and pinPost show the loading indicator before their
 * request, and their callbacks dismiss it; getRooms only dismisses it.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.NonNull;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.LikePostCallBack;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeViewModel extends AbstractViewModel<IHomeView> {

    /**
     * Fetches up to 20 timeline posts after the first skip ones, by filter. The isLoadMore flag is
     * passed back unchanged to the view with either outcome, so the view knows which request the
     * data answers.
     */
    void getTimeLines(String filter, boolean isLoadMore, int skip) {
        // Credentials are read again on every call; if none are stored, the empty defaults are
        // still sent.
        String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");
        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");
        new DataApi().getInterface()
                .getTimeLine(userId, token, "5a7d3638224791b790633068", filter,
                        20, skip)
                .enqueue(new BaseCallBack<List<MediaEntity>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<MediaEntity>> call,
                            @NonNull Response<List<MediaEntity>> response) {
                        // The view can detach while the request is in flight; returning here drops
                        // the result instead of calling a missing view.
                        if (getView() == null) return;
                        // body() is null for an unsuccessful HTTP response, so showTimeLines must
                        // accept null data.
                        getView().showTimeLines(response.body(), isLoadMore);
                    }

                    @Override
                    public void onFailure(Call<List<MediaEntity>> call,
                            Throwable t) {
                        if (getView() == null) return;
                        // A network failure reaches the view as null data, the same as a bodyless
                        // response, so the view cannot tell the two apart.
                        getView().showTimeLines(null, isLoadMore);
                    }
                });
    }

    void likePost(MediaEntity mediaEntity, int position) {
        // This line runs synchronously, so a view must be attached when likePost is called; only
        // the callback guards against detachment.
        getView().showLoading();
        ApiUtility.likePost(mediaEntity, position, new LikePostCallBack() {
            @Override
            public void onPostLiked(MediaEntity mediaEntity, int position) {
                if (getView() == null) return;
                // The row at position is refreshed with the entity that ApiUtility hands back, and
                // then the loader is hidden.
                getView().notifyItemChanged(mediaEntity, position);
                getView().dismissLoading();
            }
        });
    }

    void getRooms() {
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {

            @Override public void onResponse(Call<List<RoomEntity>> call,
                                             Response<List<RoomEntity>> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                List<RoomEntity> roomEntities = response.body();

                // A null body becomes an empty list, so the All entry is still offered.
                if (roomEntities == null) {
                    roomEntities = new ArrayList<>();
                }
                // An All entry with id "-" is appended after the server's rooms; for example,
                // rooms A and B become A, B, All.
                RoomEntity entity = new RoomEntity();
                entity.setRoomName("All");
                entity.setId("-");
                roomEntities.add(entity);
                getView().displayFilter(roomEntities);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                // BaseCallBack's own failure handling runs first; then the loader is hidden and no
                // filter list is shown.
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });
    }

    void deletePost(MediaEntity media) {
        String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");
        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        // The request body has the shape {"posts": {UserId, Token, Id, CentreId}}.
        JsonObject post = new JsonObject();
        post.addProperty("UserId", userId);
        post.addProperty("Token", token);
        post.addProperty("Id", media.getId());
        post.addProperty("CentreId", "5a7d3638224791b790633068");
        JsonObject data = new JsonObject();
        data.add("posts", post);
        new DataApi().getInterface()
                .deleteMedia(data)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override public void onResponse(Call<BaseEntity> call,
                                                     Response<BaseEntity> response) {
                        if (getView() == null) return;
                        // Success is reported only when a body exists and its result equals
                        // post_deleted; any other result or a missing body gives false. Network
                        // failures go only to BaseCallBack's onFailure, so in that case the view
                        // gets no delete result.
                        getView().showDeleteResult(
                                response.body() != null && response.body()
                                        .getResult().equals("post_deleted"));
                    }
                });
    }

    void pinPost(MediaEntity media) {
        getView().showLoading();

        String userId = CustomPreferences.getPreferences(
                "pref_user_id", "");
        String token = CustomPreferences.getPreferences(
                "pref_user_tkn", "");

        JsonObject post = new JsonObject();
        post.addProperty("UserId", userId);
        post.addProperty("Token", token);
        post.addProperty("Id", media.getId());
        // The flag is inverted from the local entity, so a pinned post is sent Pinned false and
        // gets unpinned; media itself is not changed here.
        post.addProperty("Pinned", !media.isPinned());
        post.addProperty("CentreId", "5a7d3638224791b790633068");
        JsonObject data = new JsonObject();
        data.add("posts", post);
        new DataApi().getInterface()
                .pinPost(data)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override public void onResponse(Call<BaseEntity> call,
                                                     Response<BaseEntity> response) {
                        if (getView() == null) return;
                        // The loader is dismissed before the body check, so it is hidden even for
                        // error responses.
                        getView().dismissLoading();
                        // error responses come without a body
                        if (response.body() == null) return;
                        // The raw result string is passed on as is, and the view interprets it.
                        getView().showPinResult(response.body().getResult());
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        super.onFailure(call, t);
                        if (getView() == null) return;
                        getView().dismissLoading();
                    }
                });
    }
}
