/*
 * Recycler adapter for program rows. Each bind fills the title and avatar through Utilities, may
 * show a completion percentage, and in check mode sets the checkbox from the entity's checked
 * flag. A row tap either toggles single selection across the list and redraws it, or forwards the
 * item to the hosting context as an OnItemClickListener. The selection lives both in the entities'
 * checked flags and in mSelected, which getSelected returns.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

class CurriculumAdapter extends BaseAdapter<DiaryEntity, CurriculumAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private boolean showPercent, showCheck;
    /**
     * Holds the one selected entity, or null. Taps set it, and binding the first checked row sets
     * it if it is still null.
     */
    private DiaryEntity mSelected;

    CurriculumAdapter(Context context, List<DiaryEntity> list, boolean isShowPercent, boolean isShowCheck) {
        mCtx = context;
        mItems = list;
        showCheck = isShowCheck;
        showPercent = isShowPercent;
        mInflater = LayoutInflater.from(context);
        // The context must implement OnItemClickListener, otherwise this cast throws.
        mItemClick = (OnItemClickListener) mCtx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_curriculum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiaryEntity entity = mItems.get(position);
        Utilities.showCurriculumAdapterView(mCtx, mInflater,
                holder.tvProgram,
                holder.llAvatar,
                entity);
        // Custom programs never show a percentage; a completed value of 40 sets the bar to 40 and
        // the text to "40%".
        if (showPercent && entity.getCustom() == null) {
            holder.pbPercent.setVisibility(View.VISIBLE);
            holder.tvPercent.setVisibility(View.VISIBLE);
            holder.pbPercent.setProgress(entity.getCompleted());
            holder.tvPercent.setText(String.format("%s%%", entity.getCompleted()));
        } else {
            holder.pbPercent.setVisibility(View.GONE);
            holder.tvPercent.setVisibility(View.GONE);
        }

        // When check mode is off, the checkbox keeps whatever visibility the row layout gives it.
        if (showCheck) {
            holder.cbCheck.setVisibility(View.VISIBLE);
            if (entity.isChecked()) {
                holder.cbCheck.setChecked(true);
                // A program pre-checked by the view model becomes the selection only once its row
                // is bound; getSelected returns null before that.
                if (mSelected == null)
                    mSelected = entity;
            } else {
                // Setting the state in both branches matters because holders are recycled and
                // would otherwise keep an earlier row's check.
                holder.cbCheck.setChecked(false);
            }
        }
    }

    public DiaryEntity getSelected() {
        return mSelected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_curriculum_tv)
        TextView tvProgram;
        @BindView(R.id.item_curriculum_ll_avatar)
        LinearLayout llAvatar;
        @BindView(R.id.item_curriculum_percent)
        ProgressBar pbPercent;
        @BindView(R.id.item_curriculum_tv_percent)
        TextView tvPercent;
        @BindView(R.id.item_curriculum_cb_check)
        CheckBox cbCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_curriculum_ll)
        void onItemClick() {
            if (showCheck) {
                // Single selection: checking an item unchecks the previous one
                DiaryEntity entity = mItems.get(getAdapterPosition());
                // Tapping an already checked row unchecks it and clears the selection.
                entity.setChecked(!entity.isChecked());
                if (entity.isChecked()) {
                    // Other entries are compared by identity and all are unchecked, so at most one
                    // stays checked.
                    for (DiaryEntity item : mItems) {
                        if (item != entity)
                            item.setChecked(false);
                    }
                    mSelected = entity;
                } else {
                    mSelected = null;
                }
                // The whole list is redrawn so that the previously checked row visibly unchecks.
                notifyDataSetChanged();
            } else {
                // Passes null and 0 for the view and position; CurriculumActivity.onItemClick
                // reads only the item.
                mItemClick.onItemClick(mItems.get(getAdapterPosition()), null, 0);
            }
        }
    }
}
