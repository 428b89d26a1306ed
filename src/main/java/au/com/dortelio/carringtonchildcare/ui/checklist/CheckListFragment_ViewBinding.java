/*
 * Attaches the checklist screen's views to CheckListFragment. The constructor looks up the
 * recycler view and the sign-off button by id, stores them in the fragment's fields and routes
 * button clicks to onSignOff through a debouncing listener. unbind reverses each step and then
 * lets the base binding clear its own views.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CheckListFragment target;

    private View view2131296368;

    @UiThread
    public CheckListFragment_ViewBinding(final CheckListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checklist_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // A required lookup fails with this description if the layout has no such view.
        view = Utils.findRequiredView(source, R.id.checklist_btn_sign_off, "field 'btnSignOff' and method 'onSignOff'");
        target.btnSignOff = Utils.castView(view, R.id.checklist_btn_sign_off, "field 'btnSignOff'", TextView.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignOff();
            }
        });
    }

    @Override
    public void unbind() {
        CheckListFragment target = this.target;
        // A second unbind throws instead of passing silently, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSignOff = null;

        // Removing the listener drops its reference to the fragment.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;

        super.unbind();
    }
}
