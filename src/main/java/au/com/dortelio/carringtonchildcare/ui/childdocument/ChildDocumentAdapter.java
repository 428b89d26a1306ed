/*
 * Feeds a list of InfoEntity documents to a RecyclerView: each row shows a PDF or image icon and
 * the title, and a tap hands the tapped entity to the OnItemClickListener taken from the
 * constructor's context. The list, context and listener are held in fields inherited from
 * BaseAdapter.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ChildDocumentAdapter
  extends BaseAdapter<InfoEntity, ChildDocumentAdapter.ViewHolder> {

 //-------------------------------------------------------------------------------------------------------------------
 // CONSTRUCTOR
 //-------------------------------------------------------------------------------------------------------------------
 ChildDocumentAdapter(Context context, List<InfoEntity> items) {
  this.mCtx = context;
  this.mItems = items;
  // The context must implement OnItemClickListener or this cast throws ClassCastException;
  // ChildDocumentActivity does.
  this.mItemClick = (OnItemClickListener) context;
 }

 //-------------------------------------------------------------------------------------------------------------------
 // METHOD OVERRIDE
 //-------------------------------------------------------------------------------------------------------------------

 @Override
 public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View itemView = LayoutInflater.from(parent.getContext())
    .inflate(R.layout.item_child_document, parent, false);
  return new ViewHolder(itemView);
 }

 @Override
 public void onBindViewHolder(ViewHolder holder, int position) {
  InfoEntity entity = mItems.get(position);
  // The icon follows the suffix: "a/b.pdf" gets the PDF icon, while "a/b.jpg" or "a/b.PDF" gets
  // the image icon.
  if (entity.getMediaUrl().endsWith(".pdf")) {
   holder.imvType.setImageResource(R.drawable.ic_action_pdf);
  } else {
   holder.imvType.setImageResource(R.drawable.ic_type_image);
  }
  holder.tvTitle.setText(entity.getTitle());
 }

 class ViewHolder
   extends RecyclerView.ViewHolder {
  @BindView(R.id.item_child_document_type)
  ImageView imvType;
  @BindView(R.id.item_child_document_title)
  TextView tvTitle;

  ViewHolder(View itemView) {
   super(itemView);
   ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.item_child_document)
  void onClick() {
   // getAdapterPosition() maps the holder to its current item; the view and position arguments are
   // null and 0, and ChildDocumentActivity.onItemClick reads only the entity.
   mItemClick.onItemClick(mItems.get(getAdapterPosition()), null, 0);
  }
 }
}
