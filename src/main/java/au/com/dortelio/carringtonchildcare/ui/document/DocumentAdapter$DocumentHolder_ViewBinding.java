/*
 * Fills a DocumentHolder's three text views from its row view and sets them back to null on
 * unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DocumentAdapter$DocumentHolder_ViewBinding implements Unbinder {
    private DocumentAdapter.DocumentHolder target;

    @UiThread public DocumentAdapter$DocumentHolder_ViewBinding(DocumentAdapter.DocumentHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or its view is not a TextView, so the row
        // layout must contain all three views.
        target.tvDocument = Utils.findRequiredViewAsType(
            source,
            R.id.item_document_tv_doc,
            "field 'tvDocument'",
            TextView.class
        );
        target.tvHeader = Utils.findRequiredViewAsType(
            source,
            R.id.item_document_tv_header,
            "field 'tvHeader'",
            TextView.class
        );
        target.tvDes = Utils.findRequiredViewAsType(
            source,
            R.id.item_document_tv_des,
            "field 'tvDes'",
            TextView.class
        );
    }

    @CallSuper @Override public void unbind() {
        DocumentAdapter.DocumentHolder target = this.target;
        // Unbinding twice is an error: the first call clears target, so the second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.tvDocument = null;
        target.tvHeader = null;
        target.tvDes = null;
    }
}
