/*
 * Adapts a list of diary entries into newsletter rows that reuse a general menu item layout and
 * show only the title. The context passed in also serves as the click listener, so it must
 * implement OnItemClickListener or construction fails with a ClassCastException. Each row's holder
 * binds its views. When the row is tapped, it looks up the entry at its current adapter position
 * and hands that entry to the listener.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

class NewsletterAdapter extends BaseAdapter<DiaryEntity, NewsletterAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    NewsletterAdapter(Context mCtx, List<DiaryEntity> mItems) {
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mInflater = LayoutInflater.from(mCtx);
        // This cast fails at construction if the context does not implement OnItemClickListener.
        this.mItemClick = (OnItemClickListener) mCtx;
    }

    @Override
    public NewsletterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_menu, parent, false);
        return new NewsletterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsletterAdapter.ViewHolder holder, int position) {
        DiaryEntity entity = mItems.get(position);
        holder.tvName.setText(entity.getTitle());
        // The shared item_menu layout carries avatar, star and curriculum parts that newsletter
        // rows do not use, so every bind hides them. GONE also frees their space.
        holder.imvStar.setVisibility(View.GONE);
        holder.imvAvatar.setVisibility(View.GONE);
        holder.llCurriculum.setVisibility(View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_menu_tv_name)
        TextView tvName;
        @BindView(R.id.item_menu_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_menu_imv_allergies)
        ImageView imvStar;
        @BindView(R.id.item_menu_ll_curriculum)
        LinearLayout llCurriculum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_menu_ll)
        void onItemClick() {
            // getAdapterPosition gives the holder's current place in the list, so the entry looked
            // up matches the tapped row. The listener receives null for the view and 0 for the
            // position.
            NewsletterAdapter.this.mItemClick.onItemClick(mItems.get(getAdapterPosition()), null, 0);
        }
    }
}
