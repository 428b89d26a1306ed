/*
 * Shows a list of newsletter entries and opens the one tapped in a web view. During setup it
 * registers itself as the view model's view, prepares the list layout and asks the view model to
 * fetch entries. The view model later calls displayNewsletter, which installs a fresh adapter. Row
 * taps come back through onItemClick because the adapter casts this activity, passed as its
 * context, to the click listener.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class NewsletterActivity extends BaseViewModelActivity<INewsletterView, NewsletterViewModel> implements INewsletterView, OnItemClickListener {
    @BindView(R.id.newsletter_recycler_view)
    RecyclerView recyclerView;

    @Override
    public Class<NewsletterViewModel> getViewModelClass() {
        return NewsletterViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.newsletters);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must come before getNewsletter, which reaches the view through the view model to show
        // the loading indicator.
        setModelView(this);
        Utilities.setLayoutManager(this, recyclerView, true, true, R.drawable.divider_line);
        getViewModel().getNewsletter();
    }

    @Override
    public void displayNewsletter(List<DiaryEntity> entities) {
        // A new adapter is built for each result rather than refreshing an existing one, and it
        // takes this activity as its click listener.
        recyclerView.setAdapter(new NewsletterAdapter(this, entities));
    }

    @Override
    protected int addView() {
        return R.layout.activity_newsletter;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The adapter passes the entry from its DiaryEntity list, so the cast holds; the entity's
        // document and title are handed to the web view screen.
        DiaryEntity entity= (DiaryEntity) item;
        ScreenUtility.navToWebView(this, entity.getDocument(), entity.getTitle());
    }
}
