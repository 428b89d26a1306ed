package au.com.dortelio.carringtonchildcare.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the media view's preview, play button, the four thumbnails (as one list, in order), the
 * add badge and the thumbnail row.
 */
public class MediaView_ViewBinding implements Unbinder {
    private MediaView target;

    @UiThread
    public MediaView_ViewBinding(MediaView target) {
        this(target, target);
    }

    @UiThread
    public MediaView_ViewBinding(MediaView target, View source) {
        this.target = target;

        target.imvPreview = Utils.findRequiredViewAsType(source, R.id.item_media_imv_preview, "field 'imvPreview'", ImageView.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.item_media_btn_play, "field 'btnPlay'", ImageView.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.item_media_btn_add, "field 'btnAdd'", ImageView.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.item_media_ll_collections, "field 'llCollection'", LinearLayout.class);
        target.rlImage4 = Utils.findRequiredViewAsType(source, R.id.item_media_rl_collection_4, "field 'rlImage4'", RelativeLayout.class);
        target.imvCollections = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.item_media_imv_collection_1, "field 'imvCollections'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.item_media_imv_collection_2, "field 'imvCollections'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.item_media_imv_collection_3, "field 'imvCollections'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.item_media_imv_collection_4, "field 'imvCollections'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvPreview = null;
        target.btnPlay = null;
        target.btnAdd = null;
        target.llCollection = null;
        target.rlImage4 = null;
        target.imvCollections = null;
    }
}
