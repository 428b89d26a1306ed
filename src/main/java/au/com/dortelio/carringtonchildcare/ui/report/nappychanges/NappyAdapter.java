/*
 * Lists the children of the nappy report as RecyclerView rows, each with a name, an avatar and a
 * spinner of nappy types, and can also show room header rows. Binding fills a row from its
 * UserEntity and preselects the spinner entry that matches the child's stored nappy value.
 * Changing the spinner writes the chosen type back to that same UserEntity. When it is a new real
 * type, the change is reported through the OnItemClickListener with a null view. Tapping the name
 * reports the child with the tapped view, so the listener can tell the two events apart by the
 * view.
 */
package au.com.dortelio.carringtonchildcare.ui.report.nappychanges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import java.util.List;

class NappyAdapter extends BaseAdapter<UserEntity, NappyAdapter.ViewHolder> {
    NappyAdapter(Context mCtx,
                 OnItemClickListener mItemClick,
                 List<UserEntity> mItems) {
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mItemClick = mItemClick;
    }

    @Override
    public NappyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_report_nappy, parent,
                                        false);
        return new NappyAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NappyAdapter.ViewHolder holder,
                                 int position) {
        UserEntity entity = mItems.get(position);
        // Room entries become header rows: the detail card is hidden, and the early return leaves
        // the name, spinner and avatar untouched.
        if (entity.isRoomObject()) {
            holder.viewDetail.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(entity.getRoomName());
            return;
        }
        holder.tvName.setText(entity.getName());
        holder.spinner.setSelection(nappyIndex(holder.spinner, entity.getNappy()));
        // Both visibilities are set on every bind because a holder can be reused for a header row
        // and then for a child row.
        holder.tvHeader.setVisibility(View.GONE);
        holder.viewDetail.setVisibility(View.VISIBLE);
        Utilities.displayImage(mCtx, holder.imvAvatar, entity.getPicture(),
                               true);
    }

    /**
     * Finds the spinner entry equal to the trimmed nappy value, treating null as "--", and falls
     * back to 0 when nothing matches. For example, with entries "--", "Wet", "Dry", a value of "
     * Wet " gives 1, null gives 0, and an unknown value also gives 0.
     */
    private int nappyIndex(Spinner spinner, String nappy) {
        String wanted = nappy == null ? "--" : nappy.trim();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().trim().equals(wanted)) {
                return i;
            }
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_report_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_report_tv_name) TextView tvName;
        @BindView(R.id.item_nappy_tv_header) TextView tvHeader;
        @BindView(R.id.item_report_cv_detail) View viewDetail;
        @BindView(R.id.item_report_nappy_spn) Spinner spinner;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The spinner entries are set once per holder here, so nappyIndex searches the same
            // entry list on every bind.
            Utilities.setSpinnerView(mCtx, spinner, R.layout.item_spn_daily,
                                     R.array.nappyChangesFull);
        }

        @OnClick(R.id.item_report_tv_name) void onNameClick(View v) {
            // getAdapterPosition indexes mItems, so the click reports the child currently shown in
            // this row, even after the holder has been rebound.
            UserEntity entity = mItems.get(getAdapterPosition());
            mItemClick.onItemClick(entity, v, getAdapterPosition());
        }

        /**
         * The "--" entry means no choice and clears the child's, so only a real nappy type is
         * reported. Binding shows the child's choice again without reporting it twice.
         */
        @OnItemSelected(R.id.item_report_nappy_spn) void onItemSelected(
            int position) {
            UserEntity entity = mItems.get(getAdapterPosition());
            String selectedItem = spinner.getSelectedItem().toString().trim();
            if (selectedItem.equals("--")) {
                entity.setNappy(null);
                return;
            }
            if (selectedItem.equals(entity.getNappy())) {
                return;
            }
            entity.setNappy(selectedItem);
            mItemClick.onItemClick(entity, null, getAdapterPosition());
        }
    }
}
