/*
 * RecyclerView adapter over a mixed list in which room entries act as section headers and all
 * other entries are children. Every row inflates one layout that holds both a header text and a
 * child item block. Binding shows one part and hides the other, so a recycled row never keeps the
 * wrong part visible.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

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
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class NotTaggedAdapter extends BaseAdapter<UserEntity, NotTaggedAdapter.ViewHolder> {

    NotTaggedAdapter(List<UserEntity> lstUser) {
        // Stores the caller's list as the item source instead of copying it.
        mItems = lstUser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_not_tagged, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserEntity user = mItems.get(position);
        // A room entry becomes a header titled with its room name, and the child block is hidden.
        if (user.isRoomObject()) {
            holder.llItem.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(user.getRoomName());
            return;
        }
        holder.tvHeader.setVisibility(View.GONE);
        holder.llItem.setVisibility(View.VISIBLE);
        holder.tvName.setText(user.getName());
        // Child rows load their avatar from the user's id.
        Utilities.displayProfile(mCtx, holder.imvAvatar, user.getId(), "children", false);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_attendance_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_not_tagged_tv_header) TextView tvHeader;
        @BindView(R.id.item_attendance_tv_name) TextView tvName;
        @BindView(R.id.item_not_tagged_ll) View llItem;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the inflated row before any bind call reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
