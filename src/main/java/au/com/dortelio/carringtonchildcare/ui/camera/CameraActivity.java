/*
 * Hosts a camera fragment and a gallery fragment from the layout and switches between them with
 * three mode buttons: picture, gallery and video. The intent chooses the starting mode and the
 * injury flag, which the camera fragment reads back through isInjury. Showing the camera calls
 * setCameraMode with the video button's selected state, so the selection must be updated before
 * the switch. An OK result for request 108 is handed straight back to the caller and the activity
 * closes.
 */
package au.com.dortelio.carringtonchildcare.ui.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.gallery.GalleryFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.camera_btn_picture)
    ImageView btnPicture;
    @BindView(R.id.camera_btn_gallery)
    ImageView btnGallery;
    @BindView(R.id.camera_btn_video)
    ImageView btnVideo;

    private CameraFragment fmCamera;
    private GalleryFragment fmGallery;

    private View mCurSelected;

    private boolean isInjury;

    @Override
    protected int addView() {
        // Defaults to false when the extra is absent; the camera fragment passes it on when
        // previewing a capture.
        isInjury = getIntent().getBooleanExtra("intent_is_from_injury", false);
        return R.layout.activity_camera;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
    }

    @Override
    protected void onBarRightClick() {
        // The right toolbar action always goes to the gallery fragment, whichever fragment is
        // showing.
        fmGallery.onBarRightClick();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 1 = picture, 2 = gallery, 3 = video
        int reqType = getIntent().getIntExtra("intent_camera", 1);
        switch (reqType) {
            case 1:
                mCurSelected = btnPicture;
                break;
            case 2:
                mCurSelected = btnGallery;
                break;
            case 3:
                mCurSelected = btnVideo;
                break;
            default:
                break;
        }

        mCurSelected.setSelected(true);

        fmCamera = (CameraFragment) getSupportFragmentManager()
                .findFragmentById(R.id.camera_fm_camera);

        fmGallery = (GalleryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.camera_fm_gallery);

        // The camera fragment is always shown first; in gallery mode the gallery then replaces it,
        // otherwise openCamera picks picture or video mode from the selected button.
        showFragment(false);

        if (mCurSelected == btnGallery)
            showFragment(true);
        else
            openCamera();
    }

    @Override
    @OnClick({R.id.camera_btn_picture, R.id.camera_btn_gallery, R.id.camera_btn_video})
    public void onClick(View v) {
        // Tapping the button that is already selected does nothing, so the current fragment and
        // camera are not reset.
        if (v.isSelected())
            return;

        // Only one button is selected at a time, and mCurSelected tracks it so the old one can be
        // cleared.
        mCurSelected.setSelected(false);

        v.setSelected(true);
        mCurSelected = v;

        switch (v.getId()) {
            case R.id.camera_btn_gallery:
                showFragment(true);
                break;

            case R.id.camera_btn_picture:
            case R.id.camera_btn_video:
                openCamera();
                break;
        }
    }

    private void openCamera() {
        // The gallery is hidden first. The mode then comes from the video button: selected means
        // video, otherwise picture.
        showFragment(false);

        fmCamera.setCameraMode(btnVideo.isSelected());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The camera is reopened on resume only while its fragment is showing, so in gallery mode
        // it stays closed.
        if (fmCamera.isVisible())
            fmCamera.onActResume();
    }

    @SuppressLint("CommitTransaction")
    private void showFragment(boolean isGallery) {
        // Both fragments are toggled in one transaction so they never show together.
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isGallery) {
            ft.hide(fmCamera);
            ft.show(fmGallery);
        } else {
            ft.show(fmCamera);
            ft.hide(fmGallery);
        }
        ft.commitAllowingStateLoss();
    }

    public boolean isInjury() {
        return isInjury;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // Only an OK result for request code 108 ends the activity, and its data intent becomes
        // this activity's result unchanged.
        if (resCode == Activity.RESULT_OK && reqCode == 108) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
