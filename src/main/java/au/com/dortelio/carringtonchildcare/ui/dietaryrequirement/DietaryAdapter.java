/*
 * RecyclerView adapter for the dietary list. Each row shows a child's name, avatar and allergy
 * text, and row clicks go to the hosting context as an OnItemClickListener. Rows are bound from
 * the list passed to the constructor, which the adapter keeps as is.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

class DietaryAdapter extends BaseAdapter<UserEntity, DietaryAdapter.ViewHolder> {

    DietaryAdapter(Context context, List<UserEntity> lst) {
        mCtx = context;
        mItems = lst;

        // The context must implement OnItemClickListener or this cast throws ClassCastException;
        // DietaryActivity does.
        mItemClick = (OnItemClickListener) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dietary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserEntity user = mItems.get(position);

        String name = user.getName();
        // Holders are recycled, so the strike flag is cleared or set on every bind; otherwise a
        // row struck through for one child would stay struck when reused for another. Clearing
        // ANDs with the inverted bit, which leaves the other paint flags untouched.
        holder.tvName.setText(name);
        // Children not in centre are shown struck through
        if (user.isInCentre())
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        else
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String allergies = user.getAllergiesDescription();
        holder.tvAllergies.setText(allergies);

        Utilities.displayProfile(mCtx, holder.imvAvatar, user.getId(), "children", false);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dietary_tv_name)
        TextView tvName;

        @BindView(R.id.item_dietary_imv_avatar)
        ImageView imvAvatar;

        @BindView(R.id.item_dietary_tv_allergies)
        TextView tvAllergies;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_dietary_ll)
        void onItemClick(View v) {
            // The position is read at click time, so the item matches where the row sits now even
            // after the list shifts.
            UserEntity item = mItems.get(getAdapterPosition());
            mItemClick.onItemClick(item, v, getAdapterPosition());
        }
    }
}
