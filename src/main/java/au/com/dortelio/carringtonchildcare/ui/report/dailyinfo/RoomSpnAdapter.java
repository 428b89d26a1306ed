/*
 * Spinner adapter that shows room names, using one row layout for both the closed spinner and its
 * drop-down list. Rows come from the room list given to the constructor rather than from
 * ArrayAdapter's own storage. Each inflated row keeps a ViewHolder in its tag, so recycled views
 * skip the view lookup.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class RoomSpnAdapter extends ArrayAdapter<RoomEntity> {
    private List<RoomEntity> mRooms;
    private LayoutInflater mInflater;

    public RoomSpnAdapter(Context context, int resource, List<RoomEntity> objects) {
        // The base list is left empty; getCount and the row views read mRooms instead.
        super(context, resource);

        mRooms = objects;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null room list shows as an empty spinner.
        return mRooms == null ? 0 : mRooms.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getAdapterView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getAdapterView(position, convertView, parent);
    }

    private View getAdapterView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once; a recycled convertView already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_spn_daily, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position stays within mRooms because getCount reports its size.
        RoomEntity entity = mRooms.get(position);

        holder.tvRoom.setText(entity.getRoomName());

        return convertView;
    }

    class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.item_daily_tv)
        TextView tvRoom;

    }
}
