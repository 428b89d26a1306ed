/*
 * Wires the medication detail activity's view fields to views found under a root view and routes
 * pager page selections to the activity. After the base binding runs, the constructor looks up
 * each required view by id and assigns it to the target. It then registers a page-change listener
 * whose only active callback calls onHistoryPageChange. unbind reverses this: it clears the
 * target's view fields, detaches the listener from the same pager and then lets the base binding
 * clean up.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;

import butterknife.internal.Utils;

public class MedicationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MedicationDetailActivity target;

    private View pagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @UiThread
    public MedicationDetailActivity_ViewBinding(MedicationDetailActivity target) {

        // With no explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicationDetailActivity_ViewBinding(final MedicationDetailActivity target,
                                                View source) {

        super(target, source);
        this.target = target;

        target.imvLeft = Utils.findRequiredViewAsType(source,
            R.id.injury_detail_imv_left, "field 'imvLeft'", ImageView.class);

        target.imvRight = Utils.findRequiredViewAsType(source,
            R.id.injury_detail_imv_right, "field 'imvRight'", ImageView.class);

        target.tvEmpty = Utils.findRequiredViewAsType(source,
            R.id.injury_detail_tv_empty, "field 'tvEmpty'", TextView.class);

        target.tvPortfolio = Utils.findRequiredViewAsType(source,
                R.id.toolbar_tv_portfolio, "field 'tvPortfolio'", TextView.class);

        // The pager is looked up once and kept in pagerView, so unbind can remove the listener
        // from the exact view it was added to; the description text feeds the lookup's error
        // message if the id is missing.
        View viewPager = Utils.findRequiredView(source,
            R.id.injury_detail_viewpager, "field 'viewPager' and method 'onHistoryPageChange'");

        target.viewPager = Utils.castView(viewPager,
            R.id.injury_detail_viewpager, "field 'viewPager'", DisablePagingViewPager.class);

        pagerView = viewPager;

        // Only page selection is acted on; scroll offsets and scroll-state changes are ignored.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                target.onHistoryPageChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) viewPager).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {

        MedicationDetailActivity target = this.target;
        // A second unbind fails fast, because the first one already set target to null.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvLeft = null;
        target.imvRight = null;
        target.tvEmpty = null;
        target.tvPortfolio = null;
        target.viewPager = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        pagerView = null;

        super.unbind();
    }
}
