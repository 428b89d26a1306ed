/*
 * Attaches the type list screen's recycler view and swipe-refresh layout to
 * CheckListTypeFragment's fields by id. unbind sets those fields back to null before the base
 * binding clears its own views.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class CheckListTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CheckListTypeFragment target;

    @UiThread
    public CheckListTypeFragment_ViewBinding(CheckListTypeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checklist_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.checklist_refresh_view, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CheckListTypeFragment target = this.target;
        // Unbinding twice throws, so a caller must unbind this binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        super.unbind();
    }
}
