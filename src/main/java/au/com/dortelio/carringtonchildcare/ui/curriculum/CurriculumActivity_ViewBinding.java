/*
 * Binds CurriculumActivity's recycler view field to its layout view after the base-class bindings,
 * and clears it on unbind before the base bindings.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class CurriculumActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CurriculumActivity target;

    @UiThread
    public CurriculumActivity_ViewBinding(CurriculumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurriculumActivity_ViewBinding(CurriculumActivity target, View source) {
        super(target, source);

        this.target = target;

        // This throws if the id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_program_rv,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurriculumActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        super.unbind();
    }

}
