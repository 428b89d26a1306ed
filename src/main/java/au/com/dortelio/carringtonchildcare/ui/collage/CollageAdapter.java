/*
 * Grid adapter for the collage. Each MediaEntity in the list it shares with the activity becomes
 * one tile. The tile's picture is loaded into its ImageView through Utilities.displayImage.
 */
package au.com.dortelio.carringtonchildcare.ui.collage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * One tile per post, showing its first picture (a video shows its thumbnail).
 */
class CollageAdapter extends BaseAdapter<MediaEntity, CollageAdapter.ViewHolder> {

    CollageAdapter(Context ctx, List<MediaEntity> items) {
        mCtx = ctx;
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The media URL may list several comma-separated URLs, and only the first is shown; an
        // entry with no comma is used whole.
        String url = mItems.get(position).getMediaUrl().split(",")[0];
        if (Utilities.getMediaType(url).equals("video")) {
            // Replaces every "mp4" in the URL, not only the extension; for example "a/clip.mp4"
            // becomes "a/clip.png".
            url = url.replace("mp4", "png");
        }
        Utilities.displayImage(mCtx, holder.imageView, url, false);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_collage_imv) ImageView imageView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
