/*
 * Shows one page of a post's media pager: a 500 by 300 thumbnail of one URL from the post's list,
 * with a play button for videos. A single tap opens a preview of all the post's media at this
 * page, and a play tap opens the same preview with its flag set to true. A double tap sends a
 * local broadcast with the post's index in the feed, and HomeFragment likes that post. The tap
 * count and timer are shared between taps and are reset when the view is destroyed.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloudinary.utils.StringUtils;

public class HomeImageFragment extends BaseFragment {

    @BindView(R.id.item_media_imv)
    ImageView imageView;
    @BindView(R.id.item_media_btn_play)
    ImageView imvPlay;

    private static final String BUNDLE_MEDIA_URL = "BUNDLE_MEDIA_URL";
    private static final String BUNDLE_MEDIA_POS = "BUNDLE_MEDIA_POS";
    private static final String BUNDLE_MEDIA_IN_LIST = "BUNDLE_MEDIA_IN_LIST";

    private int mPos;
    private String[] mUrls;

    /**
     * Stores the whole URL array, this page's index and the post's index in the feed, so each page
     * can open the full preview at its own position.
     */
    public static HomeImageFragment getInstance(final String[] urls,
            final int pos, final int likePostIndex) {

        HomeImageFragment fragment = new HomeImageFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray(BUNDLE_MEDIA_URL, urls);
        bundle.putInt(BUNDLE_MEDIA_POS, pos);
        bundle.putInt(BUNDLE_MEDIA_IN_LIST, likePostIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mPos = getArguments().getInt(BUNDLE_MEDIA_POS);
        mUrls = getArguments().getStringArray(BUNDLE_MEDIA_URL);
        // Without URLs the image stays empty and taps still go through the handlers.
        if (mUrls == null)
            return;
        String mediaType = Utilities.getMediaType(mUrls[mPos]);
        String url = Utilities.getImageLink(mUrls[mPos], false);
        // A video shows the play button and disables the image, so only the play button responds;
        // every "mp4" in the URL becomes "png" to load a still frame.
        if (mediaType.equals("video")) {
            imvPlay.setVisibility(View.VISIBLE);
            imageView.setEnabled(false);
            url = url.replace("mp4", "png");
        }
        // Inserts a 500 by 300 fill-crop transform after "/upload"; for example
        // ".../upload/v1/a.png" becomes ".../upload/w_500,h_300,c_fill/v1/a.png".
        url = url.replace("/upload", "/upload/w_500,h_300,c_fill");
        Utilities.displayImage(mAct, imageView, url, false);
    }

    @OnClick(R.id.item_media_btn_play)
    void onPlay() {
        // Sends all of the post's URLs as one comma-joined string plus this page's index.
        PreviewUtility.previewOnlMedia(getContext(),
                StringUtils.join(mUrls, ","), true, mPos);
    }

    /**
     * Counts taps in the current 220 ms window; onFinish and the double-tap branch both reset it
     * to 0.
     */
    private int mClickCount = 0;
    private CountDownTimer mTimer;

    /**
     * Every tap restarts a 220 ms window. If the window closes after exactly one tap, the preview
     * opens. A second tap inside the window broadcasts at once, resets the count and cancels
     * the pending timer.
     */
    @OnClick(R.id.item_media_imv)
    void onImageClick() {
        mClickCount++;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The interval equals the duration, so the timer only serves as a single delay and onTick
        // does nothing.
        mTimer = new CountDownTimer(220, 220) {

            @Override
            public void onTick(final long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (mClickCount == 1) {

                    // single tap
                    PreviewUtility.previewOnlMedia(getContext(),
                            StringUtils.join(mUrls, ","), false, mPos);

                }
                mTimer = null;
                mClickCount = 0;
            }
        };
        mTimer.start();
        // The timer was started above, so it has to be cancelled here, or onFinish would still run
        // 220 ms later.
        if (mClickCount == 2) {

            // double tap

            int postPos = getArguments().getInt(BUNDLE_MEDIA_IN_LIST, 0);
            Intent intent = new Intent("intent_filter_image_double_click");
            intent.putExtra("INTENT_MEDIA_POS", postPos);
            LocalBroadcastManager.getInstance(mAct).sendBroadcast(intent);
            mTimer.cancel();
            mTimer = null;
            mClickCount = 0;
        }
    }

    @Override
    protected int addView() {
        return R.layout.fragment_home_media;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending onFinish from opening a preview after the view is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mClickCount = 0;
        super.onDestroyView();
    }

}
