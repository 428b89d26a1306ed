/*
 * Recycler adapter that lists rooms, with at most one row selected at a time. The selection is
 * kept both in each RoomEntity's checked flag and in mRoom. Tapping a row clears the old room's
 * flag, marks the tapped one, redraws all rows and reports the room to the click listener. Binding
 * a checked entity also records it as mRoom, so a selection already in the data is picked up.
 * checkOut clears the flag on the remembered room but leaves mRoom set, so getSelectedRoom still
 * returns it.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class RoomAdapter extends BaseAdapter<RoomEntity, RoomAdapter.ViewHolder> {

    /**
     * Selected room; null until a row is tapped or a checked entity is bound.
     */
    private RoomEntity mRoom;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_room_cb)
        RadioButton rbRoom;
        @BindView(R.id.item_room_tv)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_room_ll)
        void onClick() {
            final int position = getAdapterPosition();
            final RoomEntity room = mItems.get(position);
            // Tapping the room that is already checked returns here, so the listener fires only
            // when the selection changes.
            if(room.isChecked()) return;

            rbRoom.setChecked(true);
            if(mRoom != null) {
                mRoom.setChecked(false);
            }

            mRoom = room;
            mRoom.setChecked(true);
            // A full refresh is needed because the previously checked row, which may be anywhere
            // in the list, must redraw unchecked.
            notifyDataSetChanged();

            if(mItemClick != null) {
                // Only the room matters to the listener; the view and position are passed as null
                // and 0.
                mItemClick.onItemClick(room, null, 0);
            }
        }

    }

    public RoomAdapter(OnItemClickListener onItemClickListener, List<RoomEntity> entities) {
        mItems = entities;
        mItemClick = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RoomEntity entity = mItems.get(position);
        holder.tvName.setText(entity.getRoomName());

        // This is set on every bind, not only for checked rooms, because a recycled holder keeps
        // the previous row's radio state.
        holder.rbRoom.setChecked(entity.isChecked());
        if(entity.isChecked()) {
            mRoom = entity;
        }
    }

    void checkOut() {
        if(mRoom == null) return;

        mRoom.setChecked(false);
        notifyDataSetChanged();
    }

    public RoomEntity getSelectedRoom() {
        return mRoom;
    }
}
