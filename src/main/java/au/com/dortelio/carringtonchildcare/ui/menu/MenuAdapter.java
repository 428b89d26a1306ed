/*
 * Recycler adapter that renders a mixed list of UserEntity and DiaryEntity rows through one item
 * layout, choosing per row which sections show. Users render either as a room header or as a child
 * row with avatar, allergy and medication icons and an overlay when not attending. Diaries render
 * as a header, a document or loyalty row, or a curriculum block filled by a utility. llRoyalty is
 * hidden on every bind and the other sections are shown or hidden per branch, because holders are
 * recycled; taps report the current item to the listener given at construction.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

class MenuAdapter extends BaseAdapter<BaseEntity, MenuAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * The listener must be non-null, because row taps call it directly.
     */
    MenuAdapter(Context context, OnItemClickListener itf) {
        mCtx = context;
        mItemClick = itf;
        mInflater = LayoutInflater.from(mCtx);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView adds it to the parent itself.
        View view = mInflater.inflate(R.layout.item_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mItems must already be set through setData before any row is bound.
        BaseEntity entity = mItems.get(position);
        // Hidden first so a recycled loyalty row does not leak into other rows; only loyalty
        // documents show it again.
        holder.llRoyalty.setVisibility(View.GONE);

        // Anything that is not a UserEntity is cast to DiaryEntity, so the list may hold only
        // these two types.
        if (entity instanceof UserEntity) {
            holder.llCurriculum.setVisibility(View.GONE);

            UserEntity child = (UserEntity) entity;

            // Room objects are header rows, such as the heading MenuFragment puts at the top of a
            // parent's list.
            if (child.isRoomObject()) {
                holder.llInfo.setVisibility(View.GONE);
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(child.getRoomName());
            } else {

                holder.tvName.setText(child.getName());
                holder.tvHeader.setVisibility(View.GONE);

                holder.llInfo.setVisibility(View.VISIBLE);
                holder.imvAvatar.setVisibility(View.VISIBLE);

                String avatar = Utilities.getImageLink(child.getPicture(),
                        true);

                Utilities.displayImage(mCtx,
                        holder.imvAvatar,
                        avatar,
                        false);

                holder.imvStar.setImageResource(R.drawable.ic_menu_allergies);
                holder.imvStar.setVisibility(child.isAllergies() ? View.VISIBLE : View.GONE);
                holder.imvMedication.setVisibility(
                        child.isMedication() ? View.VISIBLE : View.GONE);
                // Non-attending children get the overlay; attending ones use INVISIBLE rather than
                // GONE, so the overlay keeps its layout space.
                holder.vOverLap.setVisibility(child.isAttending() ? View.INVISIBLE : View.VISIBLE);
            }

        } else {
            DiaryEntity menu = (DiaryEntity) entity;
            // Diary rows never show the attendance overlay.
            holder.vOverLap.setVisibility(View.GONE);

            if (menu.isHeader()) {
                holder.llInfo.setVisibility(View.GONE);
                holder.llCurriculum.setVisibility(View.GONE);
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(menu.getTitle());
            } else {

                holder.tvHeader.setVisibility(View.GONE);

                if (menu.isDocument()) {
                    holder.imvAvatar.setVisibility(View.GONE);
                    holder.llCurriculum.setVisibility(View.GONE);

                    if (menu.isLoyalty()) {
                        // INVISIBLE keeps llInfo's space, so a loyalty row takes the same layout
                        // room as an ordinary document row.
                        holder.llInfo.setVisibility(View.INVISIBLE);
                        holder.llRoyalty.setVisibility(View.VISIBLE);
                        holder.tvLoyalty.setText(menu.getTitle());
                    } else {
                        holder.llInfo.setVisibility(View.VISIBLE);
                        holder.tvName.setText(menu.getTitle());
                        holder.imvStar.setVisibility(View.GONE);
                        holder.imvMedication.setVisibility(View.GONE);
                    }
                } else {
                    // Rows that are neither header nor document are curriculum entries; the
                    // utility fills the program text and avatar strip from the diary.
                    holder.llInfo.setVisibility(View.GONE);
                    holder.llCurriculum.setVisibility(View.VISIBLE);
                    Utilities.showCurriculumAdapterView(mCtx,
                            mInflater,
                            holder.tvProgram,
                            holder.llAvatar,
                            menu);
                }
            }
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so MenuFragment's later edits to mData
     * appear on the next notify.
     */
    public void setData(List<BaseEntity> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_menu_tv_name)
        TextView tvName;
        @BindView(R.id.item_menu_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_menu_imv_allergies)
        ImageView imvStar;
        @BindView(R.id.item_menu_imv_medication)
        ImageView imvMedication;
        @BindView(R.id.item_menu_view_overlap)
        View vOverLap;
        @BindView(R.id.item_menu_tv_header)
        TextView tvHeader;
        @BindView(R.id.item_curriculum_tv)
        TextView tvProgram;
        @BindView(R.id.item_curriculum_ll_avatar)
        LinearLayout llAvatar;
        @BindView(R.id.item_menu_ll_curriculum)
        LinearLayout llCurriculum;
        @BindView(R.id.item_menu_ll_info)
        LinearLayout llInfo;
        @BindView(R.id.item_menu_tv_loyalty)
        TextView tvLoyalty;
        @BindView(R.id.item_menu_ll_royalty)
        LinearLayout llRoyalty;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_menu_ll_royalty, R.id.item_menu_ll})
        void onItemClick() {
            // NO_POSITION occurs while the row is being removed or the data is changing, and such
            // taps are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes a null view and position 0; MenuFragment's handler uses only the item object.
            mItemClick.onItemClick(mItems.get(position), null, 0);
        }
    }
}
