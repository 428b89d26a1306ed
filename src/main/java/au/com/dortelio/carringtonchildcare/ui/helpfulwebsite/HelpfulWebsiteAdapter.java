/*
 * Supplies the rows for the website list. Each row is inflated from item_helpful_website and
 * filled with an entity's title and summary. The constructor stores the list and the click
 * listener in the base adapter's fields, which the inner holder class reads directly. A tap on a
 * row looks up the entity at the holder's current adapter position and hands it to the listener.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

class HelpfulWebsiteAdapter
        extends BaseAdapter<SettingEntity, HelpfulWebsiteAdapter.ViewHolder> {

    HelpfulWebsiteAdapter(List<SettingEntity> list, OnItemClickListener click) {
        super.mItems = list;
        super.mItemClick = click;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_helpful_website, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SettingEntity entity = mItems.get(position);
        holder.tvDes.setText(entity.getSummary());
        holder.tvTitle.setText(entity.getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_website_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_website_tv_des)
        TextView tvDes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_website_ll)
        void onItemClick() {
            // Uses the holder's current adapter position rather than the index it was bound with,
            // so the entity matches where the row sits now. The activity's handler reads only the
            // item, not the view or position arguments.
            mItemClick.onItemClick(mItems.get(getAdapterPosition()), null, 0);
        }
    }
}
