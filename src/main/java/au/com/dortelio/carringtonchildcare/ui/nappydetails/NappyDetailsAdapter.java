/*
 * Recycler adapter that shows the grouped nappy list: header entries as child rows with name and
 * avatar, other entries as change details with staff, type and time. Each entry's header flag sets
 * its view type, which picks the layout, and one ViewHolder class covers both. Delete clicks in a
 * row are passed to the context, which must implement OnItemClickListener. removeItem lets that
 * listener drop an entry from the shared list.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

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

class NappyDetailsAdapter extends
        BaseAdapter<ReportEntity, NappyDetailsAdapter.ViewHolder> {

    /**
     * View type for header rows; every other entry uses 0 and the detail layout.
     */
    private final int ITEM_HEADER = 1;
    private Context mCtx;
    private LayoutInflater mInflater;

    NappyDetailsAdapter(Context ctx, List<ReportEntity> nappyDetails) {
        mCtx = ctx;
        // The list is held by reference, so removeItem changes the list the caller passed in.
        mItems = nappyDetails;
        mInflater = LayoutInflater.from(ctx);
        // The cast throws ClassCastException if the context does not implement
        // OnItemClickListener.
        mItemClick = (OnItemClickListener) ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ITEM_HEADER:
                view = mInflater.inflate(R.layout.item_nappy_header,
                        parent, false);
                break;
            default:
                view = mInflater.inflate(R.layout.item_nappy_detail, parent,
                        false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position).isHeader()) {
            return ITEM_HEADER;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ReportEntity nappyDetail = mItems.get(position);
        if (nappyDetail.isHeader()) {
            // Header layouts must contain the name and avatar views, and detail layouts the staff,
            // type and time views, since these optional fields are used without null checks.
            holder.tvName.setText(nappyDetail.getChild());
            Utilities.displayProfile(mCtx, holder.imvAvatar, nappyDetail
                    .getChildId(), "children", false);
        }
        else {
            holder.tvStaff.setText(nappyDetail.getChangeBy());
            holder.tvType.setText(nappyDetail.getChangeType());
            holder.tvTime.setText(nappyDetail.getTimestamp().getDateString(
                    "hh:mm a"));
        }
    }

    void removeItem(ReportEntity item) {
        ApiUtility.removeGroupedReport(mItems, item);
        // notifyDataSetChanged refreshes every row, so no positions need tracking whatever entries
        // the helper removed.
        notifyDataSetChanged();
    }

    /**
     * Non-static so the click handler can read the adapter's mItems and mItemClick.
     */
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
        @BindView(R.id.item_child_detail_2)
        TextView tvStaff;
        @Nullable
        @BindView(R.id.item_child_detail_3)
        TextView tvTime;
        @Nullable
        @BindView(R.id.item_nappy_tv_header)
        TextView tvRoom;
        @Nullable
        @BindView(R.id.item_nappy_btn_delete)
        TextView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (btnDelete != null) {
                btnDelete.setOnClickListener(view -> {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // awaiting layout, and mItems.get with that value would throw.
                    if (position != RecyclerView.NO_POSITION) {
                        mItemClick.onItemClick(mItems.get(position), view, position);
                    }
                });
            }
        }
    }
}
