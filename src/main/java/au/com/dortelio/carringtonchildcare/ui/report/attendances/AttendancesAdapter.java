/*
 * Adapts a list of ReportEntity records to attendance rows in a RecyclerView. onBindViewHolder
 * turns each record's sign-in, sign-out, comment and attendance data into the check icon, time
 * text, note visibility and name strike-through. Taps on a row's clickable views go back through
 * the OnItemClickListener together with the record. setData swaps the list and redraws all rows.
 */
package au.com.dortelio.carringtonchildcare.ui.report.attendances;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

class AttendancesAdapter extends BaseAdapter<ReportEntity, AttendancesAdapter.ViewHolder> {

    /**
     * mCtx, mItems and mItemClick come from BaseAdapter, and the list is kept by reference, not
     * copied.
     */
    AttendancesAdapter(Context ctx, OnItemClickListener itemClick, List<ReportEntity> mItems) {
        this.mCtx = ctx;
        this.mItems = mItems;
        this.mItemClick = itemClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.item_attendance, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ReportEntity item = mItems.get(position);

        holder.tvName.setText(item.getChild());

        // The new-entry button is hidden on every bind, so it never appears in this list.
        holder.tvNewEntry.setVisibility(View.GONE);

        Utilities.displayProfile(mCtx, holder.imvAvatar, item.getChildId(), "children", false);

        // A row counts as signed when either parent id is non-empty; otherwise the not-attending
        // button appears and the check icon and time are cleared. Each branch sets all three views
        // because holders are reused for other records.
        if ((item.getSignInParentId() != null && !item.getSignInParentId().isEmpty()) ||
                (item.getSignOutParentId() != null && !item.getSignOutParentId().isEmpty())) {

            holder.tvNotAttend.setVisibility(View.GONE);

            holder.imvCheck.setVisibility(View.VISIBLE);
            String timeText = "";
            // Sign-out takes precedence over sign-in: when both ids are set, the double-check icon
            // is shown with the sign-out parent, followed by the sign-out time from getDateString
            // with pattern hh:mma in parentheses.
            if (item.getSignOutParentId() != null && !item.getSignOutParentId().isEmpty()) {
                holder.imvCheck.setImageResource(R.drawable.ic_attendance_double_check);
                timeText =
                        String.format(Locale.US, "%s (%s)", item.getSignOutParent(), item.getSignOut().getDateString("hh:mma"));
            } else {
                holder.imvCheck.setImageResource(R.drawable.ic_report_check);
                timeText = String.format(Locale.US, "%s (%s)", item.getSignInParent(), item.getSignIn().getDateString("hh:mma"));
            }
            holder.tvTime.setText(timeText);
        } else {

            holder.tvNotAttend.setVisibility(View.VISIBLE);
            holder.imvCheck.setVisibility(View.GONE);
            holder.tvTime.setText("");
        }

        // The note is the comments plus a newline, then the handover. With empty comments and a
        // null handover the text is a newline alone, which trims to empty, so the note is hidden
        // rather than shown blank.
        String comment = "";

        if (item.getComments() != null) {
            comment = item.getComments() + "\n";
        }

        if (item.getHandover() != null) {
            comment += item.getHandover();
        }

        if (comment.trim().isEmpty()) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setText(comment);
            holder.tvNote.setVisibility(View.VISIBLE);
        }
        // The strike-through bit is cleared or set on the existing flags, leaving other paint
        // flags intact, so non-attending children have their name struck out.
        if (item.isAttending()) {
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        } else {
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() | (Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Replaces the list reference and redraws every row; no per-item change events are sent.
     */
    void setData(List<ReportEntity> list) {
        this.mItems = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_attendance_tv_name)
        TextView tvName;
        @BindView(R.id.item_attendance_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_attendance_imv_checked_in)
        ImageView imvCheck;
        @BindView(R.id.item_attendance_tv_time)
        TextView tvTime;
        @BindView(R.id.child_attendance_tv_note)
        TextView tvNote;
        @BindView(R.id.item_report_view_front)
        LinearLayout llFront;
        @BindView(R.id.item_attendance_btn_new_entry)
        TextView tvNewEntry;
        @BindView(R.id.item_attendance_btn_not_att)
        TextView tvNotAttend;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.child_attendance_tv_note, R.id.item_attendance_btn_not_att, R.id.item_attendance_report_ll, R.id.item_attendance_btn_change_room})
        void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to a list entry, for example while
            // its removal is pending, so the tap is dropped instead of indexing mItems.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position argument is always 0, so the listener tells the tapped control apart by
            // the view's id.
            mItemClick.onItemClick(mItems.get(position), v, 0);
        }
    }
}
