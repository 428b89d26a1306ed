/*
 * Shows a mixed list in RecyclerView rows that all use the item_timeline_info layout. A UserEntity
 * becomes a room header, a name-only row when it is checked, or a user row with avatar and type.
 * Any other item is cast to String and shown as outcome text. Rows are recycled between these
 * kinds, so each branch sets the visibility of the views it relies on.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LikesAdapter extends BaseAdapter<Object, LikesAdapter.ViewHolder> {

    /**
     * mCtx and mItems belong to BaseAdapter; the caller's list reference is stored directly.
     */
    public LikesAdapter(Context ctx, List<Object> objectList) {
        this.mCtx = ctx;
        this.mItems = objectList;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_info, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Object item = mItems.get(position);
        // Anything that is not a UserEntity must be a String, or the cast below throws
        // ClassCastException.
        if (item instanceof UserEntity) {
            holder.tvOutcome.setVisibility(View.GONE);
            UserEntity userEntity = (UserEntity) item;
            // Room entries render as a section header only.
            if (userEntity.isRoomObject()) {
                holder.llItems.setVisibility(View.GONE);
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(userEntity.getRoomName());
            } else {
                holder.tvHeader.setVisibility(View.GONE);
                holder.llItems.setVisibility(View.VISIBLE);
                // A checked entry shows its room name in the name field, with no avatar or type.
                if (userEntity.isChecked()) {
                    holder.tvName.setText(userEntity.getRoomName());
                    holder.imvAvatar.setVisibility(View.GONE);
                    holder.tvType.setVisibility(View.GONE);
                } else {
                    holder.imvAvatar.setVisibility(View.VISIBLE);
                    holder.tvType.setVisibility(View.VISIBLE);
                    holder.tvName.setText(userEntity.getUsername());
                    holder.tvType.setText(userEntity.getUserType());
                    // The avatar is loaded by user id and user type.
                    Utilities.displayProfile(mCtx, holder.imvAvatar, userEntity.getUserId(),
                            userEntity.getUserType(), false);
                }
            }
        } else {
            // Outcome rows hide the header and the llItems block and show only the text.
            holder.tvOutcome.setText((String) item);
            holder.llItems.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
            holder.tvOutcome.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_timeline_info_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_timeline_info_tv_name) TextView tvName;
        @BindView(R.id.item_timeline_info_tv_type) TextView tvType;
        @BindView(R.id.item_timeline_info_ll) LinearLayout llItems;
        @BindView(R.id.item_timeline_info_tv_header) TextView tvHeader;
        @BindView(R.id.item_timeline_info_tv_outcome) TextView tvOutcome;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
