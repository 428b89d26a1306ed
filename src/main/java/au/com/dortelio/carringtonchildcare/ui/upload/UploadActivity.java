/*
 * Collects a post's caption, media and tags and hands them to UploadViewModel. mTagged, mOutcomes
 * and mProgram hold the current picks: they start from the edited post, each picker opens with
 * them and replaces them with its result, and showTags redraws all three rows after each change.
 * The send button either posts at once when there is no new media, or starts the media upload and
 * waits in onReceiveResult for its URL before posting. showPostResult then opens the main screen
 * on success.
 */
package au.com.dortelio.carringtonchildcare.ui.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.services.UploadResultReceiver;
import au.com.dortelio.carringtonchildcare.ui.curriculum.CurriculumActivity;
import au.com.dortelio.carringtonchildcare.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.carringtonchildcare.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes a post: a caption, the new media from the camera or gallery (none for a text post), the
 * tagged children and, for staff, learning outcomes and a program. The media is uploaded by
 * MediaUploadService first, then the post is sent with the URLs it answers. Opened with
 * "intent_upload_post" it edits that post's caption and tags instead.
 */
public class UploadActivity extends BaseViewModelActivity<IUploadView, UploadViewModel>
        implements IUploadView, UploadResultReceiver.Receiver {
    /**
     * Request codes onActivityResult uses to tell which picker answered.
     */
    private static final int REQUEST_TAG_PEOPLE = 1;
    private static final int REQUEST_OUTCOMES = 2;
    private static final int REQUEST_PROGRAM = 3;

    @BindView(R.id.upload_edt_post)
    EditText edtPost;
    @BindView(R.id.upload_tv_media)
    TextView tvMedia;
    @BindView(R.id.upload_tv_tag)
    TextView tvTag;
    @BindView(R.id.upload_tv_outcome)
    TextView tvOutcome;
    @BindView(R.id.upload_tv_program)
    TextView tvProgram;

    /**
     * New media passed in the intent; null or empty means there is nothing to upload.
     */
    private List<MediaEntity> mMedias;
    /**
     * The post being edited, or null when writing a new one; set in setToolbar and read by
     * initView, sendPost and showPostResult.
     */
    private MediaEntity mPost;
    /**
     * Tagged children; only id and name are used in this class.
     */
    private List<UserEntity> mTagged = new ArrayList<>();
    /**
     * The seven outcome strings under the keys LearningOutcomeActivity reads and returns.
     */
    private Bundle mOutcomes = new Bundle();
    /**
     * Linked program, or null; when taken from an edited post only its id and title are filled.
     */
    private DiaryEntity mProgram;

    @Override
    public Class<UploadViewModel> getViewModelClass() {
        return UploadViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_upload;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mPost = (MediaEntity) getIntent().getSerializableExtra("intent_upload_post");
        txtBarTitle.setText(mPost == null ? R.string.title_upload : R.string.title_edit_post);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_send);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        // Unchecked cast: the extra must be a List of MediaEntity or absent.
        mMedias = (List<MediaEntity>) getIntent().getSerializableExtra("intent_upload_medias");
        if (mPost != null) {
            edtPost.setText(mPost.getPost());
            readTags(mPost);
        }
        // Learning outcomes and programs are for staff.
        if (Utilities.isParent()) {
            tvOutcome.setVisibility(View.GONE);
            tvProgram.setVisibility(View.GONE);
        }
        // Both rows are filled from whatever state has been set above.
        showMedia();
        showTags();
    }

    /**
     * Takes the edited post's children, outcomes and program, in the forms the pickers use.
     */
    private void readTags(MediaEntity post) {
        List<String> ids = post.getChildrenIds();
        // Names come as one comma-separated string matched to ids by position, e.g. ids [a, b, c]
        // with "Ann,Bo" give Ann, Bo and an empty name for c.
        String[] names = post.getChildren() == null ? new String[0] : post.getChildren().split(",");
        // Without ids no child is tagged, whatever the names string holds.
        if (ids != null) for (int i = 0; i < ids.size(); i++) {
            UserEntity child = new UserEntity();
            child.setId(ids.get(i));
            child.setName(i < names.length ? names[i] : "");
            mTagged.add(child);
        }
        // Five of the seven lists are joined with commas; principles and kindy outcomes use
        // semicolons.
        mOutcomes.putString("intent_upload_tagging_learning", join(post.getOutcomeIds(), ","));
        mOutcomes.putString("intent_upload_tagging_nqs", join(post.getNqsId(), ","));
        mOutcomes.putString("intent_upload_tagging_theorists", join(post.getTheoristsId(), ","));
        mOutcomes.putString("intent_upload_tagging_principles", join(post.getPrinciples(), ";"));
        mOutcomes.putString("intent_upload_tagging_milestones", join(post.getDevMilestonesId(), ","));
        mOutcomes.putString("intent_upload_tagging_mtop", join(post.getMtopOutcomesId(), ","));
        mOutcomes.putString("intent_upload_tagging_qld", join(post.getKindyOutcomes(), ";"));
        if (post.getProgram() != null) {
            mProgram = new DiaryEntity();
            mProgram.setId(post.getProgram().getProgramId());
            mProgram.setTitle(post.getProgram().getProgram());
        }
    }

    private static String join(List<String> values, String delimiter) {
        // A null list becomes an empty string, which showTags counts as no picks.
        return values == null ? "" : TextUtils.join(delimiter, values);
    }

    private void showMedia() {
        // With no media the media line is hidden.
        int count = mMedias == null ? 0 : mMedias.size();
        if (count == 0) {
            tvMedia.setVisibility(View.GONE);
            return;
        }
        // Only the first item's type chooses between the photo and video wording, and the count
        // fills that string, e.g. three items give the photos text with 3.
        boolean isVideo = mMedias.get(0).getMediaType().equalsIgnoreCase("video");
        tvMedia.setText(getString(isVideo ? R.string.upload_videos : R.string.upload_photos, count));
    }

    private void showTags() {
        List<String> names = new ArrayList<>();
        for (UserEntity child : mTagged) names.add(child.getName());
        // Tagged names are joined with ", "; with none tagged the prompt text shows instead.
        tvTag.setText(names.isEmpty() ? getString(R.string.upload_tag_people)
                : getString(R.string.upload_tagged, TextUtils.join(", ", names)));
        // Counts the picks in all seven strings, e.g. "lo1,lo2" and "A;B" give 4.
        int count = 0;
        for (String key : mOutcomes.keySet()) {
            String value = mOutcomes.getString(key);
            if (!TextUtils.isEmpty(value)) count += value.split("[,;]").length;
        }
        // With picks this shows the outcomes label followed by ": 4", for example; Locale.US keeps
        // the digits ASCII.
        tvOutcome.setText(count == 0 ? getString(R.string.upload_outcomes)
                : String.format(Locale.US, "%s: %d", getString(R.string.upload_outcomes), count));
        tvProgram.setText(mProgram == null ? getString(R.string.upload_program)
                : getString(R.string.upload_program_linked, mProgram.getTitle()));
    }

    @OnClick(R.id.upload_tv_tag)
    void onTagClick() {
        Intent intent = new Intent(this, TagPeopleActivity.class);
        // The list goes in as an ArrayList, which is Serializable, whatever List type mTagged
        // currently holds.
        intent.putExtra("intent_tag_people", new ArrayList<>(mTagged));
        startActivityForResult(intent, REQUEST_TAG_PEOPLE);
    }

    @OnClick(R.id.upload_tv_outcome)
    void onOutcomeClick() {
        Intent intent = new Intent(this, LearningOutcomeActivity.class);
        // The seven strings go in as extras under their own keys, so the picker starts with the
        // current picks.
        intent.putExtras(mOutcomes);
        startActivityForResult(intent, REQUEST_OUTCOMES);
    }

    @OnClick(R.id.upload_tv_program)
    void onProgramClick() {
        Intent intent = new Intent(this, CurriculumActivity.class);
        intent.putExtra("intent_program_for_upload", true);
        // The current program, possibly null, is passed so the picker can start from the existing
        // link.
        intent.putExtra("intent_web_custom_program", mProgram);
        startActivityForResult(intent, REQUEST_PROGRAM);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data keeps the previous picks.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_TAG_PEOPLE:
                // The picker's list replaces the current one.
                mTagged = (List<UserEntity>) data.getSerializableExtra("intent_tag_people");
                break;
            case REQUEST_OUTCOMES:
                // The whole extras bundle replaces mOutcomes, so showTags then counts picks in
                // every string extra it holds.
                mOutcomes = data.getExtras();
                break;
            case REQUEST_PROGRAM:
                mProgram = (DiaryEntity) data.getSerializableExtra("intent_program_for_upload");
                break;
        }
        // Runs after each accepted result so all three rows reflect the new state.
        showTags();
    }

    /**
     * Sends the post. A post without media, new or already online, needs a caption.
     */
    @Override
    protected void onBarRightClick() {
        boolean hasMedia = mMedias != null && !mMedias.isEmpty();
        boolean hasOnlineMedia = mPost != null && !TextUtils.isEmpty(mPost.getMediaUrl());
        // Utilities.isValid is consulted only when there is neither new nor online media.
        if (!hasMedia && !hasOnlineMedia && !Utilities.isValid(edtPost)) {
            return;
        }
        Utilities.closeKeyBoard(this);
        // With no new media the post goes out at once with an empty URL and type "text", also for
        // an edited post that already has online media.
        if (!hasMedia) {
            sendPost("", "text");
            return;
        }
        // Loading stays up until the upload's result arrives in onReceiveResult.
        showLoading();
        // The upload gets the tagged child ids as one comma-separated string, e.g. "12,15".
        List<String> ids = new ArrayList<>();
        for (UserEntity child : mTagged) ids.add(child.getId());
        ApiUtility.uploadMedia(this, mMedias, TextUtils.join(",", ids), this);
    }

    private void sendPost(String mediaUrl, String mediaType) {
        // A null id creates a new post, the edited post's id updates it; the caption is trimmed
        // before sending.
        getViewModel().sendPost(mPost == null ? null : mPost.getId(), edtPost.getText().toString().trim(),
                mediaUrl, mediaType, mTagged, mOutcomes, mProgram);
    }

    /**
     * Code 200 is the upload's progress, 201 its result.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Progress codes are ignored; loading is dismissed only when the result arrives.
        if (resultCode != 201) return;
        dismissLoading();
        // When the upload fails nothing is posted, and the picks stay for another try.
        if (!resultData.getBoolean("intent_upload_service_success")) {
            showMessage(R.string.err_upload_fails);
            return;
        }
        sendPost(resultData.getString("intent_upload_service_media_url"),
                resultData.getString("intent_upload_service_media_type"));
    }

    @Override
    public void showPostResult(boolean success) {
        if (!success) {
            showMessage(R.string.err_post_fails);
            return;
        }
        // The message depends on whether a post was edited; then the main screen opens and this
        // one closes.
        showMessage(mPost == null ? R.string.msg_post_uploaded : R.string.msg_post_updated);
        ScreenUtility.navToMain(this);
        finish();
    }
}
