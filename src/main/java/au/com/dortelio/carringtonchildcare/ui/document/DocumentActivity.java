/*
 * Lists either the staff documents or the general useful documents as expandable folder groups,
 * and opens a tapped document in a web view. The staff flag is read from the launching intent in
 * setToolbar. It sets the toolbar title, chooses which request initView makes, and is passed on to
 * the adapter. The view model returns the groups through showDocuments, and document taps come
 * back through onItemClick.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.SettingExpandableEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class DocumentActivity extends BaseViewModelActivity<IDocumentView, DocumentViewModel>
        implements IDocumentView, OnItemClickListener {
    @BindView(R.id.document_recycler_view)
    RecyclerView recyclerView;
    private boolean isStaffDocument;

    @Override public Class<DocumentViewModel> getViewModelClass() {
        return DocumentViewModel.class;
    }

    @Override protected int addView() {
        // The orientation is freed to follow the sensor only on tablets; on other devices this
        // method leaves it unchanged.
        if (Utilities.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        return R.layout.activity_document;
    }

    @Override protected void setToolbar() {
        super.setToolbar();
        // Defaults to false, so an intent without the extra shows the general documents. initView
        // picks its request from this flag, so the flag must be read before initView runs.
        isStaffDocument = getIntent().getBooleanExtra("intent_document_staff", false);
        btnBarRight.setVisibility(View.INVISIBLE);
        if (isStaffDocument) {
            txtBarTitle.setText(R.string.staff_document);
        } else {
            txtBarTitle.setText(R.string.useful_document);
        }
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registers this screen with the view model before any request is made, because both
        // request methods call getView().showLoading() at once.
        setModelView(this);

        Utilities.setLayoutManager(this, recyclerView, true, true, R.drawable.divider_line);

        if (isStaffDocument) {
            getViewModel().getStaffDocuments();
        } else {
            getViewModel().getDocuments();
        }
    }

    @Override public void showDocuments(List<SettingExpandableEntity> documents) {
        // Each call installs a new adapter, which replaces any list shown before.
        recyclerView.setAdapter(new DocumentAdapter(documents, this, isStaffDocument));
    }

    @Override public void onItemClick(Object o, View v, int position) {
        // Staff documents open their media URL and the others open their document field. The
        // position argument is not used.
        final SettingEntity data = (SettingEntity) o;
        ScreenUtility.navToWebView(this, isStaffDocument ? data.getMediaUrl() : data.getDocument(),
            data.getTitle());
    }
}
