/*
 * Shows a read-only list of recorded nappy changes, with one row per ReportEntity showing its
 * time, who made it and its change type. It has no click or selection handling.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class NappyChangeAdapter
        extends BaseAdapter<ReportEntity, NappyChangeAdapter.ViewHolder> {

    NappyChangeAdapter(List<ReportEntity> mItems) {
        this.mItems = mItems;
    }

    @Override
    public NappyChangeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_child_detail, parent,
                                        false);
        return new NappyChangeAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NappyChangeAdapter.ViewHolder holder,
            int position) {
        ReportEntity entity = mItems.get(position);
        // The timestamp is rendered on a 12-hour clock with an AM/PM marker and no date part. For
        // example, five past two in the afternoon shows as "02:05 PM".
        holder.tvTime.setText(entity.getTimestamp()
                                    .getDateString("hh:mm a"));
        holder.tvChangeBy.setText(entity.getChangeBy());
        holder.tvChangeType.setText(entity.getChangeType());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_child_detail_1) TextView tvTime;
        @BindView(R.id.item_child_detail_2) TextView tvChangeBy;
        @BindView(R.id.item_child_detail_3) TextView tvChangeType;

        /**
         * Unlike NappyAdapter's holder, no spinner setup is needed, so binding the three fields is
         * all the constructor does.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
