package au.com.dortelio.carringtonchildcare.ui.sunscreendetail;

import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.Utils;

/**
 * Finds and clears the activity's recycler view on top of the base class binding. The constructor
 * requires report_details_recycler_view to exist as a SwipeListView and fails otherwise. unbind
 * nulls the field and may be called only once per binding.
 */
public class SunscreenDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private SunscreenDetailActivity target;

    @UiThread
    public SunscreenDetailActivity_ViewBinding(SunscreenDetailActivity target) {
        // With no source view given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SunscreenDetailActivity_ViewBinding(SunscreenDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.report_details_recycler_view, "field 'recyclerView'", SwipeListView.class);
    }

    @Override
    public void unbind() {

        SunscreenDetailActivity target = this.target;
        // target is set to null below, so a second unbind call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The activity's own field is cleared before the base class clears its bindings.
        target.recyclerView = null;
        super.unbind();
    }
}
