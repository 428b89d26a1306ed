/*
 * Shows a flat list of child header rows and bottle rows, using ReportEntity.isHeader to tell them
 * apart, pick a layout and fill it. Header rows show the child's name and avatar. Bottle rows show
 * staff, amount, time and an optional note. A bottle row's delete button reports the tapped entry
 * to the hosting context as an OnItemClickListener, and removeItem then drops the entry from the
 * shared list.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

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
import java.util.Locale;

class BottleDetailsAdapter extends BaseAdapter<ReportEntity, BottleDetailsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * View type for header rows; every other row uses type 0, the bottle layout.
     */
    private final int ITEM_HEADER = 1;

    BottleDetailsAdapter(Context context, List<ReportEntity> childesList) {
        mCtx = context;
        mItems = childesList;
        mInflater = LayoutInflater.from(context);
        // The context must implement OnItemClickListener or this cast throws ClassCastException;
        // BottleDetailActivity does.
        mItemClick = (OnItemClickListener) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_HEADER)
            view = mInflater.inflate(R.layout.item_nappy_header, parent, false);
        else
            view = mInflater.inflate(R.layout.item_bottles_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // getItemViewType and onCreateViewHolder agree on ITEM_HEADER, so a holder is only bound
        // to rows of the type whose layout it was inflated from.
        return mItems.get(position).isHeader() ? ITEM_HEADER : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntity child = mItems.get(position);

        if (child.isHeader()) {
            holder.tvName.setText(child.getChild());
            Utilities.displayProfile(mCtx, holder.imvAvatar, child.getChildId(), "children", false);
            // The return keeps header rows away from the bottle fields below, which a header
            // layout may not contain.
            return;
        }

        holder.tvStaff.setText(child.getStaff());
        // Example: an amount of 120 shows as "120 mls"; Locale.US keeps the digits in ASCII
        // whatever the device locale.
        holder.tvAmount.setText(String.format(Locale.US, "%d mls", child.getAmount()));
        holder.tvTime.setText(child.getBottleTimeDate().getDateString("hh:mm a"));

        // Visibility is set on both branches because holders are recycled; otherwise a row without
        // a note could keep a previous row's note visible. INVISIBLE keeps the note's space in the
        // layout.
        if (child.getNote() == null || child.getNote().isEmpty())
            holder.tvNote.setVisibility(View.INVISIBLE);
        else {
            holder.tvNote.setText(child.getNote());
            holder.tvNote.setVisibility(View.VISIBLE);
        }
    }

    void removeItem(ReportEntity bottle) {
        // Removes the first equal entry, and its header when no other entry is left under it. The
        // whole list is redrawn.
        ApiUtility.removeGroupedReport(mItems, bottle);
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
        @BindView(R.id.item_child_detail_2)
        TextView tvAmount;

        @Nullable
        @BindView(R.id.item_child_detail_1)
        TextView tvStaff;

        @Nullable
        @BindView(R.id.item_child_detail_3)
        TextView tvTime;

        @Nullable
        @BindView(R.id.child_detail_tv_bottle_note)
        TextView tvNote;

        @Nullable
        @BindView(R.id.item_nappy_btn_delete)
        TextView btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only bottle rows have a delete button
            if (btnDelete != null)
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks that arrive while the row is being removed or laid out have no
                        // adapter position, so they are ignored rather than indexing mItems with
                        // -1.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION)
                            return;
                        mItemClick.onItemClick(mItems.get(position), v, position);
                    }
                });
        }
    }
}
