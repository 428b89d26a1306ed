/*
 * Links DocumentActivity's recycler view field to its layout view and clears that link on unbind,
 * before the base binding releases its own views.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class DocumentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DocumentActivity target;

    @UiThread public DocumentActivity_ViewBinding(DocumentActivity target) {
        // When no source is given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public DocumentActivity_ViewBinding(DocumentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.document_recycler_view,
            "field 'recyclerView'", RecyclerView.class);
    }

    @Override public void unbind() {
        DocumentActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
