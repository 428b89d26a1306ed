/*
 * Lists UserEntity items where each item is drawn either as a room header or as a tappable row.
 * onBindViewHolder chooses per item: a room object shows only its header text, and any other item
 * shows the row with the room name when checked, or else the child's name and avatar. Tapping a
 * row reports the item at the holder's current adapter position to the listener passed to the
 * constructor.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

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
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class TaggedAdapter extends BaseAdapter<UserEntity, TaggedAdapter.ViewHolder> {


    /**
     * Stores the caller's list itself, not a copy, so rows are read from that same list by
     * position.
     */
    public TaggedAdapter(OnItemClickListener _itemClick, List<UserEntity> _items) {
        this.mItems = _items;
        this.mItemClick = _itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The avatars load through this context, which the constructor never received.
        mCtx = parent.getContext();
        // Inflating against parent gives the row its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likes,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserEntity model = mItems.get(position);
        // A room object becomes a section header: the row container is hidden and only tvHeader
        // shows the room name.
        if (model.isRoomObject()) {
            holder.llItems.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(model.getRoomName());
        } else {

            holder.tvHeader.setVisibility(View.GONE);
            holder.llItems.setVisibility(View.VISIBLE);

            if (model.isChecked()) {
                holder.tvName.setText(model.getRoomName());
            } else {
                holder.tvType.setVisibility(View.GONE);
                holder.tvName.setText(model.getChild());
                // The avatar is looked up by child id through mCtx, which onCreateViewHolder sets
                // before any bind.
                Utilities.displayProfile(mCtx,holder.imvAvatar, model.getChildId(), "children", false);
            }
        }

    }

    /**
     * Non-static inner class, so the click handler can read the adapter's mItems and mItemClick
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_likes_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_likes_tv_name)
        TextView tvName;
        @BindView(R.id.item_likes_tv_type)
        TextView tvType;
        @BindView(R.id.item_likes_ll)
        LinearLayout llItems;
        @BindView(R.id.item_likes_tv_header)
        TextView tvHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_likes_ll)
        void onClick() {
            // The position is read when the click happens, not at bind time, and null is passed as
            // the second listener argument.
            mItemClick.onItemClick(mItems.get(getAdapterPosition()), null, getAdapterPosition());
        }
    }
}
