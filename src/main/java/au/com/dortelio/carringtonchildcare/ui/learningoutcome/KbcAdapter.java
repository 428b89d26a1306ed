/*
 * Shows outcome entities as a grid of thumbnail images with checkboxes and gathers the ticked
 * ones. Selection is stored on each OutcomeEntity, not in the adapter. A tap on a row flips that
 * entity's flag and rebinds the row, and getSelected later reads the flags back in list order.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.OutcomeEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class KbcAdapter extends BaseAdapter<OutcomeEntity, KbcAdapter.ViewHolder> {
    KbcAdapter(List<OutcomeEntity> list) {
        mItems = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_kbc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OutcomeEntity entity = mItems.get(position);
        holder.imvKbc.setImageResource(entity.getResId());
        // The checkbox only mirrors the entity's flag; it is never read back.
        holder.checkBox.setChecked(entity.isSelected());
    }

    /**
     * Returns a new list, empty when nothing is ticked. For example, items [A ticked, B, C ticked]
     * give [A, C].
     */
    List<OutcomeEntity> getSelected() {
        List<OutcomeEntity> selected = new ArrayList<>();
        for (OutcomeEntity entity : mItems) {
            if (entity.isSelected()) {
                selected.add(entity);
            }
        }
        return selected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_kbc_cb)
        CheckBox checkBox;
        @BindView(R.id.item_kbc_imv_thumb)
        ImageView imvKbc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_kbc_rl)
        void onItemClick() {
            OutcomeEntity entity = mItems.get(getAdapterPosition());
            entity.setSelected(!entity.isSelected());
            // Rebinding just this row makes onBindViewHolder set the checkbox from the flipped
            // flag.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
