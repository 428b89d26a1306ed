/*
 * Shows device media as a grid of cells, each with a thumbnail, a play icon for videos and a
 * checkbox, and lets the user pick entries by tapping thumbnails. The fragment passes in its own
 * list and keeps appending to it, so the adapter reads that live list. A tap toggles the entry's
 * selected flag and adds or removes it in mSelectedMedias, while binding restores the checkbox and
 * padding from the flag. selectedMedias hands the picked list to the caller.
 */
package au.com.dortelio.carringtonchildcare.ui.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over the media list. Picked entries are kept in tap order in mSelectedMedias,
 * alongside each entry's own selected flag.
 */
class GalleryAdapter extends BaseAdapter<MediaEntity, GalleryAdapter.ViewHolder> {
    /**
     * Returned by reference through selectedMedias, so the caller sees later taps too.
     */
    private List<MediaEntity> mSelectedMedias;

    GalleryAdapter(Context _act, List<MediaEntity> _values) {
        mCtx = _act;
        // The list is stored, not copied; the fragment's later addAll shows up after
        // notifyDataSetChanged.
        mItems = _values;

        mSelectedMedias = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MediaEntity item = mItems.get(position);
        // Only the type string "video" shows the play icon; any other value hides it.
        if (item.getMediaType().equalsIgnoreCase("video")) {
            holder.btnPlay.setVisibility(View.VISIBLE);
        } else {
            holder.btnPlay.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(item.isSelected());
        // The padding is the visual mark of selection, shrinking the thumbnail inside its cell; it
        // must match what onThumbClick sets, or recycled cells would look wrong.
        int padding = item.isSelected()
                ? mCtx.getResources().getDimensionPixelSize(R.dimen.gallery_image_selected_padding) : 0;
        holder.imvThumbnail.setPadding(padding, padding, padding, padding);
        Utilities.displayGallery(mCtx, holder.imvThumbnail,
                new File(item.getThumbnail()), position == 0, true);
    }

    List<MediaEntity> selectedMedias() {
        return mSelectedMedias;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_gallery_btn_play)
        ImageView btnPlay;

        @BindView(R.id.item_gallery_imv_thumb)
        ImageView imvThumbnail;
        @BindView(R.id.item_gallery_cb)
        CheckBox checkBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_gallery_imv_thumb)
        void onThumbClick() {
            // The checkbox is flipped first, and its new state then stands for the requested
            // selection in the checks below.
            checkBox.setChecked(!checkBox.isChecked());
            // At most 10 medias can be selected
            if (mSelectedMedias.size() >= 10 && checkBox.isChecked()) {
                // With 10 already picked, a new pick is undone; unpicking still passes because the
                // checkbox is then unchecked.
                checkBox.setChecked(false);
                Utilities.showMessage(mCtx, mCtx.getString(R.string.err_gallery_select));
                return;
            }
            MediaEntity media = mItems.get(getAdapterPosition());
            media.setSelected(checkBox.isChecked());

            // Mixing is checked against the first pick. If it is a video, every further pick is
            // refused, so a video is always alone; if it is an image, a video is refused. Example:
            // image picked, then a video tapped, so the video is refused.
            if (mSelectedMedias.size() > 0 && media.isSelected()) {
                MediaEntity mediaSelected = mSelectedMedias.get(0);
                if (mediaSelected.getMediaType().equalsIgnoreCase("video")
                        || (mediaSelected.getMediaType().equalsIgnoreCase("image")
                        && media.getMediaType().equalsIgnoreCase("video"))) {
                    media.setSelected(false);
                    checkBox.setChecked(false);
                    Utilities.showMessage(mCtx, mCtx.getString(R.string.err_gallery_select));
                    return;
                }
            }

            // Resize
            int padding = mCtx.getResources().getDimensionPixelSize(R.dimen.gallery_image_selected_padding);
            if (media.isSelected()) {
                mSelectedMedias.add(media);
                imvThumbnail.setPadding(padding, padding, padding, padding);
            } else {
                // Unpicking removes the entry wherever it sits, keeping the tap order of the rest.
                mSelectedMedias.remove(media);
                imvThumbnail.setPadding(0, 0, 0, 0);
            }
        }
    }
}
