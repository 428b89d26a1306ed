/*
 * Connects ChildDocumentActivity's list and empty-message fields to their views by id, on top of
 * the base activity bindings, and clears them again on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChildDocumentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChildDocumentActivity target;

    @UiThread
    public ChildDocumentActivity_ViewBinding(ChildDocumentActivity target) {
        // With no root given, lookups run against the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildDocumentActivity_ViewBinding(ChildDocumentActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.child_document_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.child_document_tv_empty,
                "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        ChildDocumentActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;

        super.unbind();
    }
}
