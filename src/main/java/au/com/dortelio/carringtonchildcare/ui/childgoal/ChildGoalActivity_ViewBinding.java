/*
 * Butter Knife binding for the goal activity. It finds the pager and the two arrow image views in
 * the activity's view tree and assigns them to the activity's fields. It registers a page-change
 * listener that forwards only page selections to onPageChange. unbind clears those fields, removes
 * the listener from the saved pager view and then calls the base unbind. A second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;

import butterknife.internal.Utils;

public class ChildGoalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChildGoalActivity target;

    private View viewPagerView;
    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

    @UiThread
    public ChildGoalActivity_ViewBinding(ChildGoalActivity target) {
        // Uses the window's decor view as the root to search, so every bound id must exist
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildGoalActivity_ViewBinding(final ChildGoalActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.child_goal_view_pager, "field 'viewPager' and method 'onPageChange'");
        target.viewPager = Utils.castView(view, R.id.child_goal_view_pager, "field 'viewPager'", DisablePagingViewPager.class);
        // Keeps the pager view itself so unbind can remove the listener after target.viewPager has
        // been nulled.
        viewPagerView = view;
        viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);

        target.imvLeft = Utils.findRequiredViewAsType(source, R.id.child_goal_imv_left, "field 'imvLeft'", ImageView.class);
        target.imvRight = Utils.findRequiredViewAsType(source, R.id.child_goal_imv_right, "field 'imvRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChildGoalActivity target = this.target;
        // target doubles as the bound flag: non-null means bound, null means already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.imvLeft = null;
        target.imvRight = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
        viewPagerOnPageChangeListener = null;
        viewPagerView = null;

        super.unbind();
    }
}
