/*
 * Lists children as tick boxes and turns the ticks back into a list of ids. Each click on a box
 * writes its new state to the child at that row, and binding reads that state back, so ticks
 * survive row recycling. getSelectedIds then walks the same list in order.
 */
package au.com.dortelio.carringtonchildcare.ui.notattending;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;

import java.util.List;

/**
 * One row with a tick box per child. The ticks are kept on the children themselves (setChecked).
 */
public class SelectChildAdapter extends BaseAdapter<UserEntity, SelectChildAdapter.ViewHolder> {

    public SelectChildAdapter(Context context, List<UserEntity> children) {
        mCtx = context;
        // The list is used directly, so the caller's own child objects are the ones whose checked
        // state changes.
        mItems = children;
    }

    /**
     * The ticked children's ids joined by commas, e.g. "child1,child2"; empty when none is ticked.
     */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            if (mItems.get(i).isChecked()) {
                // A comma goes before every id except the first. For example, ticks on rows 0 and
                // 2 with ids a and c give "a,c".
                ids.append(ids.length() == 0 ? "" : ",").append(mItems.get(i).getId());
            }
        }
        return ids.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.item_select_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserEntity child = mItems.get(position);
        holder.cbChild.setText(child.getName());
        // The box is set from the child on every bind, because a recycled row may still show
        // another child's tick.
        holder.cbChild.setChecked(child.isChecked());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChild;

        ViewHolder(View itemView) {
            super(itemView);
            cbChild = itemView.findViewById(R.id.item_select_child_cb);
            cbChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is set once per holder and looks up the current row at click
                    // time, so it stays correct when the holder is reused for another child.
                    mItems.get(getAdapterPosition()).setChecked(cbChild.isChecked());
                }
            });
        }
    }
}
