/*
 * Connects one document row's icon and title fields to their views and routes taps on the row to
 * ViewHolder.onClick; unbind undoes both and throws if called twice.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChildDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChildDocumentAdapter.ViewHolder target;

    private View itemView;

    @UiThread
    public ChildDocumentAdapter$ViewHolder_ViewBinding(final ChildDocumentAdapter.ViewHolder target, View source) {
        this.target = target;
        View view;
        target.imvType = Utils.findRequiredViewAsType(source,
                R.id.item_child_document_type, "field 'imvType'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.item_child_document_title, "field 'tvTitle'", TextView.class);
        // The row view is kept in itemView so unbind can remove the click listener later.
        view = Utils.findRequiredView(source, R.id.item_child_document, "method 'onClick'");
        itemView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
        // thread has run, which filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildDocumentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imvType = null;
        target.tvTitle = null;
        // Removing the listener drops the row view's reference back to the holder.
        itemView.setOnClickListener(null);
        this.itemView = null;
    }
}
