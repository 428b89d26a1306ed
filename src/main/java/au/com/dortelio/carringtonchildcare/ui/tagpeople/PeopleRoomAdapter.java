/*
 * Feeds the room spinner. Each room name is drawn in one shared row layout, in white for the
 * closed spinner and in the primary colour in the opened list. Both getView and getDropDownView go
 * through getAdapterView, which reuses a recycled row and its cached holder when the spinner
 * offers one.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class PeopleRoomAdapter extends ArrayAdapter<RoomEntity> {
    private Context mCtx;
    private LayoutInflater mInflater;
    private List<RoomEntity> mRooms;
    PeopleRoomAdapter(Context context, int resource, List<RoomEntity> rooms) {
        super(context, resource);
        this.mCtx = context;
        mRooms = rooms;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from the room list given to the constructor, since no list was passed to
        // the ArrayAdapter super constructor; a null list shows no rows.
        return mRooms == null ? 0 : mRooms.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getAdapterView(position, convertView, parent, true);
    }

    @NonNull @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getAdapterView(position, convertView, parent, false);
    }

    private View getAdapterView(int i, @Nullable View view, @NonNull ViewGroup vg, boolean isDropDown) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_spn_daily, vg, false);
            viewHolder = new ViewHolder(view);
            // The holder is stored as the view's tag so that a recycled view skips the lookup next
            // time.
            view.setTag(viewHolder);
        } else viewHolder = (ViewHolder) view.getTag();
        // The colour is set on each call, not just on inflate, so it always matches the mode
        // requested.
        viewHolder.tvRoom.setTextColor(ContextCompat.getColor(
                mCtx,
                isDropDown ? R.color.colorPrimary : R.color.white
        ));

        RoomEntity room = mRooms.get(i);
        viewHolder.tvRoom.setText(room.getRoomName());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.item_daily_tv)
        TextView tvRoom;

        public ViewHolder(View itemView) {
            ButterKnife.bind(
                    this,
                    itemView
            );
        }
    }
}
