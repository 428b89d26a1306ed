/*
 * Adapter over one flat list that mixes room rows, child header rows and sleep-check entry rows.
 * getItemViewType picks one of three layouts for each position from flags on ReportEntity. A
 * single ViewHolder class serves all three and binds only the views its layout contains. The
 * context must implement OnItemClickListener; delete buttons pass their row's entity to it.
 * removeItem edits the list through ApiUtility and redraws everything.
 */
package au.com.dortelio.carringtonchildcare.ui.sleepcheckdetails;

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

class SleepCheckDetailsAdapter
        extends BaseAdapter<ReportEntity, SleepCheckDetailsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mCtx;
    /**
     * These are the view type ids; 0, returned for plain entries, picks the entry layout in the
     * default branch.
     */
    private final int      ITEM_HEADER = 1;
    private final int ITEM_ROOM   = 2;

    SleepCheckDetailsAdapter(Context ctx, List<ReportEntity> data) {
        this.mCtx = ctx;
        // The caller's list object is kept as it is, so removals made here change that same list.
        this.mItems = data;
        this.mInflater = LayoutInflater.from(ctx);
        // Creating the adapter throws ClassCastException when the context does not implement
        // OnItemClickListener.
        mItemClick = (OnItemClickListener) ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_HEADER:
                view = mInflater.inflate(R.layout.item_nappy_header,
                                         parent,
                                         false);
                break;
            case ITEM_ROOM:
                view = mInflater.inflate(R.layout.item_nappy_room,
                                         parent,
                                         false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_sleep_check_detail,
                                         parent,
                                         false);
                break;
        }

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        ReportEntity entity = mItems.get(position);
        // The room flag is checked before the header flag, so an entity flagged as both is drawn
        // as a room row.
        if (entity.isRoomObject()) {
            return ITEM_ROOM;
        }

        return entity.isHeader() ? ITEM_HEADER : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntity entity = mItems.get(position);
        if (entity.isRoomObject()) {
            // Each branch touches only the views its layout provides; the other fields are null
            // for this row type.
            holder.tvRoom.setText(entity.getRoomName());
        } else if (entity.isHeader()) {
            holder.tvName.setText(entity.getChild());
            Utilities.displayProfile(mCtx,
                                     holder.imvAvatar,
                                     entity.getChildId(),
                                     "children",
                                     false);
        } else {
            holder.tvType.setText(entity.getCheckBy());
            // The entry time is shown on a 12-hour clock with an AM/PM marker, using the pattern
            // "hh:mm a".
            holder.tvTime.setText(entity.getTimestamp()
                                        .getDateString("hh:mm a"));
        }
    }

    /**
     * Removes by equality, with the child's header when no other entry is left under it, then
     * redraws the whole list. An absent item leaves the list unchanged apart from the redraw.
     */
    void removeItem(ReportEntity model) {
        ApiUtility.removeGroupedReport(mItems, model);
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
        @BindView(R.id.item_nappy_tv_header)
        TextView tvRoom;
        @Nullable
        @BindView(R.id.item_nappy_btn_delete)
        TextView btnDelete;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            if (btnDelete != null) {
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION (-1) occurs while the row is being removed or is not yet
                        // laid out. Returning early avoids calling mItems.get(-1).
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mItemClick.onItemClick(mItems.get(position),
                                               v,
                                               position);
                    }
                });
            }
        }
    }
}
