/*
 * Shows checklist items as rows answered by either a switch or a text field, writes each answer
 * straight into the item's entity, and tells its listener whether the list can be signed off.
 * onBindViewHolder picks each row's control from the entity's answer type. Changes go through the
 * holder's onClick or onTextChanged: clearing an answer reports false at once, while filling one
 * runs checkComplete, which reports true only when every item is answered. The constructor's list
 * is kept and edited in place, and getChecklist returns that same list.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import java.util.List;

class ChecklistAdapter extends BaseAdapter<ChecklistEntity, ChecklistAdapter.ViewHolder> {
    /**
     * Receives the sign-off state; it is set once in the constructor.
     */
    private OnValueChanged mValueChangedListener;

    interface OnValueChanged {
        void onValueChange(boolean canSignOff);
    }

    ChecklistAdapter(List<ChecklistEntity> items, OnValueChanged mValueChangedListener) {
        this.mItems = items;
        this.mValueChangedListener = mValueChangedListener;
    }

    @Override
    public ChecklistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChecklistAdapter.ViewHolder holder, int position) {
        ChecklistEntity entity = mItems.get(position);
        // For any answer type other than "switch" or "text", the row keeps whatever control
        // visibility it had when it was last used.
        switch (entity.getAnswerType()) {
            case "switch":
                holder.edtCheck.setVisibility(View.GONE);
                holder.swCheck.setVisibility(View.VISIBLE);
                // Only the exact value "checked" turns the switch on; any other value shows it
                // off.
                holder.swCheck.setChecked(entity.getValue().equals("checked"));
                break;
            case "text":
                holder.swCheck.setVisibility(View.GONE);
                holder.edtCheck.setText(entity.getValue());
                holder.edtCheck.setVisibility(View.VISIBLE);
                break;
        }

        holder.tvName.setText(entity.getItem());
    }

    /**
     * Returns at the first unanswered item without calling the listener, so it reports true or
     * nothing, never false. For example, a checked switch followed by an empty text item stops at
     * the text item. Its endsWith test is looser than the exact match in onBindViewHolder.
     */
    private void checkComplete() {
        for (ChecklistEntity entity : mItems) {
            if (entity.getAnswerType().endsWith("text") && entity.getValue().isEmpty()) {
                return;
            }
            if (entity.getAnswerType().endsWith("switch") && !entity.getValue().equals("checked")) {
                return;
            }
        }
        mValueChangedListener.onValueChange(true);
    }

    List<ChecklistEntity> getChecklist() {
        return mItems;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_checklist_tv_name)
        TextView tvName;
        @BindView(R.id.item_checklist_sw)
        SwitchCompat swCheck;
        @BindView(R.id.item_checklist_edt)
        EditText edtCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnCheckedChanged(R.id.item_checklist_sw)
        void onClick() {
            // getAdapterPosition picks this row's entity at the moment of the event, which stays
            // correct after rows have been recycled.
            ChecklistEntity entity = mItems.get(getAdapterPosition());
            if (swCheck.isChecked()) {
                entity.setValue("checked");
                checkComplete();
            } else {
                entity.setValue("");
                mValueChangedListener.onValueChange(false);
            }
        }

        @OnTextChanged(R.id.item_checklist_edt)
        void onTextChanged() {
            ChecklistEntity entity = mItems.get(getAdapterPosition());
            // The trimmed text is stored, so an answer of only spaces counts as empty and turns
            // sign-off off.
            String data = edtCheck.getText().toString().trim();
            entity.setValue(data);
            if (data.isEmpty()) {
                mValueChangedListener.onValueChange(false);
            } else {
                checkComplete();
            }
        }
    }
}
