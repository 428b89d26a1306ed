/*
 * Displays attached media: a comma-separated list of image or pdf URLs as up to four thumbnails,
 * or one video as a preview image with a play icon. Callers set the media string, the media type
 * and, for pdf taps, the activity, and then call show, which reads them all. A single tap on a
 * thumbnail opens a preview or, for pdfs, a web view. A double tap is passed to the
 * OnMediaDoubleClick listener when one is set.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewUtility;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.List;

public class MediaView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.item_media_imv_preview)
    ImageView imvPreview;
    @BindView(R.id.item_media_btn_play)
    ImageView btnPlay;

    /**
     * These are the four thumbnail slots in display order. show addresses them by index 0 to 3.
     */
    @BindViews({R.id.item_media_imv_collection_1, R.id.item_media_imv_collection_2,
            R.id.item_media_imv_collection_3, R.id.item_media_imv_collection_4})
    List<ImageView> imvCollections;

    @BindView(R.id.item_media_btn_add)
    ImageView btnAdd;
    @BindView(R.id.item_media_ll_collections)
    LinearLayout llCollection;

    @BindView(R.id.item_media_rl_collection_4)
    RelativeLayout rlImage4;

    /**
     * For images and pdfs this holds comma-separated URLs; for video it holds a single URL.
     */
    private String mMedia;
    private String mMediaType;

    /**
     * The activity is only needed when a pdf thumbnail is tapped and a web view is opened.
     */
    private BaseActivity mAct;

    private OnMediaDoubleClick mDoubleClick;

    public MediaView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public void setActivity(BaseActivity activity) {
        mAct = activity;
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.layout_media, this, true);

        ButterKnife.bind(rootView);
    }

    public void setMedia(String mMedia) {
        this.mMedia = mMedia;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void show() {
        // Any type other than image, pdf or video hides all three sections.
        switch (mMediaType) {
            case "image":
            case "pdf":
                // For example, "a.jpg,b.jpg" splits into two entries, so slots 0 and 1 are shown
                // and slots 2 and 3 are hidden.
                String[] medias = mMedia.split(",");

                for (int i = 0; i < 4; i++) {
                    ImageView imv = imvCollections.get(i);
                    if (i < medias.length) {
                        String url = medias[i];
                        if (mMediaType.equals("pdf")) {
                            // A pdf thumbnail is loaded from the same path with ".pdf" swapped for
                            // ".png".
                            url = url.replace(".pdf", ".png");
                        }

                        imv.setVisibility(VISIBLE);
                        Utilities.displayImage(getContext(), imv, Utilities.getImageLink(url, false), true);

                        // Each slot gets its own listener that carries its index and the full
                        // list, so a tap opens the item under the finger.
                        GestureListener listener = new GestureListener(i, mMedia);
                        GestureDetector gestureDetector = new GestureDetector(getContext(), listener);

                        imv.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent motionEvent) {
                                // Every touch is routed through the detector, which turns the raw
                                // events into the single-tap and double-tap callbacks below.
                                return gestureDetector.onTouchEvent(motionEvent);
                            }
                        });

                    } else {
                        imv.setVisibility(GONE);
                    }
                }

                // With exactly four items the add button is hidden and the fourth slot's container
                // is shown. With fewer than four both are hidden. With more than four both are
                // shown, while only the first four items get thumbnails.
                if (medias.length == 4) {
                    btnAdd.setVisibility(GONE);
                    rlImage4.setVisibility(VISIBLE);
                } else if (medias.length < 4) {
                    btnAdd.setVisibility(GONE);
                    rlImage4.setVisibility(GONE);
                } else {
                    btnAdd.setVisibility(VISIBLE);
                    rlImage4.setVisibility(VISIBLE);
                }

                llCollection.setVisibility(VISIBLE);
                imvPreview.setVisibility(GONE);
                btnPlay.setVisibility(GONE);
                break;

            case "video":
                llCollection.setVisibility(GONE);
                imvPreview.setVisibility(VISIBLE);
                btnPlay.setVisibility(VISIBLE);

                imvPreview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole media value is opened at position 0.
                        PreviewUtility.previewOnlMedia(getContext(), mMedia, true, 0);
                    }
                });

                String url;
                // Every occurrence of "mp4" is replaced, not only the extension, to form the
                // preview image URL.
                url = mMedia.replace("mp4", "png");
                Utilities.displayImage(getContext(), imvPreview, url, true);
                break;
            default:
                llCollection.setVisibility(GONE);
                imvPreview.setVisibility(GONE);
                btnPlay.setVisibility(GONE);
                break;
        }
    }

    public void setDoubleClick(OnMediaDoubleClick doubleClick) {
        mDoubleClick = doubleClick;
    }

    @Override
    public void onClick(View view) {
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private int mImvPos;
        private String mMediaUrl;

        GestureListener(int imvPosition, String media) {
            mImvPos = imvPosition;
            mMediaUrl = media;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // If no listener is set, the tap falls back to the default handling.
            if (mDoubleClick != null) {
                mDoubleClick.onDoubleClick();
                return true;
            }

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The media kind is taken from the first URL's extension. For pdfs, the tapped slot's
            // URL opens in a web view through the activity; otherwise the preview utility opens
            // the full list at the tapped index.
            String media = mMedia.split(",")[0];
            String url;

            if (media.endsWith(".pdf")) {
                url = mMediaUrl.split(",")[mImvPos];

                ScreenUtility.navToWebView(mAct, url, "");
            } else {
                PreviewUtility.previewOnlMedia(getContext(), mMediaUrl, false, mImvPos);
            }

            return super.onSingleTapConfirmed(e);
        }

    }

    public interface OnMediaDoubleClick {
        void onDoubleClick();
    }
}
