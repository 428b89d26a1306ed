/*
 * Shows one piece of media chosen by intent extras that PreviewUtility writes. It can be a local
 * photo or video, a remote video, or a swipeable set of remote images. initView reads the extras
 * once and sets which views are visible. Local media can offer Cancel and Continue buttons, and
 * Continue either returns the media as the activity result or hands it to the upload screen. The
 * save button downloads the remote video through DownloadVideo, asking for storage write
 * permission first if needed; onRequestPermissionsResult starts the download once that permission
 * is granted.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BaseActivity {


    @BindView(R.id.preview_imv)
    ImageView imageView;
    @BindView(R.id.preview_vv)
    VideoView videoView;
    @BindView(R.id.preview_btn_cancel)
    TextView btnCancel;
    @BindView(R.id.preview_btn_continue)
    TextView btnContinue;
    @BindView(R.id.preview_viewpager)
    ViewPager viewPager;
    @BindView(R.id.preview_btn_save)
    ImageView btnSaveVideo;

    /**
     * Read in initView and checked later by the Continue listener to choose between returning a
     * result and navigating to upload.
     */
    private boolean isInjury;

    @Override
    protected int addView() {
        return R.layout.activity_preview_media;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra defaults to false, so the activity then expects the remote form, where
        // "intent_preview_media" holds a String.
        boolean isLocal = getIntent().getBooleanExtra("intent_preview_is_local", false);
        isInjury = getIntent().getBooleanExtra("intent_is_from_injury", false);
        if (isLocal) {
            boolean hasButton = getIntent().getBooleanExtra("intent_preview_has_button", false);
            // The same key carries a serialized MediaEntity in local mode; if it is missing the
            // cast yields null and the screen closes at once.
            final MediaEntity media = (MediaEntity) getIntent().getSerializableExtra("intent_preview_media");

            if (media == null) {
                finish();
                return;
            }
            // The type is compared to "video" ignoring case; every other type is shown as an image
            // built from the thumbnail path, not from getData.
            if (media.getMediaType().equalsIgnoreCase("video")) {
                imageView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(Uri.parse(media.getData()));
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Utilities.displayGallery(this, imageView, new File(media.getThumbnail()), true, false);
            }
            // Without this flag both buttons keep their layout visibility and have no listeners.
            if (hasButton) {
                btnCancel.setVisibility(View.VISIBLE);
                btnContinue.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                btnContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single media is wrapped in a list because both the result extra and
                        // navToUpload take a list.
                        List<MediaEntity> medias = new ArrayList<>();
                        medias.add(media);
                        // The injury flow was started with startActivityForResult, so the list
                        // goes back under "intent_injury_media" with RESULT_OK; otherwise the
                        // upload screen is opened and this one closes.
                        if (isInjury) {
                            Intent intent = new Intent();
                            intent.putExtra("intent_injury_media", (Serializable) medias);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ScreenUtility.navToUpload(PreviewActivity.this, medias);
                        }
                        finish();
                    }
                });
            }
        } else {
            // In remote mode the extra is a String: a single URL for video, or a comma-separated
            // list of image URLs.
            String urls = getIntent().getStringExtra("intent_preview_media");
            boolean isVideo = getIntent().getBooleanExtra("intent_preview_is_video", false);
            if (isVideo) {
                viewPager.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                // The save button is made visible only here, which is the check
                // onRequestPermissionsResult relies on.
                btnSaveVideo.setVisibility(View.VISIBLE);
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(Uri.parse(urls));
                videoView.start();
            } else {
                // Index of the page opened first; it defaults to 0 when absent.
                int chooseMedia = getIntent().getIntExtra("intent_preview_media_post", 0);
                videoView.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                // For example "a.jpg,b.jpg,c.jpg" gives three pages, and chooseMedia 2 opens
                // c.jpg. An empty string gives one empty entry, which PreviewImageFragment skips
                // without loading.
                String[] split = urls.split(",");
                viewPager.setOffscreenPageLimit(0);
                viewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager(), split));
                viewPager.setCurrentItem(chooseMedia);

            }
        }
    }

    /**
     * If permission is missing it is requested with request code 0 and the method returns; the
     * download then starts from onRequestPermissionsResult.
     */
    @OnClick(R.id.preview_btn_save)
    void onSaveVideo() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!Utilities.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 0);
            return;
        }
        new DownloadVideo().execute();
    }

    /**
     * Pauses playback and shows the loader on the main thread, downloads in the background, then
     * hides the loader and shows a toast.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadVideo extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            videoView.pause();
            showLoading();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Reads the same extra that holds the remote video URL.
            return ApiUtility.downloadVideo(getIntent().getStringExtra("intent_preview_media"));
        }

        @Override
        protected void onPostExecute(Boolean result) {
            dismissLoading();
            // A true result shows the saved message; false shows the generic error string.
            if (result) {
                Toast.makeText(PreviewActivity.this, getString(R.string.msg_video_is_saved), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PreviewActivity.this, getString(R.string.booking_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing. The download starts only on the video screen, where
        // the save button shows, and only if every requested permission was granted.
        if (grantResults.length > 0 && btnSaveVideo.getVisibility() == View.VISIBLE) {
            for (Integer i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            new DownloadVideo().execute();
        }
    }
}
