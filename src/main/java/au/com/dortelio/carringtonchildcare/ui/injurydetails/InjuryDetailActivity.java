/*
 * Shows a child's injury reports in a ViewPager, one per page. initView reads the child id from
 * the intent and asks the view model to load the reports. The view model answers through
 * displayInjuryDetails, which either shows an empty message or builds the pager over the reversed
 * list and opens on its last page. Every page selection updates the left and right arrows and
 * hides the send button when that report already has a parent signature. The send button submits
 * the current page's fragment, and an edit result replaces the current report in mInjuries.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.injuryreport.InjuryReportActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InjuryDetailActivity extends
        BaseViewModelActivity<IInjuryDetailView, InjuryDetailViewModel>
        implements IInjuryDetailView {

    @BindView(R.id.injury_detail_tv_empty)
    TextView tvEmpty;

    @BindView(R.id.injury_detail_imv_left)
    ImageView imvLeft;
    @BindView(R.id.injury_detail_imv_right)
    ImageView imvRight;
    @BindView(R.id.injury_detail_viewpager)
    DisablePagingViewPager viewPager;

    /**
     * Null until a non-empty result arrives, then it holds the reversed list that is shared with
     * the pager adapter.
     */
    private List<InjuryEntity> mInjuries;

    private InjuryDetailPagerAdapter mAdapter;

    private SimpleDateFormat mSdm = new SimpleDateFormat("yyyy/MM/dd hh:mm aaa", Locale.US);

    @Override
    public Class<InjuryDetailViewModel> getViewModelClass() {
        return InjuryDetailViewModel.class;
    }

    @Override
    protected int addView() {
        // Adjust-resize makes the layout shrink when the keyboard opens, so the content is not
        // covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_injury_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this activity as the view, so the view model's results reach
        // displayInjuryDetails.
        setModelView(this);

        final String childId = getIntent().getStringExtra("intent_injury_child");
        // The edit button starts hidden, and the filter slot, shown with a send icon, is the
        // submit button.
        btnBarRight.setVisibility(View.GONE);
        btnBarFilter.setVisibility(View.VISIBLE);

        txtBarTitle.setText(R.string.injury_reports);
        btnBarRight.setImageResource(R.drawable.ic_action_edit);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarFilter.setImageResource(R.drawable.ic_action_send);

        //Get Injured information
        getViewModel().getInjuryDetails(childId);

        // Keeps two pages on each side of the current one alive, so their fragments stay
        // registered with the adapter.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setPagingEnabled(true);
    }

    @Override
    public void displayInjuryDetails(final List<InjuryEntity> result) {
        if (result == null || result.size() == 0) {
            final String childName = getIntent().getStringExtra("intent_injury_child_name");
            viewPager.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            imvLeft.setVisibility(View.GONE);
            imvRight.setVisibility(View.GONE);
            btnBarRight.setVisibility(View.GONE);
            btnBarFilter.setVisibility(View.GONE);

            // A missing child name is formatted as an empty string.
            tvEmpty.setText(String.format(Locale.US, getString(R.string.no_injury_report),
                    childName == null ? "" : childName));

        } else {
            // Reverses the caller's list in place before showing it: reports [A, B, C] become [C,
            // B, A], and setCurrentItem(2) then opens on A.
            Collections.reverse(result);
            mInjuries = result;

            tvEmpty.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            mAdapter = new InjuryDetailPagerAdapter(getSupportFragmentManager(),
                    mInjuries);
            viewPager.setAdapter(mAdapter);
            viewPager.setCurrentItem(mInjuries.size() - 1);
            // Called directly because setCurrentItem fires no selection callback when the page
            // does not change, as with a single report at index 0.
            onHistoryPageChange();
        }
    }

    @OnPageChange(R.id.injury_detail_viewpager)
    void onHistoryPageChange() {
        // Arrows show which way more pages exist. For three reports: page 2 shows only the left
        // arrow, page 0 only the right, and page 1 both. A single report shows neither.
        if (mInjuries.size() == 1) {
            imvLeft.setVisibility(View.INVISIBLE);
            imvRight.setVisibility(View.INVISIBLE);
        } else {
            final int currentPage = viewPager.getCurrentItem();
            if (currentPage == mInjuries.size() - 1) {
                imvLeft.setVisibility(View.VISIBLE);
                imvRight.setVisibility(View.INVISIBLE);
            } else if (currentPage == 0) {
                imvLeft.setVisibility(View.INVISIBLE);
                imvRight.setVisibility(View.VISIBLE);
            } else {
                imvLeft.setVisibility(View.VISIBLE);
                imvRight.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every page change, so the send button always matches the report now on screen.
        updateActionBar();
    }

    @Override
    protected void onBarRightClick() {
        // Request code 1 is the one onActivityResult matches to take back the edited report.
        final int currentPage = viewPager.getCurrentItem();
        final InjuryEntity model = mInjuries.get(currentPage);

        Intent intent = new Intent(this, InjuryReportActivity.class);
        intent.putExtra("intent_injury_edit", model);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && requestCode == 1) {
            final int currentPage = viewPager.getCurrentItem();
            InjuryEntity entity = (InjuryEntity) data.getSerializableExtra("intent_injury_edit");
            if (entity != null) {
                // The edited report replaces the one at the current page index, then the adapter
                // is told its data changed.
                mInjuries.set(currentPage, entity);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateActionBar() {
        int currentPage = viewPager.getCurrentItem();
        InjuryEntity entity = mInjuries.get(currentPage);

        // A report with a non-empty parent signature hides the send button. INVISIBLE keeps its
        // space in the toolbar.
        if (entity.getParentSignature() != null
                && !entity.getParentSignature().isEmpty()) {
            btnBarFilter.setVisibility(View.INVISIBLE);
        } else {
            btnBarFilter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same path as the toolbar back button.
        onBarLeftClick();
    }

    @Override
    protected void onBarLeftClick() {
        // When opened from a push notification, back goes to the main screen instead of only
        // closing this one.
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            ScreenUtility.navToMain(this);
        } else {
            this.finish();
        }
    }

    @OnClick(R.id.toolbar_btn_filter)
    void onSubmit(){
        // Submits the fragment registered for the current page. mAdapter is only set after a
        // non-empty result, so before that there is nothing to submit.
        if (mAdapter == null) {
            return;
        }
        mAdapter.getRegisteredFragment(viewPager.getCurrentItem()).submitReport();
    }

    /**
     * The update result is not used on this screen.
     */
    @Override
    public void finishUpdateReport(boolean status) {

    }
}
