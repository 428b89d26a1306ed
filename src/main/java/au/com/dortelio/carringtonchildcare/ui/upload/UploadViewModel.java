package au.com.dortelio.carringtonchildcare.ui.upload;

import android.os.Bundle;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UploadViewModel extends AbstractViewModel<IUploadView> {

    /**
     * Sends a new post (postId null) or the edit of a post, wrapped in "posts". The learning
     * outcomes go as the strings LearningOutcomeActivity returns. A new post that tags children is
     * pushed to their parents. Success is the result "media_posted" or "media_updated".
     */
    void sendPost(String postId, String caption, String mediaUrl, String mediaType,
                  List<UserEntity> tagged, Bundle outcomes, DiaryEntity program) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        JsonObject post = new JsonObject();
        post.addProperty("UserId", userId);
        post.addProperty("Token", token);
        post.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        post.addProperty("Post", caption);
        JsonArray ids = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (UserEntity child : tagged) {
            ids.add(child.getId());
            names.append(names.length() > 0 ? "," : "").append(child.getName());
        }
        post.add("ChildrenId", ids);
        post.addProperty("Children", names.toString());
        post.addProperty("LearningOutcomesId", outcomes.getString("intent_upload_tagging_learning", ""));
        post.addProperty("NqsId", outcomes.getString("intent_upload_tagging_nqs", ""));
        post.addProperty("TheoristsId", outcomes.getString("intent_upload_tagging_theorists", ""));
        post.addProperty("PrinciplesPractice", outcomes.getString("intent_upload_tagging_principles", ""));
        post.addProperty("DevMilestonesId", outcomes.getString("intent_upload_tagging_milestones", ""));
        post.addProperty("MtopOutcomesId", outcomes.getString("intent_upload_tagging_mtop", ""));
        post.addProperty("KindyOutcomes", outcomes.getString("intent_upload_tagging_qld", ""));
        if (program != null) {
            post.addProperty("ProgramId", program.getId());
            post.addProperty("Program", program.getTitle());
        }
        JsonObject data = new JsonObject();
        data.add("posts", post);
        Call<BaseEntity> call;
        if (postId == null) {
            post.addProperty("MediaUrl", mediaUrl);
            post.addProperty("MediaType", mediaType);
            call = new DataApi().getInterface().postMedia(data);
        } else {
            post.addProperty("Id", postId);
            call = new DataApi().getInterface().updateMedia(data);
        }
        call.enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                String result = response.body() == null ? "" : response.body().getResult();
                if ("media_posted".equals(result) && ids.size() > 0) {
                    pushToParents(ids, caption);
                }
                getView().showPostResult("media_posted".equals(result) || "media_updated".equals(result));
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                if (getView() == null) return;
                getView().dismissLoading();
                getView().showPostResult(false);
            }
        });
    }

    /**
     * Tells the parents of the tagged children about the new post. Nothing is shown either way.
     */
    private void pushToParents(JsonArray childrenIds, String caption) {
        JsonObject push = new JsonObject();
        push.addProperty("UserId", CustomPreferences.getPreferences("pref_user_id", ""));
        push.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        push.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        push.add("ChildrenId", childrenIds);
        push.addProperty("Message", caption);
        JsonObject data = new JsonObject();
        data.add("push", push);
        new DataApi().getInterface().pushMsg(data).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
            }
        });
    }
}
