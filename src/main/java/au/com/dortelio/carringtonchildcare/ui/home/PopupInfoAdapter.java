/*
 * Adapts a list of ExpandableGroup sections, whose items are HomePopupEntity objects, to an
 * expandable RecyclerView from the thoughtbot library. A group row shows only the section title,
 * with an arrow that reflects whether the group is expanded. A child row shows a user with avatar
 * and type in the likes group, or a line of info text in other groups. Group and child holders
 * inflate the same item_timeline_info layout and hide the parts they do not use.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.HomePopupEntity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class PopupInfoAdapter extends
        ExpandableRecyclerViewAdapter<PopupInfoAdapter.SectionHolder, PopupInfoAdapter.ItemHolder> {

    /**
     * Used to resolve the likes title string and to load avatars.
     */
    private Context mCtx;

    public PopupInfoAdapter(Context context, List<? extends ExpandableGroup> groups) {
        // The groups are handed to the library adapter, which also answers isGroupExpanded.
        super(groups);
        mCtx = context;
    }

    @Override public SectionHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_info, parent, false);
        return new SectionHolder(itemView);
    }

    @Override public ItemHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline_info, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ItemHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        // Every item in a group must be a HomePopupEntity, or this cast throws.
        HomePopupEntity homePopupEntity =
                (HomePopupEntity) group.getItems().get(childIndex);
        // Child rows never show the section header, even though the shared layout contains it.
        holder.tvHeader.setVisibility(View.GONE);
        // The row style depends on whether the group title equals the title_likes string. A group
        // with that title renders user rows; any other title, including one built from a different
        // string resource, renders getInfo text.
        if (group.getTitle().equals(mCtx.getString(R.string.title_likes))) {
            holder.tvOutcome.setVisibility(View.GONE);
            holder.llItems.setVisibility(View.VISIBLE);
            holder.imvAvatar.setVisibility(View.VISIBLE);
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvName.setText(homePopupEntity.getUsername());
            holder.tvType.setText(homePopupEntity.getUserType());
            // getId is passed as the user id for the avatar lookup.
            Utilities.displayProfile(mCtx, holder.imvAvatar, homePopupEntity.getId(),
                    homePopupEntity.getUserType(), false);
        } else {
            holder.tvOutcome.setText(homePopupEntity.getInfo());
            holder.llItems.setVisibility(View.GONE);
            holder.tvOutcome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindGroupViewHolder(SectionHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        // Group rows hide llItems and show only the header, because they share the child layout.
        holder.llItems.setVisibility(View.GONE);
        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.tvHeader.setText(group.getTitle());
        // The arrow is set from the current state on every bind, so a recycled holder does not
        // keep the arrow of a group it showed before; the drawable sits in the right-hand slot.
        if (isGroupExpanded(flatPosition)) {
            holder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_expand_less, 0);
        } else {
            holder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_expand_more, 0);
        }
    }

    public class ItemHolder extends ChildViewHolder {

        @BindView(R.id.item_timeline_info_imv_avatar) ImageView imvAvatar;
        @BindView(R.id.item_timeline_info_tv_name) TextView tvName;
        @BindView(R.id.item_timeline_info_tv_type) TextView tvType;
        @BindView(R.id.item_timeline_info_ll) LinearLayout llItems;
        @BindView(R.id.item_timeline_info_tv_header) TextView tvHeader;
        @BindView(R.id.item_timeline_info_tv_outcome) TextView tvOutcome;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionHolder extends GroupViewHolder {

        @BindView(R.id.item_timeline_info_ll) LinearLayout llItems;
        @BindView(R.id.item_timeline_info_tv_header) TextView tvHeader;

        public SectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs when a click opens the group, so the arrow switches to ic_expand_less without
         * waiting for a rebind.
         */
        @Override
        public void expand() {
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
        }

        /**
         * Runs when a click closes the group, switching the arrow back to ic_expand_more.
         */
        @Override
        public void collapse() {
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
        }
    }
}
