/*
 * Shows one post and its comments in a swipeable list, loaded by the post id from the launching
 * intent through PostDetailViewModel. The view model calls back into showDetails, showDeleteResult
 * and notifyItemChanged. The first entity is taken as the post and the rest are counted as
 * comments. That count and the caller's row position are set as the activity result after loading,
 * after each delete and on pause. Row buttons route through onItemClick, and a local broadcast
 * receiver, registered between onStart and onStop, likes the post on an image double click.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.CommentEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class PostDetailActivity extends BaseViewModelActivity<IPostDetailView, PostDetailViewModel>
        implements IPostDetailView, OnItemClickListener {

    @BindView(R.id.details_recycler_view)
    SwipeListView recyclerView;

    @BindView(R.id.details_edt_message)
    EditText edtMessage;

    @BindView(R.id.details_btn_send)
    ImageView btnSend;

    /**
     * Stays null until showDetails receives a non-empty list.
     */
    private PostDetailAdapter mAdapter;

    /**
     * The first loaded entity. It is null before loading, which is why sending and double-click
     * liking check it.
     */
    private MediaEntity mPost;

    /**
     * For example, a post with 3 comments gives 4 entities and a count of 3, and one successful
     * delete makes it 2.
     */
    private int mCmtCount;

    private boolean isFromPush;

    @Override
    public Class<PostDetailViewModel> getViewModelClass() {
        return PostDetailViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_post_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        showLoading();

        // With commenting off, both the input and the send button are hidden, so no comment can be
        // sent from this screen.
        if (!ConfigUtilities.isCommenting()) {
            btnSend.setVisibility(View.GONE);
            edtMessage.setVisibility(View.GONE);
        }
        recyclerView.setSwipeMode(SwipeListView.SWIPE_MODE_BOTH);

        // The keyboard's Done key takes the same send path as the button; returning false leaves
        // the default handling in place.
        edtMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_DONE) {
                    onSendClick();
                }
                return false;
            }
        });

        isFromPush = getIntent().getBooleanExtra("intent_open_from_push", false);
        Utilities.setLayoutManager(this, recyclerView, true, false, R.drawable.divider_line);
        String postId = getIntent().getStringExtra("intent_post_media");
        getViewModel().getPostById(postId);
    }

    @Override
    public void showDetails(List<BaseEntity> entities) {
        // The input is cleared each time details arrive, before the empty check.
        edtMessage.setText("");
        // Null or empty results show a not-found message and close the screen.
        if (entities == null || entities.size() == 0) {
            showMessage(R.string.media_not_found);
            finish();
            return;
        }
        mPost = (MediaEntity) entities.get(0);
        // A new adapter replaces any earlier one on each load.
        mAdapter = new PostDetailAdapter(entities, this);
        recyclerView.setAdapter(mAdapter);
        mCmtCount = entities.size() - 1;
        // The result is set as soon as the count is known, so an immediate exit still reports it.
        returnResult();
    }

    @Override
    public void showDeleteResult(boolean isSuccess) {
        // The comment row was already removed in the delete dialog, so a failed delete changes
        // only the message and not the count.
        showMessage(isSuccess ? R.string.cmt_post_deleted : R.string.err_cmt_could_not_delete);
        if (isSuccess) {
            mCmtCount--;
        }
        returnResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the result again on pause makes sure the latest count is in place before the
        // screen goes away.
        returnResult();
    }

    @OnClick(R.id.details_btn_send)
    void onSendClick() {
        String cmtText = edtMessage.getText().toString().trim();
        // Input that is empty or only whitespace after trimming is ignored.
        if (cmtText.isEmpty()) {
            return;
        }
        if (mPost == null) {
            return;
        }
        edtMessage.setText("");
        getViewModel().postComment(cmtText, mPost.getId());
    }

    private void returnResult() {
        // The comment count goes back under the post's key, with the row's position, in a result
        // intent of its own, so the incoming post id stays for a recreation.
        Intent data = new Intent();
        data.putExtra("intent_post_media", mCmtCount);
        // The position is -1 when the caller did not pass one.
        data.putExtra("intent_post_pos", getIntent().getIntExtra("intent_post_pos", -1));
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void notifyItemChanged(MediaEntity post, int pos) {
        mAdapter.notifyItemChanged(post, pos);
    }

    @Override
    public void onItemClick(Object obj, View view, int pos) {
        // The clicked view's id chooses the action. The delete button carries a CommentEntity; the
        // other buttons carry a MediaEntity.
        switch (view.getId()) {
            case R.id.item_home_btn_delete:
                final CommentEntity cmt = (CommentEntity) obj;
                String title = getString(R.string.delete);
                String msg = getString(R.string.msg_are_you_sure_want_to_delete);
                String btnOk = getString(R.string.ok);
                String btnCancel = getString(R.string.cancel);
                // Only confirming acts. It closes any swiped-open rows, removes the comment from
                // the adapter at once, and then asks the view model to delete it using the comment
                // and post ids.
                Utilities.showMessage(this, title, msg, btnOk, btnCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recyclerView.closeOpenedItems();
                        mAdapter.removeItem(cmt);
                        getViewModel().deleteComment(cmt.getId(), mPost.getId());
                    }
                }, null, false);
                break;

            case R.id.item_home_btn_info:
                MediaEntity post = (MediaEntity) obj;
                // With zero likes, the dialog opens straight away with a null list instead of
                // fetching the likers.
                if (post.getLikes() != 0) {
                    ApiUtility.getPostLikes(this, this, post);
                } else {
                    ScreenUtility.showLikesDialog(this, null, post);
                }
                break;

            case R.id.item_home_tv_likes:
                post = (MediaEntity) obj;
                // The position is passed along so the view model can refresh that row through
                // notifyItemChanged.
                getViewModel().likePost(post, pos);
                break;

            case R.id.item_home_tv_tag:
                post = (MediaEntity) obj;
                ScreenUtility.showTaggedDialog(this, post.getChildren(), post.getChildrenIds());
                break;
        }
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public void onBackPressed() {
        // When opened from a push notification, back goes to the main screen instead of the
        // previous one.
        if (isFromPush) {
            ScreenUtility.navToMain(this);
            return;
        }
        super.onBackPressed();
    }

    private BroadcastReceiver imageDoubleClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("intent_filter_image_double_click")) {
                if (mPost == null) {
                    return;
                }
                // Position 0 is the post's own row, the first entity in the list.
                getViewModel().likePost(mPost, 0);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // The receiver is unregistered in onStop and registered again in onStart, so double clicks
        // are handled only while the screen is visible.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(imageDoubleClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(imageDoubleClick,
                new IntentFilter("intent_filter_image_double_click"));
    }
}
