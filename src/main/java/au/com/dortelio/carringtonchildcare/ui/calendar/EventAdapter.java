/*
 * Shows calendar events in a RecyclerView, one row per entry of the list it is given. The
 * constructor puts the context, list and click listener into BaseAdapter's fields.
 * onBindViewHolder reads an entry by position. The row's ViewHolder, bound by Butter Knife, turns
 * a click into a call to the listener with the entry from that same list.
 */
package au.com.dortelio.carringtonchildcare.ui.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.CalendarUtility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * One row per event of the shown month: its start and its title. Row clicks go to the listener.
 */
public class EventAdapter extends BaseAdapter<CalendarEntity, EventAdapter.ViewHolder> {

    /**
     * Package-private, so only the calendar package builds it. The list is held by reference, so
     * later changes to it show once the adapter is notified.
     */
    EventAdapter(Context context, OnItemClickListener listener, List<CalendarEntity> items) {
        this.mCtx = context;
        this.mItems = items;
        this.mItemClick = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarEntity entity = mItems.get(position);
        // Shows the abbreviated weekday, a two-digit day and the abbreviated month, then the
        // 24-hour time after a comma.
        holder.tvDate.setText(CalendarUtility.getDateString("EEE dd MMM, HH:mm",
                entity.getStartDate().getDate()));
        holder.tvTitle.setText(entity.getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_event_tv_date)
        TextView tvDate;
        @BindView(R.id.item_event_tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_event)
        void onClick() {
            // Uses the row's current adapter position, not the one it was bound at, both to pick
            // the entry and as the position passed on.
            mItemClick.onItemClick(mItems.get(getAdapterPosition()), itemView, getAdapterPosition());
        }
    }
}
