/*
 * A RecyclerView adapter over a list of ReportEntity items that inflates one child row layout,
 * with an avatar and a name, per item. onCreateViewHolder creates the rows, and each holder binds
 * its views through ButterKnife. onBindViewHolder reads the item at the position but sets nothing
 * on the row, so rows are not filled from the report data.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class DailyInfoChildAdapter extends
        BaseAdapter<ReportEntity, DailyInfoChildAdapter.ViewHolder> {
    
    private RoomEntity mRoom;

    /**
     * Stores the context and list in the fields inherited from BaseAdapter. The list reference is
     * kept as given, so later changes to it reach the screen only when the adapter is notified.
     */
    DailyInfoChildAdapter(Context context, List<ReportEntity> lsDaily) {
        this.mCtx = context;
        this.mItems = lsDaily;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_daily_detail_child, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportEntity entity = mItems.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view_daily_imv_avatar) ImageView  imvAvatar;
        @BindView(R.id.item_view_daily_tv_name) TextView      tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, when the holder is created, not on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
    
}
