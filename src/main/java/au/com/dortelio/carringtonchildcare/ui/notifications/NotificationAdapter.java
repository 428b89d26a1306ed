/*
 * Adapts a list of notifications for a RecyclerView. It inflates one item_notification row per
 * entry and fills in the message and relative time, with the holder's views bound by ButterKnife.
 */
package au.com.dortelio.carringtonchildcare.ui.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.NotificationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

/**
 * One row per notification: its text and how long ago it was sent.
 */
public class NotificationAdapter extends BaseAdapter<NotificationEntity, NotificationAdapter.ViewHolder> {

    NotificationAdapter(Context context, List<NotificationEntity> items) {
        this.mCtx = context;
        // The list is kept by reference, so the owner can append to it and then call
        // notifyDataSetChanged to show the new rows.
        this.mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached here, because the
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationEntity entity = mItems.get(position);
        holder.tvMessage.setText(entity.getNotification());
        // A notification without an added date shows an empty time, so text from a previous row
        // the holder showed is cleared.
        holder.tvTime.setText(entity.getDateAdded() == null ? "" : entity.getDateAdded().getTimeAgo());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notification_tv_message)
        TextView tvMessage;
        @BindView(R.id.item_notification_tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
