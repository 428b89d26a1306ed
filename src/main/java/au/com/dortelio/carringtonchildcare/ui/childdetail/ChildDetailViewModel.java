/*
 * Drives the child-detail screen's server requests: loading one day's details for a child, posting
 * a staff note, adding the child to attendance, and replacing the child's profile picture. Each
 * method reads the signed-in user's id and token from CustomPreferences, builds a query or JSON
 * body, enqueues it on a new DataApi, and reports through IDetailView, with every Retrofit
 * callback checking getView() for null before touching the view. addChildNote,
 * addChildToAttendanceList and uploadChildProfile call getView().showLoading() first, so a view
 * must be attached when they are called. The picture change takes two steps: a file upload on a
 * background thread, then an update request carrying the returned value.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;
import au.com.dortelio.carringtonchildcare.utility.gson.ChildDetailsDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChildDetailViewModel extends AbstractViewModel<IDetailView> {

    /**
     * Get child's daily info by date
     *
     * @param childId id of child
     * @param date    day, yyyy-MM-dd
     */
    void getDailyInfoByDate(String childId, String date) {
        // Missing preferences fall back to empty strings, so the request is still sent, with an
        // empty user id and token.
        String mUid = CustomPreferences.getPreferences("pref_user_id", "");
        String mTkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        DataApi dataApi = new DataApi();
        // The first argument is the same fixed string that addChildNote, addChildToAttendanceList
        // and uploadChildProfile send as CentreId.
        dataApi.getInterface()
                .getDetailByDate("5aca9e7b44bd6b12dc80b694", mUid, mTkn, childId, date)
                .enqueue(new BaseCallBack<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        // With a null body, displayDailyInfo(null) ends the page's loading state.
                        if (getView() == null) return;
                        // Retrofit leaves body() null for a non-2xx response, which takes the else
                        // branch below.
                        if (response.body() != null) {
                            try {
                                // A new Gson is built for each response, with
                                // ChildDetailsDeserializer registered so that ChildDetailEntity is
                                // read through that adapter.
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(ChildDetailEntity.class,
                                        new ChildDetailsDeserializer());
                                Gson gson = gsonBuilder.create();
                                // ResponseBody.string() buffers the whole body and consumes the
                                // stream, so the body can be read only once, here.
                                ChildDetailEntity childDetailEntity = gson.fromJson(
                                        response.body()
                                                .string(),
                                        ChildDetailEntity.class);
                                getView().displayDailyInfo(childDetailEntity);
                            } catch (Exception e) {
                                // A failed read or parse is only logged; no data reaches the view,
                                // but dismissLoading below still runs because the catch falls
                                // through.
                                LogUtil.e("Exception", e.getMessage());
                            }
                        } else {
                            getView().displayDailyInfo(null);
                        }
                        // Runs after every branch above, including a caught exception, so any
                        // response ends the loading state.
                        getView().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // super.onFailure runs before the null-view check, so BaseCallBack's own
                        // failure handling happens even when the view is gone.
                        super.onFailure(call, t);
                        if (getView() == null) return;
                        getView().displayDailyInfo(null);
                        getView().dismissLoading();
                    }
                });

    }

    /**
     * add note for a child
     *
     * @param ChildId  id of child
     * @param fullName name of child
     * @param txtNotes content of note
     */
    void addChildNote(String ChildId, String fullName, String txtNotes) {

        // Called before any work, so getView() must be non-null here; the callbacks below check
        // again because the view can be null by the time the server answers.
        getView().showLoading();
        String staffSurname = CustomPreferences.getPreferences("pref_surname", "");
        String staffFirstName = CustomPreferences.getPreferences("pref_first_name", "");
        String mUid = CustomPreferences.getPreferences("pref_user_id", "");
        String mTkn = CustomPreferences.getPreferences("pref_user_tkn", "");

        // The form carries the stored token and staff id with the note text, the child's name and
        // id, an empty MediaUrl, and a fixed centre name and CentreId.
        JsonObject noteForm = new JsonObject();
        noteForm.addProperty("Token", mTkn);
        noteForm.addProperty("Notes", txtNotes);
        noteForm.addProperty("StaffId", mUid);
        noteForm.addProperty("MediaUrl", "");
        noteForm.addProperty("Child", fullName);
        noteForm.addProperty("ChildId", ChildId);
        // Staff is the first name, a space, then the surname; with both preferences missing the
        // value is a single space.
        noteForm.addProperty("Staff", String.format(Locale.US, "%s %s", staffFirstName, staffSurname));
        noteForm.addProperty("Centre", "Sample Daycare Centre");
        noteForm.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        JsonObject body = new JsonObject();
        // The whole form is sent nested under the key notes.
        body.add("notes", noteForm);

        DataApi dataApi = new DataApi();
        dataApi.getInterface().addChildNote(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                // Loading is dismissed on every response before the outcome is shown.
                getView().dismissLoading();
                // Only a body whose result equals "recorded" counts as saved, and finishAddNote
                // runs before the success message; a null body or any other result shows the
                // failure message.
                if (response.body() != null && response.body().getResult().equals("recorded")) {
                    getView().finishAddNote();
                    getView().showMessage(R.string.msg_note_added);
                } else {
                    getView().showMessage(R.string.err_note_add_fails);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                // A transport failure only ends loading; unlike a rejected response, no message is
                // shown.
                getView().dismissLoading();
            }
        });
    }

    /**
     * Add child to attendance list
     *
     * @param ctx the context
     * @param c   the child to add
     */
    void addChildToAttendanceList(final Context ctx, final UserEntity c) {

        // As in addChildNote, a view must be attached before this call.
        getView().showLoading();
        String mUid = CustomPreferences.getPreferences("pref_user_id", "");
        String mTkn = CustomPreferences.getPreferences("pref_user_tkn", "");

        // The same token, staff id and fixed centre fields as the note form, plus the id of c,
        // nested below under the key attendance.
        JsonObject atn = new JsonObject();
        atn.addProperty("Token", mTkn);
        atn.addProperty("StaffId", mUid);
        atn.addProperty("ChildId", c.getId());
        atn.addProperty("Centre", "Sample Daycare Centre");
        atn.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

        JsonObject attendance = new JsonObject();
        attendance.add("attendance", atn);

        DataApi dataApi = new DataApi();
        dataApi.getInterface().addChildToAttendance(attendance).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;
                getView().dismissLoading();
                // msg stays empty unless the result is exactly "recorded" or "already_attending",
                // so a null body or any other result shows an empty message.
                String msg = "";
                if (response.body() != null) {
                    switch (response.body().getResult()) {
                        case "recorded":
                            // c.getName() fills the placeholder of the resource string read
                            // through ctx.
                            msg = String.format(Locale.US, ctx.getString(R.string
                                            .msg_added_to_attendance_list),
                                    c.getName());
                            break;
                        case "already_attending":
                            msg = String.format(Locale.US, ctx.getString(R.string
                                            .err_child_already_attending),
                                    c.getName());
                            break;
                    }
                }
                getView().showMessage(msg);
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });
    }

    /**
     * The lint check is silenced because the anonymous AsyncTask keeps references to this view
     * model and act for as long as it runs.
     */
    @SuppressLint("StaticFieldLeak")
    void uploadChildProfile(final BaseActivity act, final String profilePath, final String childId) {

        getView().showLoading();
        String mUid = CustomPreferences.getPreferences("pref_user_id", "");
        String mTkn = CustomPreferences.getPreferences("pref_user_tkn", "");

        AsyncTask<Void, Void, String> upload = new AsyncTask<Void, Void, String>() {
            // Written in doInBackground on a worker thread and read in onPostExecute on the main
            // thread, which AsyncTask runs after doInBackground returns.
            private Exception uploadError;

            @Override
            protected String doInBackground(Void... params) {
                String result;
                try {
                    // uploadProfile receives the local path, the literal "children" and childId;
                    // its returned string becomes the Picture value of the update request below.
                    result = ApiUtility.uploadProfile(profilePath, "children", childId);
                } catch (Exception e) {
                    // Any upload exception becomes "" and is kept so onPostExecute can report it.
                    result = "";
                    uploadError = e;
                    LogUtil.e("Exception", e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(final String picture) {
                super.onPostExecute(picture);
                // A null or empty picture skips the update request; an upload exception is reported,
                // otherwise loading is dismissed without a message.
                if (picture != null && !picture.isEmpty()) {
                    // The update form pairs the new picture with the child id, stored token, user
                    // id and fixed CentreId, nested under the key child.
                    JsonObject child = new JsonObject();
                    child.addProperty("Id", childId);
                    child.addProperty("Token", mTkn);
                    child.addProperty("UserId", mUid);
                    child.addProperty("Picture", picture);
                    child.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

                    JsonObject formProfile = new JsonObject();
                    formProfile.add("child", child);

                    DataApi dataApi = new DataApi();
                    dataApi.getInterface().updateChildProfileImage(formProfile).enqueue(new BaseCallBack<BaseEntity>() {
                        @Override
                        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                            // A successful HTTP response with a body is reported as success
                            // together with the new picture.
                            if (getView() == null) return;
                            // A non-2xx status or an empty body reports failure with the HTTP
                            // reason phrase, for example "Not Found" for a 404, and an empty image
                            // URL.
                            if (!response.isSuccessful() || response.body() == null) {
                                getView().showUploadResult(false, response.message(), "");
                                return;
                            }
                            // act supplies the success text, and picture is passed as the image
                            // URL argument.
                            getView().showUploadResult(true, act.getString(R.string.msg_post_success), picture);
                        }

                        @Override
                        public void onFailure(Call<BaseEntity> call, Throwable t) {
                            if (getView() == null) return;
                            // A transport failure reports the throwable's message and an empty
                            // image URL.
                            getView().showUploadResult(false, t.getMessage(), "");
                        }
                    });
                } else {
                    // onPostExecute runs on the main thread, and this branch makes its only direct
                    // view calls, so it checks getView() itself.
                    if (getView() == null) return;
                    if (uploadError != null) {
                        getView().showUploadResult(false, uploadError.getMessage(), "");
                    } else {
                        getView().dismissLoading();
                    }
                }
            }
        };
        // execute() starts the task; doInBackground runs off the main thread and onPostExecute
        // back on it, where the update request is enqueued.
        upload.execute();
    }

}
