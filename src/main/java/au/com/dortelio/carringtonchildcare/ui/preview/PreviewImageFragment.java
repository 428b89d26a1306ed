/*
 * Shows one remote image in a pager page and lets the user save it as a PNG in the public Pictures
 * folder. getInstance stores the URL and a multi-page flag in the arguments, and initView reads
 * them, rewrites the URL and starts a Picasso load into target. target's callbacks toggle the
 * image and loader and keep the bitmap in mBitmap, which SaveImageAsyncTask writes out. onSave
 * checks storage permission, and the permission result starts the save after a short delay.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.ui.view.catloadinglibrary.CatLoadingView;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PreviewImageFragment extends BaseFragment {

    @BindView(R.id.fragment_preview_imv)
    ImageView imageView;
    /**
     * Created in initView, so showLoading and dismissLoading rely on initView having run.
     */
    private CatLoadingView mLoadingView;
    /**
     * Set only on a successful load; while null, a save writes nothing and reports failure.
     */
    private Bitmap mBitmap;
    /**
     * When true, the loader is not shown during loading, so paging through several images does not
     * pop a dialog for each.
     */
    private boolean isMulti;
    private static final String BUNDLE_URL = "bundle_url";
    private static final String BUNDLE_IS_MULTI = "bundle_is_multi";


    public static PreviewImageFragment getInstance(String url, boolean multi) {
        PreviewImageFragment instance = new PreviewImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_URL, url);
        bundle.putBoolean(BUNDLE_IS_MULTI, multi);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_preview_image;
    }

    /**
     * Held in a field because Picasso keeps targets only weakly, and the load callbacks would
     * otherwise be lost.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            dismissLoading();
            mBitmap = bitmap;
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            imageView.invalidate();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            dismissLoading();
            imageView.setVisibility(View.VISIBLE);
        }

        // The image is hidden until either callback runs; both callbacks make it visible again,
        // even on failure.
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            imageView.setVisibility(View.GONE);
            if (!isMulti) {
                showLoading();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        mLoadingView = new CatLoadingView();
        mLoadingView.setCancelable(false);
        mLoadingView.setText("L O A D I N G ...");
        // A missing or empty URL returns before isMulti is read and before any load, so the page
        // stays blank.
        String url = getArguments().getString(BUNDLE_URL);
        if (url == null || url.isEmpty())
            return;
        isMulti = getArguments().getBoolean(BUNDLE_IS_MULTI);
        // For example ".../upload/v1/a.jpg" becomes ".../upload/f_auto,q_auto/v1/a.jpg"; URLs
        // without "/upload/" are loaded unchanged.
        String newUrl = url.replace("/upload/", "/upload/f_auto,q_auto/");
        Picasso.with(mAct).load(newUrl).into(target);
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveImageAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Stays false when there is no bitmap or writing throws, which leads to the error toast.
         */
        private boolean saved;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (mBitmap != null) {
                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The file name comes from the current time in yyyyMMdd_HHmmss form, so two saves
                // in the same second use the same name and the later one overwrites the earlier.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                String fileName = sdf.format(new Date()) + ".png";
                try {
                    FileOutputStream fOut = new FileOutputStream(new File(file, fileName));
                    // PNG is lossless, so the quality value 90 has no effect; saved follows
                    // compress's return value.
                    boolean written = mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                    fOut.close();
                    saved = written;
                } catch (FileNotFoundException e) {
                    LogUtil.e("FileNotFoundException", "File not found: " + e.getMessage());
                } catch (IOException e) {
                    LogUtil.e("IOException", "Error accessing file: " + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (saved) {
                Toast.makeText(mAct, getString(R.string.msg_image_is_saved), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mAct, getString(R.string.booking_error), Toast.LENGTH_LONG).show();
            }
            dismissLoading();
        }

    }

    /**
     * Uses the fragment's requestPermissions so the result arrives in this fragment's
     * onRequestPermissionsResult.
     */
    @OnClick(R.id.fragment_preview_btn_save)
    void onSave() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!Utilities.hasPermissions(mAct, permissions)) {
            requestPermissions(permissions, 0);
            return;
        }
        new SaveImageAsyncTask().execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array does nothing, and any denied permission aborts; once all are
        // granted, the save runs after 500 ms on the main thread.
        if (grantResults.length > 0) {
            for (Integer i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new SaveImageAsyncTask().execute();
                }
            }, 500);
        }
    }

    /**
     * Any exception from dismiss is discarded, so every path can call this without checking the
     * dialog's state.
     */
    @Override
    public void dismissLoading() {
        try {
            mLoadingView.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.show(getFragmentManager(), "");
    }
}
