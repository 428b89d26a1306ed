/*
 * Lists outcome entities with a layout that holds both a group header and a checkable item, and
 * shows one or the other for each entity. Selection lives on each OutcomeEntity. Tapping an item
 * flips its flag. Tapping a header flips the header and copies its new state to every entity with
 * the same primary id. getSelected collects the ticked entities that are not headers.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.OutcomeEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class LearningOutcomeAdapter extends
        BaseAdapter<OutcomeEntity, LearningOutcomeAdapter.ViewHolder> {

    LearningOutcomeAdapter(List<OutcomeEntity> list) {
        mItems = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_learning_outcome, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OutcomeEntity outcome = mItems.get(position);
        // Both parts get their visibility set on every bind because rows are recycled. Otherwise a
        // header row reused for an item would still show the header.
        if (outcome.isHeaderObject()) {
            holder.llItem.setVisibility(View.GONE);
            holder.rlHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(outcome.getPrimary());
            holder.cbHeader.setChecked(outcome.isSelected());
        } else {
            holder.rlHeader.setVisibility(View.GONE);
            holder.llItem.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(outcome.getOutcomeString().trim());
            holder.checkBox.setChecked(outcome.isSelected());
        }
    }

    List<OutcomeEntity> getSelected() {
        List<OutcomeEntity> selected = new ArrayList<>();
        for (OutcomeEntity entity : mItems) {
            // Headers are skipped even when ticked. For example, header H ticked, child C1 ticked
            // and child C2 unticked give [C1].
            if (entity.isHeaderObject()) continue;
            if (entity.isSelected()) {
                selected.add(entity);
            }
        }
        return selected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_outcome_tv)
        TextView tvTitle;
        @BindView(R.id.item_outcome_tv_header)
        TextView tvHeader;
        @BindView(R.id.item_outcome_rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.item_outcome_ll)
        LinearLayout llItem;
        @BindView(R.id.item_outcome_cb)
        CheckBox checkBox;
        @BindView(R.id.item_outcome_cb_header)
        CheckBox cbHeader;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_outcome_ll)
        void onItemClick() {
            OutcomeEntity entity = mItems.get(getAdapterPosition());
            entity.setSelected(!entity.isSelected());
            // Only this row needs rebinding because only its flag changed.
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.item_outcome_rl_header)
        void onHeaderCheck() {
            OutcomeEntity entity = mItems.get(getAdapterPosition());
            entity.setSelected(!entity.isSelected());
            // The header matches its own primary id, so it is set again to the value it already
            // has.
            for (OutcomeEntity outcome : mItems)
                if (entity.getPrimaryId()
                        .equals(outcome.getPrimaryId()))
                    outcome.setSelected(entity.isSelected());
            // Matching rows can be anywhere in the list, so the whole list is rebound. For
            // example, tapping an unticked header P whose items are P1 (ticked) and P2 (unticked)
            // ticks P, P1 and P2.
            notifyDataSetChanged();
        }
    }
}
