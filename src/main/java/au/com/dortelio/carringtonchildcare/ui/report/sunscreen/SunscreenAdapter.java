/*
 * Shows one row per child in the list it is given: the name, the avatar, and a checkbox that
 * mirrors the entity's checked flag. Tapping a row flips that flag on the entity itself and
 * redraws the row. When the row becomes ticked, it tells the listener, which in the fragment
 * submits a report. Because the state lives on the entities, a new adapter over the same objects
 * shows the same ticks.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * Lists children with a tick kept on each UserEntity, so it survives rebinding while the same list
 * is kept.
 */
class SunscreenAdapter extends BaseAdapter<UserEntity, SunscreenAdapter.ViewHolder> {

    /**
     * The list is stored by reference, not copied. The fragment passes either its full child list
     * or a filtered list of the same entities.
     */
    SunscreenAdapter(Context mCtx, OnItemClickListener mItemClick, List<UserEntity> mItems) {
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mItemClick = mItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_sunscreen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserEntity item = mItems.get(position);
        holder.tvName.setText(item.getName());
        Utilities.displayImage(mCtx, holder.imvAvatar, item.getPicture(), true);
        // The checkbox is set on every bind because rows are recycled. Without this, a reused row
        // could show another child's tick.
        holder.checkBox.setChecked(item.isChecked());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_report_tv_name)
        TextView tvName;
        @BindView(R.id.item_report_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_report_sunscreen_cb)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_report_sunscreen_ll)
        void onClick(View view) {
            // Only a tick reaches the listener; unticking sends nothing.
            UserEntity entity = mItems.get(getAdapterPosition());
            // The flag is flipped before the check below, so the listener fires only when a row
            // goes from unticked to ticked.
            entity.setChecked(!entity.isChecked());
            // This rebinds the row, and onBindViewHolder redraws the checkbox from the flag.
            notifyItemChanged(getAdapterPosition());
            // The position argument is always 0, and the listener receives the entity itself.
            if (entity.isChecked()) mItemClick.onItemClick(entity, view, 0);
        }
    }
}
