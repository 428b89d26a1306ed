/*
 * Butter Knife binding for the collage screen. On top of the base binding's toolbar views, it
 * stores the grid's RecyclerView in the activity. unbind clears that field before the base
 * unbinds.
 */
package au.com.dortelio.carringtonchildcare.ui.collage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the collage's grid, after the toolbar buttons the base binding wires.
 */
public class CollageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollageActivity target;

    @UiThread
    public CollageActivity_ViewBinding(CollageActivity target) {
        // Without a source, views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollageActivity_ViewBinding(CollageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collage_recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollageActivity target = this.target;
        // A second unbind throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
