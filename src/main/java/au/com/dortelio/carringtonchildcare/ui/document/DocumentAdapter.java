/*
 * Shows documents grouped by folder in an expandable list, with one header row per group and one
 * row per document under it. Group rows and child rows inflate the same item_document layout and
 * differ only in which of its three text views they show. Group rows show just the header with an
 * expand or collapse arrow. Child rows show the title and, for staff lists, the notes. Taps on a
 * child's title or notes go to the listener given to the constructor.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class DocumentAdapter
        extends ExpandableRecyclerViewAdapter<DocumentAdapter.SectionHolder, DocumentAdapter.DocumentHolder> {
    private OnItemClickListener mItemClick;
    private boolean isStaff;

    /**
     * groups are the folder groups built by the view model; isStaff decides whether child rows
     * show notes.
     */
    DocumentAdapter(List<? extends ExpandableGroup> groups, OnItemClickListener itemClick,
            boolean isStaff) {
        super(groups);
        this.isStaff = isStaff;
        mItemClick = itemClick;
    }

    @Override public SectionHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_document, parent, false);
        return new SectionHolder(view);
    }

    @Override public DocumentHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_document, parent, false);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindChildViewHolder(DocumentHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Items are cast to SettingEntity, so every group must hold only SettingEntity objects.
        final SettingEntity doc = (SettingEntity) group.getItems().get(childIndex);
        // The header view exists in every row, so child rows hide it explicitly.
        holder.tvHeader.setVisibility(View.GONE);
        holder.tvDocument.setText(doc.getTitle());
        if (isStaff && doc.getNotes() != null) {
            holder.tvDes.setVisibility(View.VISIBLE);
            holder.tvDes.setText(doc.getNotes());
        } else {
            // INVISIBLE rather than GONE keeps the space of the notes line in the row.
            holder.tvDes.setVisibility(View.INVISIBLE);
        }
        // Both listeners report the document with position 0, so the receiver has to work from the
        // document and not from the position.
        holder.tvDocument.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mItemClick.onItemClick(doc, v, 0);
            }
        });
        holder.tvDes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mItemClick.onItemClick(doc, v, 0);
            }
        });
    }

    @Override public void onBindGroupViewHolder(SectionHolder holder, int flatPosition, ExpandableGroup group) {
        // Group rows hide the title and notes and show only the folder header.
        holder.tvDes.setVisibility(View.GONE);
        holder.tvDocument.setVisibility(View.GONE);
        holder.tvHeader.setText(group.getTitle());
        // Setting the arrow from the current expanded state keeps it correct when a recycled
        // header is bound to another group.
        if (isGroupExpanded(flatPosition)) {
            holder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less,
                0);
        } else {
            holder.tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more,
                0);
        }
    }

    class DocumentHolder extends ChildViewHolder {
        @BindView(R.id.item_document_tv_doc)
        TextView tvDocument;
        @BindView(R.id.item_document_tv_header)
        TextView tvHeader;
        @BindView(R.id.item_document_tv_des)
        TextView tvDes;

        public DocumentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SectionHolder extends GroupViewHolder {
        @BindView(R.id.item_document_tv_doc)
        TextView tvDocument;
        @BindView(R.id.item_document_tv_header)
        TextView tvHeader;
        @BindView(R.id.item_document_tv_des)
        TextView tvDes;

        public SectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs when the group is toggled and swaps the arrow directly, without rebinding the row.
         */
        @Override public void expand() {
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
        }

        @Override public void collapse() {
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
        }
    }
}
