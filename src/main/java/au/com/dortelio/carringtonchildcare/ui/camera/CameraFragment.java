/*
 * Shows a live camera preview on a SurfaceView, takes a photo on tap, and records video while the
 * take button is held. setCameraMode is the entry point: it sets picture or video mode, records
 * the surface size after layout, and opens the camera after a short delay. startPreview picks
 * preview and capture sizes from the camera's supported lists; in video mode it also prepares a
 * MediaRecorder on the unlocked camera. Each finished photo or clip is wrapped in a MediaEntity
 * and sent to the preview screen. The camera is released and reopened through resetCamera and
 * openCamera on resume, switch and each photo.
 */
package au.com.dortelio.carringtonchildcare.ui.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewUtility;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CameraFragment extends BaseFragment implements Camera.PictureCallback, IView {
    @BindView(R.id.camera_surface_view)
    SurfaceView mSurfaceView;

    @BindView(R.id.camera_btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.camera_tv_timer)
    TextView tvTimer;

    private Camera mCamera;

    /**
     * -1 means no camera has been chosen yet; initCamera fills it once and switchCamera overwrites
     * it.
     */
    private int mCurrentCamera = -1;

    private List<Camera.Size> mSupportedPreviewSizes;
    private List<Camera.Size> mSupportedVideoSizes;
    private List<Camera.Size> mSupportedPictureSizes;

    private MediaRecorder mMediaRecorder;

    /**
     * Surface size in pixels, read once after the first layout and used as the reference for
     * preview sizing. It stays 0 until then.
     */
    private int mSurfaceH;
    private int mSurfaceW;

    private boolean isVideo;
    /**
     * Time the take button went down, used to tell a press under one second from a longer hold.
     */
    private long mClickedTime = 0L;

    @Override
    protected int addView() {
        return R.layout.fragment_camera;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.title_camera);
        btnBarLeft.setImageResource(R.drawable.ic_action_close);
        btnBarRight.setImageResource(R.drawable.ic_action_forward);
    }

    /**
     * The setup is posted rather than run directly, so it happens on a later main-loop pass after
     * the caller returns. The loading state is dismissed by startPreview in picture mode or by
     * initVideoRecorder in video mode.
     */
    public void setCameraMode(boolean isMode) {
        isVideo = isMode;

        if (isVideo) {
            tvTimer.setVisibility(View.VISIBLE);
        } else {
            tvTimer.setVisibility(View.INVISIBLE);
        }

        showLoading();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initCamera();

                openCam();
            }
        }, 0);
    }

    public void onActResume() {
        openCam();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The recorder and camera are released while paused and reopened through onActResume.
        // Removing the runnable stops the timer, and errors from an already released camera are
        // only logged.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        mTimeHandler.removeCallbacks(mTimeRunnable);

        try {
            mCamera.stopPreview();
            mCamera.lock();
            mCamera.release();
        } catch (Exception e) {
            LogUtil.e("OnPause", "Stop preview");
        }
    }

    @Override
    protected void onBarLeftClick() {
        mAct.finish();
    }

    @Override
    protected void onBarRightClick() {
        ArrayList<MediaEntity> data = new ArrayList<>();
        ScreenUtility.navToUpload(mAct, data);
    }

    @OnClick(R.id.camera_btn_take)
    void onTake() {
        // In video mode the touch handler owns the take button, so a tap does not take a picture.
        if (isVideo)
            return;

        try {
            // Passing this as the JPEG callback delivers the captured bytes to onPictureTaken.
            mCamera.takePicture(null, null, this);
        } catch (Exception ignored) {
        }

    }

    @SuppressLint("SetTextI18n")
    @OnTouch(R.id.camera_btn_take)
    boolean onRecord(MotionEvent event) {
        // Returning false in picture mode leaves the event to the view, so the tap reaches onTake.
        // Returning true in video mode consumes the touch, so no click fires.
        if (!isVideo)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    mMediaRecorder.start();

                    tvTimer.setText("00:00");
                    mClickedTime = System.currentTimeMillis();
                    // startTime drives the timer display, while mClickedTime is used for the
                    // release check.
                    startTime = System.currentTimeMillis();
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);

                } catch (Exception ignored) {
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release within one second posts the stop one second later; a longer hold stops
                // at once. For example, a 400 ms press records for about 1.4 s.
                if ((System.currentTimeMillis() - mClickedTime) < 1000) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tvTimer.setText("00:00");
                                mMediaRecorder.stop();
                                // reset returns the recorder to idle. finishRecord then hands the
                                // clip to the preview screen.
                                mMediaRecorder.reset();
                                finishRecord();
                                mTimeHandler.removeCallbacks(mTimeRunnable);
                            } catch (Exception ignored) {
                            }
                        }
                    }, 1000);

                } else {
                    tvTimer.setText("00:00");
                    try {
                        if (null != mMediaRecorder) {
                            mMediaRecorder.stop();
                            mMediaRecorder.reset();
                            finishRecord();
                        }
                    } catch (Exception ignored) {
                    }
                    mTimeHandler.removeCallbacks(mTimeRunnable);
                }
                break;
        }
        return true;
    }

    private void finishRecord() {
        // Uses the same file name as initVideoRecorder, but passes false where initVideoRecorder
        // passed true.
        Uri uri = Utilities.createFile(mAct, "video.mp4", false);

        MediaEntity entity = new MediaEntity();
        entity.setMediaType("video");
        entity.setData(uri.getPath());

        tvTimer.setText(R.string.hold_for_record);

        PreviewUtility.previewLocalMedia(mAct,
                entity,
                true,
                ((CameraActivity) mAct).isInjury());
    }

    private void initCamera() {
        // With no cameras, a message is shown and mCurrentCamera stays -1. The switch button is
        // shown only when there is more than one camera.
        int nCameraCount = Camera.getNumberOfCameras();
        if (nCameraCount <= 0) {
            Toast.makeText(mAct, getString(R.string.err_can_not_open_camera), Toast.LENGTH_LONG).show();
            return;
        } else if (nCameraCount == 1) {
            btnSwitch.setVisibility(View.GONE);
        } else {
            btnSwitch.setVisibility(View.VISIBLE);
        }

        if (mCurrentCamera == -1) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // The first back-facing camera wins; if none faces back, the last index checked is
            // kept. For example, with camera 0 facing front and camera 1 facing back, index 1 is
            // chosen.
            for (int i = 0; i < nCameraCount; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCurrentCamera = i;
                    break;
                } else {
                    mCurrentCamera = i;
                }
            }
        }

        // The view's width and height are known only after layout, so a one-shot listener reads
        // them. The mSurfaceH check keeps the first values on later calls.
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSurfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mSurfaceH == 0) {
                    mSurfaceH = mSurfaceView.getHeight();
                    mSurfaceW = mSurfaceView.getWidth();
                }
            }
        });
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }   // initCamera()

    private void openCamera() {
        // Camera.open runs 100 ms later on the main thread, and any failure is shown as a message.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mCamera = Camera.open(mCurrentCamera);
                    startPreview();
                } catch (Exception e) {
                    Utilities.showMessage(mAct, e.getMessage());
                }
            }
        }, 100);
    }

    private void startPreview() {
        // Only the list for the current mode is fetched, so the other list keeps whatever an
        // earlier call left in it.
        mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
        if (isVideo) {
            mSupportedVideoSizes = mCamera.getParameters().getSupportedVideoSizes();
        } else {
            mSupportedPictureSizes = mCamera.getParameters().getSupportedPictureSizes();
        }

        try {
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            // The preview is drawn rotated a fixed 90 degrees, whatever the display rotation;
            // saved pictures get their rotation from getCameraRotation.
            mCamera.setDisplayOrientation(90);

            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setRotation(getCameraRotation());

            List<String> focusModes = mCamera.getParameters().getSupportedFocusModes();
            boolean isContainMode = focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);

            // Autofocus is set only when it is supported, and only for camera index 0.
            if (isContainMode && mCurrentCamera == 0)
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

            //set Preview Size
            Camera.Size previewSize = getBestCameraSize(mSupportedPreviewSizes, mSurfaceW, mSurfaceH);
            // The picture size is matched to the chosen preview size, not to the surface, so the
            // two share a shape.
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            if (!isVideo) {
                //set Picture Size
                Camera.Size pictureSize = getBestCameraSize(mSupportedPictureSizes, previewSize.width, previewSize.height);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }

            mCamera.setParameters(parameters);
            resizeSurfaceView(previewSize);

            mCamera.startPreview();

            // In video mode the recorder setup ends the loading state; in picture mode it ends
            // here.
            if (isVideo) {
                initVideoRecorder();
            } else {
                dismissLoading();
            }
        } catch (Exception e) {
            Utilities.showMessage(mAct, e.getMessage());
        }

    }   // startPreview()

    /**
     * Combines the display rotation with the sensor's mount orientation: front cameras subtract,
     * back cameras add, and the result stays within 0 to 359. For example, with display rotation
     * 0, a back camera at 90 gives 90 and a front camera at 270 gives 270.
     */
    private int getCameraRotation() {
        int rotation = mAct.getWindowManager().getDefaultDisplay().getRotation();

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCurrentCamera, info);

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation - rotation + 360) % 360;
        } else {
            rotation = (info.orientation + rotation) % 360;
        }

        return rotation;
    }

    /**
     * Returns an exact width-and-height match at once. Otherwise it returns the size with the
     * closest width-to-height ratio among those at least 720 wide. If none is that wide it returns
     * index 0, and a null list gives null. For example, with a reference of 1280x720 (1.78):
     * 640x480 is skipped, 1280x960 differs by 0.44 and 1920x1080 by about 0, so 1920x1080 wins.
     */
    private Camera.Size getBestCameraSize(List<Camera.Size> sizes, int refWidth, int refHeight) {
        double refRatio = (double) refWidth / refHeight;

        if (sizes == null)
            return null;

        double minRatioDiff = -1.0;
        int index = 0;
        for (int i = 0; i < sizes.size(); ++i) {
            Camera.Size size = sizes.get(i);
            if (size.width == refWidth && size.height == refHeight) {
                return size;
            }

            // A minRatioDiff of -1 means no candidate has been seen yet, so the first wide-enough
            // size becomes the baseline.
            if (minRatioDiff == -1.0 && size.width >= 720) {
                minRatioDiff = getDiffRatio(size, refRatio);
                index = i;
            } else if (size.width >= 720) {
                double ratioDiff = Math.abs(getDiffRatio(size, refRatio));
                if (ratioDiff < minRatioDiff) {
                    index = i;
                    minRatioDiff = ratioDiff;
                }
            }

        }

        return sizes.get(index);

    }   // getBestCameraSize

    private double getDiffRatio(Camera.Size size, double refRatio) {
        double ratio = (double) size.width / size.height;

        //difference between two points
        return Math.abs(ratio - refRatio);
    }

    /**
     * Fits the surface to the preview's aspect ratio: it scales to the surface height, then
     * shrinks to the surface width if too wide. The preview sizes are swapped first when the
     * surface is portrait and the preview landscape. For example, a 1080x1920 surface with a
     * 1280x960 preview swaps to 960x1280. Scaling to height 1920 gives width 1440, which exceeds
     * 1080, so the result is 1080x1440.
     */
    private void resizeSurfaceView(Camera.Size previewSize) {
        int w = previewSize.width;
        int h = previewSize.height;

        if (mSurfaceH > mSurfaceW && w > h) {
            int temp = w;
            w = h;
            h = temp;
        }

        int surfaceW = mSurfaceW;
        int scaledH = mSurfaceH;
        int scaledW = (int) (w / ((float) h / scaledH));

        if (scaledW > surfaceW) {
            scaledH = (int) (scaledH / ((float) scaledW / surfaceW));
            scaledW = surfaceW;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();

        params.width = scaledW;
        params.height = scaledH;

        mSurfaceView.setLayoutParams(params);
    }

    private void initVideoRecorder() {
        if (mCamera == null) openCamera();

        // The camera must be unlocked before MediaRecorder can take it over through setCamera.
        mCamera.unlock();

        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();

        //set video sources
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
        // The sources are set before setProfile, which the recorder requires in that order.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

        //set Video Profile
        try {
            // If the 720p profile or its bit rate cannot be applied, QUALITY_HIGH is used with a
            // higher bit rate instead.
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_720P));
            mMediaRecorder.setVideoEncodingBitRate(1700000);
        } catch (Exception e) {
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            mMediaRecorder.setVideoEncodingBitRate(2400000);
        }

        //set default duration and file size
        mMediaRecorder.setMaxDuration(120000); //120sec
        mMediaRecorder.setMaxFileSize(150 * 1024 * 1024); //150M

        // The preview size is recomputed the way startPreview chose it, and the video size is
        // matched to it. With no supported video sizes, the recorder keeps the profile's size.
        Camera.Size previewSize = getBestCameraSize(mSupportedPreviewSizes, mSurfaceW, mSurfaceH);
        Camera.Size videoSize = getBestCameraSize(mSupportedVideoSizes, previewSize.width, previewSize.height);

        if (null != videoSize)
            mMediaRecorder.setVideoSize(videoSize.width, videoSize.height);

        try {
            mMediaRecorder.setOrientationHint(getCameraRotation());
        } catch (Exception e) {
            LogUtil.e("initVideoRecorder", e.getMessage());
        }

        // The output file must be set before prepare; a failed prepare is only logged, and loading
        // is dismissed either way.
        Uri uri = Utilities.createFile(mAct, "video.mp4", true);
        mMediaRecorder.setOutputFile(uri.getPath());

        try {
            mMediaRecorder.prepare();
        } catch (Exception e) {
            LogUtil.e("initVideoRecorder", e.getMessage());
        }

        dismissLoading();

    }   // initVideoRecorder()

    private void openCam() {
        resetCamera();

        openCamera();
    }

    private void resetCamera() {
        if (mCamera == null)
            return;

        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
        }

        try {
            mCamera.stopPreview();
            // lock takes the camera back from the recorder before release. Errors are ignored, so
            // both fields are still cleared below.
            mCamera.lock();
            mCamera.release();
        } catch (Exception e) {
        }

        mMediaRecorder = null;
        mCamera = null;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            // The JPEG bytes are written unchanged, and the same path serves as both data and
            // thumbnail.
            Uri uri = Utilities.createFile(mAct, "image.jpg", true);

            FileOutputStream fos = new FileOutputStream(uri.getPath());
            try {
                fos.write(data);
            } finally {
                fos.close();
            }

            MediaEntity entity = new MediaEntity();
            entity.setMediaType("image");
            entity.setData(uri.getPath());
            entity.setThumbnail(uri.getPath());

            PreviewUtility.previewLocalMedia(mAct,
                    entity,
                    true,
                    ((CameraActivity) mAct).isInjury());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The preview stops after a picture is taken, so the camera is reopened whether or not
        // saving succeeded.
        openCam();
    }

    @OnClick(R.id.camera_btn_switch)
    void switchCamera() {
        resetCamera();

        // Flips mCurrentCamera between the values of the two facing constants, 0 and 1, and opens
        // that value as a camera index.
        if (mCurrentCamera == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mCurrentCamera = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            mCurrentCamera = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        openCamera();
    }

    /**
     * mTimeRunnable reschedules itself on this handler every second until its callbacks are
     * removed.
     */
    Handler mTimeHandler = new Handler();
    private long startTime;
    Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the whole seconds since startTime as minutes and two-digit seconds; for
            // example, 75 seconds shows 1:15.
            int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            tvTimer.setText(String.format(Locale.US, "%d:%02d", minutes, seconds));
            mTimeHandler.postDelayed(this, 1000);
        }
    };
}
