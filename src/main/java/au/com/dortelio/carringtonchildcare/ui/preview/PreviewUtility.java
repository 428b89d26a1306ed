/*
 * Builds the intents that PreviewActivity reads, so the extra keys and value types here must match
 * those it reads. Local previews pass a MediaEntity; remote previews pass a URL string.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.content.Context;
import android.content.Intent;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

public class PreviewUtility {

    /**
     * Preview media
     * @param baseActivity base activity
     * @param mediaEntity media entity
     */
    public static void previewLocalMedia(BaseActivity baseActivity, MediaEntity mediaEntity, boolean hasButton, boolean isInjury) {
        Intent intent = new Intent(baseActivity, PreviewActivity.class);
        intent.putExtra("intent_preview_media", mediaEntity);
        intent.putExtra("intent_preview_is_local", true);
        intent.putExtra("intent_preview_has_button", hasButton);
        intent.putExtra("intent_is_from_injury", isInjury);
        // Only the injury flow is started for a result with request code 108, so only that caller
        // receives the "intent_injury_media" list back.
        if (isInjury) {
            baseActivity.startActivityForResult(intent, 108);
        } else {
            baseActivity.startActivity(intent);
        }
    }

    /**
     * The same local preview with the injury flag off, so it is started without a result.
     */
    public static void previewLocalMedia(BaseActivity baseActivity, MediaEntity mediaEntity, boolean hasButton) {
        previewLocalMedia(baseActivity, mediaEntity, hasButton, false);
    }

    /**
     * urls is one video URL or comma-separated image URLs; chooseMedia sets the first page shown
     * and is used only for images.
     */
    public static void previewOnlMedia(Context context, String urls, boolean isVideo, int chooseMedia) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("intent_preview_media", urls);
        intent.putExtra("intent_preview_is_local", false);
        intent.putExtra("intent_preview_is_video", isVideo);
        intent.putExtra("intent_preview_media_post", chooseMedia);
        // Started with a plain Context, so no result comes back.
        context.startActivity(intent);
    }

}
