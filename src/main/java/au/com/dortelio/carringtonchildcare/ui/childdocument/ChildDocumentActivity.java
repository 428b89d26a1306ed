/*
 * Shows one child's documents as a list and opens a document on tap. initView registers this
 * activity as the view model's view, then asks ChildDocumentViewModel for the documents of the
 * child id in the launching intent; the answer arrives in showDocuments, which switches between an
 * empty message and a ChildDocumentAdapter. The adapter casts this activity to OnItemClickListener
 * to report taps to onItemClick.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.preview.PreviewUtility;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class ChildDocumentActivity
  extends BaseViewModelActivity<IChildDocumentView, ChildDocumentViewModel> implements IChildDocumentView, OnItemClickListener {

 @BindView(R.id.child_document_recycler_view)
 RecyclerView recyclerView;
 @BindView(R.id.child_document_tv_empty)
 TextView tvEmpty;

 @Override
 public Class<ChildDocumentViewModel> getViewModelClass() {
  return ChildDocumentViewModel.class;
 }

 @Override
 protected int addView() {
  return R.layout.activity_child_document;
 }

 @Override
 protected void setToolbar() {
  super.setToolbar();
  // The resource title is replaced a few lines down by the child's name from the intent, giving
  // "<name>'s Documents".
  txtBarTitle.setText(R.string.filter_view_document);
  btnBarLeft.setImageResource(R.drawable.ic_action_back);
  btnBarRight.setVisibility(View.INVISIBLE);
  String childName = getIntent().getStringExtra("intent_injury_child_name");
  txtBarTitle.setText(String.format("%s's Documents", childName));
 }

 @Override
 protected void initView(@Nullable Bundle savedInstanceState) {
  super.initView(savedInstanceState);
  // The view must be registered before the request, because getChildDocuments calls
  // getView().showLoading() straight away.
  setModelView(this);
  Utilities.setLayoutManager(this, recyclerView, true, true, R.drawable.divider_line_primary);
  // The child id is read here and the name in setToolbar and showDocuments, so whoever starts this
  // activity must supply both extras.
  String mChildId = getIntent().getStringExtra("intent_injury_child");
  getViewModel().getChildDocuments(mChildId);
 }

 @Override
 public void showDocuments(final List<InfoEntity> documentList) {
  // A null list, as after a non-2xx response, is treated like an empty one: the message names the
  // child, the list is hidden and loading is dismissed here as well.
  if (documentList == null || documentList.size() == 0) {
   String childName = getIntent().getStringExtra("intent_injury_child_name");
   String mStrEmptyMsg = String.format(getString(R.string.no_document_for_child), childName);
   tvEmpty.setText(mStrEmptyMsg);
   tvEmpty.setVisibility(View.VISIBLE);
   recyclerView.setVisibility(View.GONE);
   dismissLoading();
  } else {
   tvEmpty.setVisibility(View.GONE);
   recyclerView.setVisibility(View.VISIBLE);
   ChildDocumentAdapter mAdapter = new ChildDocumentAdapter(this, documentList);
   recyclerView.setAdapter(mAdapter);
  }
 }

 @Override
 public void onItemClick(Object obj, View view, int position) {
  InfoEntity doc = (InfoEntity) obj;
  // A URL ending in ".pdf" opens in a web view and any other, ".PDF" included since endsWith is
  // case-sensitive, opens in the media preview, matching the adapter's icon choice.
  if (doc.getMediaUrl().endsWith(".pdf")) {
   ScreenUtility.navToWebView(this, doc.getMediaUrl(), "");
  } else {
   PreviewUtility.previewOnlMedia(this, doc.getMediaUrl(), false, 0);
  }
 }

}
