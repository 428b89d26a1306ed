/*
 * Shows one sleep check row per child, with a name, an avatar and a switch mirroring the child's
 * checked flag. Tapping the row toggles that flag and redraws the row, and the listener is told
 * only when the flag turns on. Tapping the woke control always tells the listener. Both calls pass
 * the tapped view, so the listener can tell them apart by its id.
 */
package au.com.dortelio.carringtonchildcare.ui.report.sleepcheck;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

class SleepCheckAdapter extends BaseAdapter<UserEntity, SleepCheckAdapter.ViewHolder> {

    /**
     * The list is stored as given, so toggles change the caller's UserEntity objects too.
     */
    SleepCheckAdapter(Context mCtx, OnItemClickListener mItemClick, List<UserEntity> mItems) {
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mItemClick = mItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_sleep_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserEntity item = mItems.get(position);
        holder.tvName.setText(item.getName());
        Utilities.displayImage(mCtx, holder.imvAvatar, item.getPicture(), true);
        // The switch is reset from the entity on every bind, so the entity's flag, not the widget,
        // holds the state.
        holder.switchCompat.setChecked(item.isChecked());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_report_tv_name)
        TextView tvName;
        @BindView(R.id.item_report_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_report_sleep_sw)
        SwitchCompat switchCompat;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_report_sleep_ll)
        void onClick(View view) {
            UserEntity entity = mItems.get(getAdapterPosition());
            // Example: an unchecked child becomes checked and is reported; tapping again clears
            // the flag but sends nothing.
            entity.setChecked(!entity.isChecked());
            notifyItemChanged(getAdapterPosition());
            if (entity.isChecked()) mItemClick.onItemClick(entity, view, 0);
        }

        @OnClick(R.id.item_report_sleep_woke)
        void onWokeClick(View view) {
            UserEntity entity = mItems.get(getAdapterPosition());
            mItemClick.onItemClick(entity, view, 0);
        }
    }
}
