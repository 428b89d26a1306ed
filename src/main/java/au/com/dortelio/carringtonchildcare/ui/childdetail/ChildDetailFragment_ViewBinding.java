/*
 * Connects the child detail fragment's view fields and three callbacks to views found in the
 * supplied layout root, and undoes all of it in unbind. The constructor looks up each required
 * view by id and assigns it to the fragment. For the edit button, the more button and the view
 * pager, it also keeps its own reference, so the listener attached there can be detached later.
 * Construction must happen on the UI thread before the fragment reads these fields. unbind may run
 * only once, and afterwards all twelve bound fields are null.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChildDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Fragment being filled in; set to null in unbind and then used as the marker that the
     * bindings are already cleared.
     */
    private ChildDetailFragment target;

    /**
     * These views are held here as well as on the fragment because unbind still needs them to
     * detach listeners after the fragment's fields have been nulled.
     */
    private View profileEditView;
    private View viewPagerView;
    /**
     * The same listener object is kept so that exactly this instance can be passed to
     * removeOnPageChangeListener in unbind.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private View moreView;

    @UiThread
    public ChildDetailFragment_ViewBinding(final ChildDetailFragment target,
                                           View source) {
        // The base binding runs first, so anything it binds is set before this class's lookups.
        super(target, source);

        this.target = target;

        View view;
        // If the id is missing from source, or the view is not an ImageView, the lookup throws an
        // IllegalStateException that quotes the field description.
        target.imvProfile = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_profile, "field 'imvProfile'",
                ImageView.class);
        // This view is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and kept in profileEditView for the listener.
        view = Utils.findRequiredView(source, R.id.child_detail_btn_edit,
                "field 'imvProfileEdit' and method 'onProfileEdit'");
        target.imvProfileEdit = Utils.castView(view,
                R.id.child_detail_btn_edit, "field 'imvProfileEdit'",
                ImageView.class);
        profileEditView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onProfileEdit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileEdit();
            }
        });
        target.tvDob = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_dob, "field 'tvDob'", TextView.class);
        target.imvEmer = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_emergence, "field 'imvEmer'",
                ImageView.class);
        target.tvEmer = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_emergence, "field 'tvEmer'",
                TextView.class);
        target.tvAllergy = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_allergy, "field 'tvAllergy'",
                TextView.class);
        target.imvAllergy = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_allergy, "field 'imvAllergy'",
                ImageView.class);
        target.llAllergy = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_allergy, "field 'llAllergy'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.child_detail_viewpager,
                "field 'viewPager' and method 'onHistoryPageChange'");
        target.viewPager = Utils.castView(view, R.id.child_detail_viewpager,
                "field 'viewPager'", DisablePagingViewPager.class);
        viewPagerView = view;
        // Only page selection is forwarded; the scroll-state and scroll-progress callbacks are
        // left empty on purpose.
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int p0) {
            }

            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }

            @Override
            public void onPageSelected(int p0) {
                // onHistoryPageChange takes no arguments, so the selected index p0 is not passed
                // on; the fragment has to read the current page from its own viewPager.
                target.onHistoryPageChange();
            }
        };
        ((ViewPager) view).addOnPageChangeListener(onPageChangeListener);
        view = Utils.findRequiredView(source, R.id.child_detail_imv_more,
                "field 'btnMore' and method 'onPortfolioClick'");
        target.btnMore = Utils.castView(view, R.id.child_detail_imv_more,
                "field 'btnMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPortfolioClick();
            }
        });
        target.imvLeft = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_left, "field 'imvLeft'",
                ImageView.class);
        target.imvRight = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_right, "field 'imvRight'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared at once, so a second unbind hits the null
        // check and throws instead of clearing twice.
        ChildDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvProfile = null;
        target.imvProfileEdit = null;
        target.tvDob = null;
        target.imvEmer = null;
        target.tvEmer = null;
        target.tvAllergy = null;
        target.imvAllergy = null;
        target.llAllergy = null;
        target.viewPager = null;
        target.btnMore = null;
        target.imvLeft = null;
        target.imvRight = null;

        // Each anonymous listener captures target, so detaching them stops the views from reaching
        // the fragment through a late click or page callback.
        profileEditView.setOnClickListener(null);
        profileEditView = null;
        ((ViewPager) viewPagerView).removeOnPageChangeListener(onPageChangeListener);
        onPageChangeListener = null;
        viewPagerView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // The base unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
