/*
 * Binds the activity's arrows, empty-state text and pager on top of the base activity's bindings.
 * It calls onHistoryPageChange on each page selection and sends toolbar filter-button clicks to
 * onSubmit. The one-argument constructor binds against the window's decor view. unbind detaches
 * both listeners, clears the fields, then lets the base class release its own bindings, and a
 * second call throws.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InjuryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InjuryDetailActivity target;

    /**
     * The pager and its listener are kept so unbind can remove that exact listener after
     * target.viewPager has been set to null.
     */
    private View viewPagerView;

    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    /**
     * The filter button has no field on the activity, so this reference is the only way unbind can
     * reach it.
     */
    private View submitView;

    @UiThread
    public InjuryDetailActivity_ViewBinding(InjuryDetailActivity target) {
        // The decor view is the root, so both toolbar ids and content ids are found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InjuryDetailActivity_ViewBinding(final InjuryDetailActivity target, View source) {
        // The base binding runs first and binds the toolbar fields that initView and the bar
        // handlers use.
        super(target, source);

        this.target = target;

        View view;
        target.imvLeft = Utils.findRequiredViewAsType(source, R.id.injury_detail_imv_left, "field 'imvLeft'", ImageView.class);
        target.imvRight = Utils.findRequiredViewAsType(source, R.id.injury_detail_imv_right, "field 'imvRight'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.injury_detail_tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.injury_detail_viewpager, "field 'viewPager' and method 'onHistoryPageChange'");
        target.viewPager = Utils.castView(view, R.id.injury_detail_viewpager, "field 'viewPager'", DisablePagingViewPager.class);
        viewPagerView = view;
        // Only page selection calls onHistoryPageChange; scroll progress and scroll-state changes
        // are ignored.
        viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onHistoryPageChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(viewPagerPageChangeListener);
        // Only the click is bound here; the view itself is kept just so unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_btn_filter, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        InjuryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvLeft = null;
        target.imvRight = null;
        target.tvEmpty = null;
        target.viewPager = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerPageChangeListener);
        viewPagerPageChangeListener = null;
        viewPagerView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        // Runs last, after this class has cleared its own fields and listeners, so the base class
        // releases the shared toolbar bindings.
        super.unbind();
    }
}
