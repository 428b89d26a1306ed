/*
 * Shows visitors in a list where taps can tick at most one visitor at a time, and each row shows
 * the name and organisation on two lines. The selection lives in mSelected: onBindViewHolder reads
 * it to restore the tick on recycled rows, and onItem changes it on tap. getSelected hands out
 * that same list, so callers see later changes.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class AttendanceVisitorAdapter extends BaseAdapter<UserEntity, AttendanceVisitorAdapter.ViewHolder> {

    /**
     * Visitors ticked by the user; contains and remove compare entries, so UserEntity equality
     * decides which row matches.
     */
    private List<UserEntity> mSelected;

    AttendanceVisitorAdapter(Context context, List<UserEntity> mItems) {
        this.mCtx = context;
        this.mItems = mItems;
        mSelected = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserEntity user = mItems.get(position);
        String visitor = String.format("%s\n%s", user.getName(), user.getOrganisation());
        holder.tvName.setText(visitor);
        // Recycled holders keep the previous row's tick, so the checkbox is reset from mSelected
        // on every bind.
        holder.cbCheck.setChecked(mSelected.contains(user));
    }

    public List<UserEntity> getSelected() {
        return mSelected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_attendance_mode_name)
        TextView tvName;

        @BindView(R.id.item_attendance_mode_cb)
        CheckBox cbCheck;

        @BindView(R.id.item_attendance_ll)
        LinearLayout itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_attendance_ll)
        void onItem() {
            // Ignore clicks on other visitors once one has been selected; that one can be unticked
            if (mSelected.size() > 0 && !mSelected.contains(mItems.get(getAdapterPosition()))) return;

            UserEntity visitor = mItems.get(getAdapterPosition());
            // The checkbox is flipped first, and its new state then decides whether the visitor is
            // added or removed. This keeps the visible tick, mSelected and the entity's checked
            // flag changing together.
            cbCheck.setChecked(!cbCheck.isChecked());
            if (cbCheck.isChecked()) {
                mSelected.add(visitor);
                visitor.setChecked(true);
            } else {
                visitor.setChecked(false);
                mSelected.remove(visitor);
            }
        }
    }
}
