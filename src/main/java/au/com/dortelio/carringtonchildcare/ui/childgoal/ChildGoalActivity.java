/*
 * Shows one child's goals as pages in a view pager. initView reads the child id from the launching
 * intent and asks the view model to load that child's goals. When they arrive, showChildGoals
 * reverses the list in place, hands it to a new pager adapter and enables paging. onPageChange is
 * called from there and from the binding's page-selected listener. It sets the bar title to the
 * current goal's title and shows or hides the left and right arrows, returning early while the
 * list is null or empty.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;

import butterknife.BindView;
import butterknife.OnPageChange;

import java.util.Collections;
import java.util.List;

public class ChildGoalActivity extends BaseViewModelActivity<IChildGoalView, ChildGoalViewModel> implements IChildGoalView {
    @BindView(R.id.child_goal_view_pager)
    DisablePagingViewPager viewPager;
    @BindView(R.id.child_goal_imv_left)
    ImageView imvLeft;
    @BindView(R.id.child_goal_imv_right)
    ImageView imvRight;

    /**
     * The pager adapter holds this same list instance, so the in-place reverse in showChildGoals
     * is seen by both. It stays null until the first response arrives.
     */
    private List<ChildGoalEntity> mGoals;

    @Override
    public Class<ChildGoalViewModel> getViewModelClass() {
        return ChildGoalViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_child_goal;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);

        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setVisibility(View.INVISIBLE);

        // If the extra is absent the id is null and is passed on to the view model unchanged.
        String idChild = getIntent().getStringExtra("intent_injury_child");
        getViewModel().getChildGoals(idChild);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
    }

    @OnPageChange(R.id.child_goal_view_pager)
    void onPageChange() {
        if (mGoals == null || mGoals.size() == 0) {
            return;
        }

        // With three goals, index 0 shows only the right arrow, index 2 (count minus one) only the
        // left, and index 1 both. A single goal hides both arrows with GONE, and that check comes
        // before the others.
        int currentIndex = viewPager.getCurrentItem();

        txtBarTitle.setText(mGoals.get(currentIndex).getTitle());
        //control left, right menu
        if (mGoals.size() == 1) {
            imvLeft.setVisibility(View.GONE);
            imvRight.setVisibility(View.GONE);
        } else if (currentIndex == viewPager.getAdapter().getCount() - 1) {
            imvRight.setVisibility(View.INVISIBLE);
            imvLeft.setVisibility(View.VISIBLE);
        } else if (currentIndex == 0) {
            imvRight.setVisibility(View.VISIBLE);
            imvLeft.setVisibility(View.INVISIBLE);
        } else {
            imvLeft.setVisibility(View.VISIBLE);
            imvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChildGoals(List<ChildGoalEntity> goals) {
        if (goals != null) {
            Collections.reverse(goals);
        }
        mGoals = goals;
        ChildGoalPagerAdapter pagerAdapter = new ChildGoalPagerAdapter(getSupportFragmentManager(), mGoals);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        // Sets the title and arrows for the first page right after the adapter is attached,
        // without waiting for a page selection.
        onPageChange();
    }
}
