/*
 * Supplies the staff grid with one cell per UserEntity, showing a thumbnail and name. Cells are
 * inflated from item_staff_profile, bound by position from the shared list, and clicks are
 * reported to the listener given at construction. The list is the same object the activity keeps,
 * so positions match on both sides.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.content.Context;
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

class StaffProfileAdapter extends BaseAdapter<UserEntity, StaffProfileAdapter.ViewHolder> {
    /**
     * Fills the fields inherited from BaseAdapter; the list is kept by reference, not copied.
     */
    StaffProfileAdapter(Context context, OnItemClickListener itemClick,
                        List<UserEntity> items) {
        mCtx = context;
        mItems = items;
        mItemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        // Delegates to BaseAdapter, which owns the item count.
        return super.getItemCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_staff_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserEntity staff = mItems.get(position);
        // The raw picture value is passed with true, unlike the preview fragment, which resolves
        // it through getImageLink with false.
        Utilities.displayImage(
                mCtx, holder.imvThumbnail, staff.getPicture(), true);
        holder.tvName.setText(staff.getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_staff_imv)
        ImageView imvThumbnail;
        @BindView(R.id.item_staff_tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_staff_ll)
        void onStaffClick() {
            // Only the position matters to the listener; item and view are sent as null.
            mItemClick.onItemClick(null, null, getAdapterPosition());
        }
    }
}
