/*
 * Shows checklist entries as list rows. Each row shows the list type. When the status is
 * "SignedOff" it also shows a check mark and the first sign-off's staff name and time. A "Due by"
 * label appears when a due text exists. mItems and mItemClick come from BaseAdapter and are
 * assigned once in the constructor. The list is kept by reference, not copied. A tap on a row
 * hands the entry at the row's current position to mItemClick.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

class ListTypeAdapter extends BaseAdapter<ChecklistEntity, ListTypeAdapter.ViewHolder> {
    ListTypeAdapter(OnItemClickListener itemClick, List<ChecklistEntity> items) {
        mItems = items;
        mItemClick = itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checklist_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChecklistEntity checklistType = mItems.get(position);
        holder.tvType.setText(checklistType.getListType());
        //Set Time
        String time = "";
        // The null check comes first so that entries with no status skip the check mark instead of
        // throwing.
        if (checklistType.getStatus() != null && checklistType.getStatus().equals("SignedOff")) {
            holder.imvCheck.setVisibility(View.VISIBLE);
            List<ChecklistEntity> signOffs = checklistType.getSignOff();
            if (signOffs != null && signOffs.size() != 0) {
                // Only the first sign-off is used, and its time is formatted with the hh:mma
                // pattern, giving for example "<staff name> (09:30AM)".
                time = String.format(Locale.US, "%s (%s)", signOffs.get(0).getStaffName(), signOffs.get(0).getDateAdded().getDateString("hh:mma"));
            }

        } else {
            // Both branches set visibility because holders are reused; without this, a row could
            // keep the check mark of an earlier entry.
            holder.imvCheck.setVisibility(View.GONE);
        }
        //Set Due
        if (checklistType.getDue() != null && !checklistType.getDue().isEmpty()) {
            holder.tvDue.setVisibility(View.VISIBLE);
            holder.tvDue.setText(String.format("Due by %s", checklistType.getDue()));
        } else {
            holder.tvDue.setVisibility(View.GONE);
        }
        holder.tvTime.setText(time);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_checklist_tv_type)
        TextView tvType;
        @BindView(R.id.item_checklist_imv_check)
        ImageView imvCheck;
        @BindView(R.id.item_checklist_tv_time)
        TextView tvTime;
        @BindView(R.id.item_checklist_tv_due)
        TextView tvDue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_checklist_ll)
        void onClick() {
            // The position is read when the tap happens, not when the row is bound, so it reflects
            // later inserts and removals.
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only the entry carries meaning here; the view argument is null and the int is 0.
            mItemClick.onItemClick(mItems.get(position), null, 0);
        }
    }
}
