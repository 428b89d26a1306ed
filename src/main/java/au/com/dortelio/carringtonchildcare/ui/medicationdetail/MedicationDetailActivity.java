/*
 * Shows one child's medication records in a swipeable pager, one page per record, with arrow hints
 * and a completion label that follow the current page. initView asks the view model to load
 * records for the child id in the launching intent. The view model answers through
 * displayMedications, which either shows an empty message or builds the pager adapter. Both the
 * initial display and each later page change run onHistoryPageChange, which reads the shared
 * mMedications list. The toolbar send button hands off to the current page's fragment, which
 * validates and submits an administration entry.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnPageChange;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MedicationDetailActivity extends BaseViewModelActivity<IMedicationDetailView, MedicationDetailViewModel>
        implements IMedicationDetailView {

    @BindView(R.id.injury_detail_viewpager)
    DisablePagingViewPager viewPager;

    @BindView(R.id.injury_detail_imv_left)
    ImageView imvLeft;

    @BindView(R.id.injury_detail_imv_right)
    ImageView imvRight;

    @BindView(R.id.injury_detail_tv_empty)
    TextView tvEmpty;

    private List<MedicationEntity> mMedications;

    private MedicationDetailPagerAdapter mAdapter;

    @BindView(R.id.toolbar_tv_portfolio)
    TextView tvPortfolio;

    @Override
    public Class<MedicationDetailViewModel> getViewModelClass() {

        return MedicationDetailViewModel.class;
    }

    @Override
    protected int addView() {

        // Resizes the window when the soft keyboard opens, so the page fragments' input fields are
        // not just covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return R.layout.activity_medication_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        setModelView(this);

        String cid = getIntent().getStringExtra("intent_injury_child");
        btnBarRight.setImageResource(R.drawable.ic_action_send);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.medication_records);

        // Parents get no send button; INVISIBLE rather than GONE keeps the button's toolbar space.
        if (Utilities.isParent()) {
            btnBarRight.setVisibility(View.INVISIBLE);
        }

        getViewModel().getMedicationReports(cid);

        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(true);
    }

    @Override
    public void displayMedications(List<MedicationEntity> reports) {

        // With no records, the pager, arrows, send button and completion label are hidden, and the
        // message names the child from the intent, or uses an empty name when that extra is
        // absent.
        if (reports == null || reports.size() == 0) {
            String name = getIntent().getStringExtra("intent_injury_child_name");

            viewPager.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);

            imvLeft.setVisibility(View.GONE);
            imvRight.setVisibility(View.GONE);
            btnBarRight.setVisibility(View.INVISIBLE);

            tvPortfolio.setVisibility(View.GONE);

            tvEmpty.setText(String.format(Locale.US,
                getString(R.string.no_medication_report), name == null ? "" : name));

            return;
        }

        // Reverses the caller's list in place: with [A, B, C] the pager holds [C, B, A], and the
        // selection of size minus one below opens on A, the first record received.
        Collections.reverse(reports);

        mMedications = reports;

        tvEmpty.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        mAdapter = new MedicationDetailPagerAdapter(getSupportFragmentManager(), mMedications);
        viewPager.setAdapter(mAdapter);

        viewPager.setCurrentItem(mMedications.size() - 1);

        // Called directly so the arrows and label match the opening page without depending on a
        // page-change event.
        onHistoryPageChange();
    }

    /**
     * Shows the completion label only when the current record is completed, and hides whichever
     * arrow would point past an end, or both arrows for a single record. With three records, index
     * 2 shows only the left arrow, index 0 only the right and index 1 both.
     */
    @OnPageChange(R.id.injury_detail_viewpager)
    void onHistoryPageChange() {

        int index = viewPager.getCurrentItem();
        if (mMedications == null || mMedications.size() == 0) {
            tvPortfolio.setVisibility(View.GONE);
        } else {
            if(mMedications.get(index).isCompleted())
                tvPortfolio.setVisibility(View.VISIBLE);
            else
                tvPortfolio.setVisibility(View.GONE);
        }

        if (mMedications.size() == 1) {
            imvLeft.setVisibility(View.INVISIBLE);
            imvRight.setVisibility(View.INVISIBLE);
            return;
        }
        if (index == mMedications.size() - 1) {
            imvRight.setVisibility(View.INVISIBLE);
            imvLeft.setVisibility(View.VISIBLE);
        } else if (index == 0) {
            imvLeft.setVisibility(View.INVISIBLE);
            imvRight.setVisibility(View.VISIBLE);
        } else {
            imvLeft.setVisibility(View.VISIBLE);
            imvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBarRightClick() {

        // mAdapter is set only after records are displayed, so a tap before that, or on the empty
        // screen, does nothing.
        if (mAdapter == null) {
            return;
        }
        mAdapter.getRegisteredFragment(viewPager.getCurrentItem()).submitReport();
    }

    @Override
    public void showUpdateResult(boolean result) {

    }
}
