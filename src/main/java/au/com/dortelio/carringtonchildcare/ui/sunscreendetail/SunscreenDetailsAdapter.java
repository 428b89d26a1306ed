/*
 * Shows grouped sunscreen entries as three kinds of rows in one RecyclerView: room rows, child
 * header rows with an avatar, and entry rows with staff and applied time. getItemViewType picks
 * the kind from each entity's flags, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills only that kind's views. Delete-button taps go to the context, which must
 * implement OnItemClickListener, and that listener then calls removeItem. The items are the
 * caller's own list, not a copy.
 */
package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class SunscreenDetailsAdapter extends BaseAdapter<ReportEntity, SunscreenDetailsAdapter.ViewHolder> {

    private Context mCtx;
    private LayoutInflater mInflater;
    /**
     * Plain entry rows use view type 0, which falls to the default layout in onCreateViewHolder.
     */
    private final int ITEM_HEADER = 1;
    private final int ITEM_ROOM = 2;

    SunscreenDetailsAdapter(Context context, List<ReportEntity> list) {
        mCtx = context;
        mItems = list;
        mInflater = LayoutInflater.from(context);
        // A context that does not implement OnItemClickListener fails here with
        // ClassCastException.
        mItemClick = (OnItemClickListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_HEADER:
                view = mInflater.inflate(R.layout.item_nappy_header, parent, false);
                break;
            case ITEM_ROOM:
                view = mInflater.inflate(R.layout.item_nappy_room, parent, false);
                break;
            default:
                // Reached for type 0, that is, for entries that are neither a room nor a header.
                view = mInflater.inflate(R.layout.item_sleep_check_detail, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        ReportEntity entity = mItems.get(position);

        // The room check comes first, so an entity flagged as both room and header is shown as a
        // room row.
        if (entity.isRoomObject()) {
            return ITEM_ROOM;
        } else if (entity.isHeader()) {
            return ITEM_HEADER;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntity entity = mItems.get(position);

        // This branch order matches getItemViewType, so each holder's layout has the views read
        // here. For example, a room row's layout supplies tvRoom.
        if (entity.isRoomObject()) {
            holder.tvRoom.setText(entity.getRoomName());

        } else if (entity.isHeader()) {
            holder.tvName.setText(entity.getChild());
            Utilities.displayProfile(mCtx, holder.imvAvatar, entity.getChildId(), "children", false);

        } else {
            holder.tvType.setText(entity.getStaff());
            holder.tvTime.setText(entity.getAppliedTime().getDateString("hh:mm a"));
        }
    }

    /**
     * The entity is removed by equals, with the child's header when no other entry is left under
     * it, and a full refresh rebinds every row.
     */
    void removeItem(ReportEntity entity) {
        // This changes mItems in place, and that is the same list the activity passed to the
        // constructor.
        ApiUtility.removeGroupedReport(mItems, entity);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.item_nappy_detail_imv_avatar)
        ImageView imvAvatar;

        @Nullable
        @BindView(R.id.item_nappy_detail_tv_name)
        TextView tvName;

        @Nullable
        @BindView(R.id.item_child_detail_1)
        TextView tvType;

        @Nullable
        @BindView(R.id.item_child_detail_3)
        TextView tvTime;

        @Nullable
        @BindView(R.id.item_nappy_btn_delete)
        TextView btnDelete;

        @Nullable
        @BindView(R.id.item_nappy_tv_header)
        TextView tvRoom;

        public ViewHolder(View view) {
            super(view);
            // The @Nullable fields let binding succeed on layouts that lack some of these ids.
            ButterKnife.bind(this, view);

            if (btnDelete != null) {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION is returned while the holder is removed or pending a layout
                        // after a data change. Returning early avoids mItems.get(-1).
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The listener receives the entity at the tapped position, which the
                        // activity casts back to ReportEntity.
                        mItemClick.onItemClick(mItems.get(position), v, position);
                    }
                });
            }
        }
    }
}
