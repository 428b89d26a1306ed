/*
 * Shows the device's images and videos in a four-column grid and forwards the user's picks.
 * initView creates the empty media list, asks the view model for the first page and hands the same
 * list to the adapter; showMedias appends each page and refreshes the grid. getData requests the
 * next page, using the count already held as the offset. The right bar button either returns the
 * picks as an activity result or moves on to upload, depending on the host CameraActivity.
 */
package au.com.dortelio.carringtonchildcare.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BaseViewModelFragment<IGalleryView, GalleryModelView> implements IGalleryView {
    @BindView(R.id.gallery_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.gallery_progress)
    RelativeLayout rlProgress;

    private GalleryAdapter mAdapter;
    private List<MediaEntity> mMedias;

    @Nullable
    @Override
    public Class<GalleryModelView> getViewModelClass() {
        return GalleryModelView.class;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_gallery);

        btnBarLeft.setImageResource(R.drawable.ic_action_close);
        btnBarRight.setImageResource(R.drawable.ic_action_forward);
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        mMedias = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mAct, 4));
        recyclerView.addOnScrollListener(this.mScrollListener);
        // The list is still empty, so the first page starts at offset 0; when rows exist, they
        // arrive later through showMedias, after the adapter below is set.
        getViewModel().getInternalMedias(mAct, mMedias.size());
        mAdapter = new GalleryAdapter(mAct, mMedias);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showMedias(List<MediaEntity> medias) {
        rlProgress.setVisibility(View.GONE);
        // Null means the query found no rows; the progress overlay is hidden either way.
        if (medias == null) {
            return;
        }
        mMedias.addAll(medias);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onBarLeftClick() {
        mAct.finish();
    }

    @Override
    public void onBarRightClick() {
        List<MediaEntity> _medias = mAdapter.selectedMedias();
        // In the injury flow the picks go back to the calling screen; otherwise they go on to the
        // upload screen.
        if (((CameraActivity) mAct).isInjury()) {
            Intent returnIntent = new Intent();
            // The adapter's pick list is an ArrayList, so the cast holds; the receiver reads it
            // back under this key.
            returnIntent.putExtra("intent_injury_media", (Serializable) _medias);
            mAct.setResult(Activity.RESULT_OK, returnIntent);
            mAct.finish();
        } else {
            ScreenUtility.navToUpload(mAct, _medias);
        }
    }

    @Override
    public void showLoading() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData(boolean refresh) {
        super.getData(refresh);
        // The offset counts only entries already shown; the view model adds the rows it skipped
        // itself.
        getViewModel().getInternalMedias(mAct, mMedias.size());
    }
}
