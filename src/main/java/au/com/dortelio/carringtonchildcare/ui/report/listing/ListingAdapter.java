/*
 * Shows SettingEntity rows in a RecyclerView, each with a title and one or two icons, and reports
 * taps to a listener. The constructor fills the context, items and listener fields inherited from
 * the base adapter. onBindViewHolder fills each row from its entity. The nested holder's onClick
 * looks up the entity at the holder's current position and passes it on with the tapped view.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

class ListingAdapter extends BaseAdapter<SettingEntity, ListingAdapter.ViewHolder> {
    ListingAdapter(Context mCtx, List<SettingEntity> mItems, OnItemClickListener mItemClick) {
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mItemClick = mItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_report_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettingEntity entity = mItems.get(position);
        holder.lbTitle.setText(entity.getName());
        holder.imageView1.setImageResource(entity.getRes());
        // A second icon of 0 means the row has none, so the image is hidden with GONE and takes no
        // space. The else branch also resets recycled rows that showed an icon before.
        if (entity.getRes1() != 0) {
            holder.imageView2.setImageResource(entity.getRes1());
            holder.imageView2.setVisibility(View.VISIBLE);
        } else {
            holder.imageView2.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_listing_imv_1)
        ImageView imageView1;
        @BindView(R.id.item_listing_imv_2)
        ImageView imageView2;
        @BindView(R.id.item_listing_lb)
        TextView  lbTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({ R.id.item_listing_ll, R.id.item_listing_imv_2 })
        void onClick(View v) {
            // The position is read at tap time, so the entity matches the row's current place in
            // the list. The position sent on is always 0; the listener tells the two tap targets
            // apart by the view's id instead.
            SettingEntity entity = mItems.get(getAdapterPosition());
            mItemClick.onItemClick(entity, v, 0);
        }
    }
}
