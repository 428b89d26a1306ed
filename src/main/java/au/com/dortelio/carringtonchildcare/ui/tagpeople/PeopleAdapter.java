/*
 * Shows the children to tag as a RecyclerView list that mixes room header rows with child rows,
 * and tracks which rows are checked. The activity hands the full list to setChildren, which keeps
 * it for getSelected and shows it. setData then swaps the shown rows for a room filter while the
 * full list stays. Check marks live on the UserEntity objects themselves: a child click toggles
 * one, a header click sets a whole room, and getSelected collects checked children from the full
 * list. In injury mode headers cannot be checked, and a child can only be checked while no other
 * child is.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

class PeopleAdapter extends BaseAdapter<UserEntity, PeopleAdapter.ViewHolder> {
    private boolean isInjury;
    /** Every child of the screen, whatever room the list is filtered to. */
    private List<UserEntity> mChildren;
    PeopleAdapter(boolean isInjury, Context context) {
        this.mCtx = context;
        this.isInjury = isInjury;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mCtx)
                .inflate(R.layout.item_people, parent, false);
        return new ViewHolder(mView);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserEntity user = mItems.get(position);
        // Header rows reuse the same layout, and visibility decides which half shows. Each branch
        // must set every view, because a recycled holder keeps the previous row's state.
        if (user.isRoomObject()) {
            holder.tvName.setVisibility(View.GONE);
            holder.cbCheck.setVisibility(View.GONE);
            holder.imvAvatar.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(user.getRoomName());

            // In injury mode the header box is INVISIBLE, so it keeps its space while room-wide
            // checking is off.
            if (!isInjury) {
                holder.cbHeader.setVisibility(View.VISIBLE);
                holder.cbHeader.setChecked(user.isChecked());
            } else
                holder.cbHeader.setVisibility(View.INVISIBLE);

        } else {
            holder.cbHeader.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.cbCheck.setVisibility(View.VISIBLE);
            holder.imvAvatar.setVisibility(View.VISIBLE);

            String name = user.getName();
            // The short form keeps the first word and the first letter of the second, so 'First
            // Middle Last' becomes 'First M'. A one-word name stays whole, and extra spaces are
            // folded by trim and the whitespace split.
            if (!ConfigUtilities.isChildrenFullName()) {
                String[] nameSplitter = user.getName()
                        .trim()
                        .split("\\s+");
                name = nameSplitter[0];
                if (nameSplitter.length > 1) name += " " + nameSplitter[1].charAt(0);
            }
            holder.tvName.setText(name);
            // Both branches set the drawable so that a recycled row does not keep the no-tag icon
            // of a previous child.
            if (user.isNoPost()) holder.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_no_tag,
                    0
            ); else holder.tvName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
            );
            String link = Utilities.getImageLink(user.getPicture(), true);
            Utilities.displayImage(mCtx, holder.imvAvatar, link, false);
            holder.cbCheck.setChecked(user.isChecked());
        }

    }
    /**
     * Only child rows count, of every room, not only the shown one, in the order of the whole
     * list; checked headers are skipped. The result is empty, never null, when nothing is checked
     * or there are no children.
     */
    List<UserEntity> getSelected() {
        List<UserEntity> result = new ArrayList<>();
        for (UserEntity user : ApiUtility.groupUser(mChildren))
            if (!user.isRoomObject() && user.isChecked()) result.add(user);
        return result;
    }

    public void setData(List<UserEntity> data) {
        // The shown rows are what groupUser returns for this list, and onBindViewHolder expects
        // them to include room header rows; the full list kept by setChildren is not touched here.
        mItems = ApiUtility.groupUser(data);
        notifyDataSetChanged();
    }

    /** Shows every child, and keeps them as the children that getSelected reads. */
    void setChildren(List<UserEntity> children) {
        mChildren = children;
        setData(children);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_people_tv_name)
        TextView tvName;
        @BindView(R.id.item_people_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_people_cb)
        CheckBox cbCheck;
        @BindView(R.id.item_people_tv_header)
        TextView tvHeader;
        @BindView(R.id.item_people_cb_header)
        CheckBox cbHeader;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(
                    this,
                    itemView
            );
        }
        @OnClick(R.id.item_people_ll)
        void onItemClick() {
            // Guards a click that arrives before any rows have been set.
            if (mItems == null) return;
            UserEntity user = mItems.get(getAdapterPosition());
            // if has special case -> only 1 injury
            if (isInjury && getSelected().size() > 0 && !user.isChecked()) return;
            user.setChecked(!user.isChecked());
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.item_people_rl_header)
        void onHeaderCheck() {
            if (isInjury) return;
            UserEntity room = mItems.get(getAdapterPosition());
            room.setChecked(!room.isChecked());
            // Every shown row whose room id matches the header takes the header's new state, and
            // rows of other rooms are left alone. The full refresh then redraws them all.
            for (UserEntity user : mItems) {
                if (user.getRoomId()
                        .equals(room.getRoomId())) user.setChecked(room.isChecked());
            }
            notifyDataSetChanged();
        }
    }
}
