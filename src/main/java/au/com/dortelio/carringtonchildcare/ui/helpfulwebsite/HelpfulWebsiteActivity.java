/*
 * Shows a scrollable list of website entries and opens the tapped one in a web view. initView
 * registers this activity as the view model's view before asking it to load, so the asynchronous
 * result can reach displayWebsites. Each result replaces the recycler's adapter with a fresh one
 * built on the returned list. The adapter reports taps back through onItemClick, which casts the
 * item to SettingEntity and passes its URL and title to the web view screen.
 */
package au.com.dortelio.carringtonchildcare.ui.helpfulwebsite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class HelpfulWebsiteActivity
        extends BaseViewModelActivity<IHelpfulWebsiteView, HelpfulWebsiteViewModel>
        implements IHelpfulWebsiteView, OnItemClickListener {

    @BindView(R.id.website_recycler_view)
    RecyclerView recyclerView;

    @Override
    public Class<HelpfulWebsiteViewModel> getViewModelClass() {
        return HelpfulWebsiteViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_helpful_website;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must come before the load request, because the view model's callbacks look up the view
        // and drop the result when none is set.
        setModelView(this);
        getViewModel().getHelpfulWebsites();
        Utilities.setLayoutManager(this, recyclerView, true, false, R.drawable.divider_line);

    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.helpful_websites);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public void displayWebsites(List<SettingEntity> websiteList) {
        recyclerView.setAdapter(new HelpfulWebsiteAdapter(websiteList, this));
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        SettingEntity entity = (SettingEntity) item;
        ScreenUtility.navToWebView(this, entity.getUrl(), entity.getTitle());
    }
}
