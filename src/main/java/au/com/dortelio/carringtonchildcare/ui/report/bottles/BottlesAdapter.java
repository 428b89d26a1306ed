/*
 * Lists one bottle-report row per child, with name, avatar, a millilitre spinner and a note field.
 * Edits go straight into the ReportEntity at the row's position, so getChild returns the edited
 * list for submission.
 */
package au.com.dortelio.carringtonchildcare.ui.report.bottles;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.List;

class BottlesAdapter extends BaseAdapter<ReportEntity,
        BottlesAdapter.ViewHolder> {

    /**
     * Spinner entries: index 0 is blank, then "5", "10" up to "500", 101 entries in all. Index i
     * holds i*5, which onBindViewHolder relies on.
     */
    private List<String> mMls;


    BottlesAdapter(Context mCtx,
                   OnItemClickListener mItemClick,
                   List<ReportEntity> mItems) {

        // The caller's list is stored as is, not copied, so row edits change the caller's
        // entities.
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mItemClick = mItemClick;
        mMls = new ArrayList<>();
        mMls.add("");
        for (int i = 5; i <= 500; i += 5) {
            mMls.add(String.valueOf(i));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_bottle, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ReportEntity entity = mItems.get(position);
        holder.tvName.setText(entity.getChild());
        Utilities.displayProfile(mCtx, holder.imvAvatar,
                entity.getChildId(), "children", false);
        // Triggers onNoteChanged for this row, which writes the same note back.
        holder.edtNote.setText(entity.getNote());
        // Maps the amount back to its spinner index: 150 → 30 → "150", 0 → 0 → blank. Amounts that
        // are not a multiple of 5 show the lower step, for example 12 → 2 → "10".
        holder.spinner.setSelection(entity.getAmount() / 5);
    }


    public List<ReportEntity> getChild() {
        return mItems;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_report_tv_name)
        TextView tvName;
        @BindView(R.id.item_report_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_report_bottle_spn)
        Spinner spinner;
        @BindView(R.id.item_report_bottle_edt_note)
        EditText edtNote;

        ViewHolder(View itemView) {
            super(itemView);
            // Must come before setDailySpinnerView, because spinner stays null until bound.
            ButterKnife.bind(this, itemView);

            // Each holder's spinner is filled once from the shared amounts list and reused across
            // rebinds.
            Utilities.setDailySpinnerView(mCtx,
                    spinner, R.layout.item_spn_bottle, mMls);
        }

        @OnItemSelected(R.id.item_report_bottle_spn)
        void onItemSelected(int pos) {

            // getAdapterPosition gives the row's current position, not the one it had when the
            // holder was created.
            ReportEntity entity = mItems.get(getAdapterPosition());
            // Reads the selected text rather than using pos, so "25" stores 25.
            String text = spinner.getSelectedItem().toString().trim();
            // Picking the blank entry clears the amount.
            if (text.isEmpty()) {
                entity.setAmount(0);
                return;
            }

            entity.setAmount(Integer.parseInt(text));
        }

        @OnTextChanged(R.id.item_report_bottle_edt_note)
        void onNoteChanged() {

            // Every keystroke replaces the whole stored note with the field's current text.
            mItems.get(getAdapterPosition()).setNote(edtNote.getText().toString());
        }
    }
}
