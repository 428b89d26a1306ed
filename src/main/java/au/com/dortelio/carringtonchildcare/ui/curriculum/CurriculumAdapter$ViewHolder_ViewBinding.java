/*
 * Binds a CurriculumAdapter row's title, avatar container, progress bar, percent text and checkbox
 * fields from the row view, and routes taps on the row container to the holder's onItemClick.
 * Unlike the activity bindings, it implements Unbinder directly and has no base class. The tapped
 * view is kept in a field so that unbind can remove its listener.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CurriculumAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CurriculumAdapter.ViewHolder target;

    private View view2131296772;

    @UiThread
    public CurriculumAdapter$ViewHolder_ViewBinding(final CurriculumAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvProgram = Utils.findRequiredViewAsType(source, R.id.item_curriculum_tv,
                "field 'tvProgram'", TextView.class);
        target.llAvatar = Utils.findRequiredViewAsType(source, R.id.item_curriculum_ll_avatar,
                "field 'llAvatar'", LinearLayout.class);
        target.pbPercent = Utils.findRequiredViewAsType(source, R.id.item_curriculum_percent,
                "field 'pbPercent'", ProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.item_curriculum_tv_percent,
                "field 'tvPercent'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_curriculum_cb_check,
                "field 'cbCheck'", CheckBox.class);
        // The listener goes on the row container, not on the checkbox, so a tap anywhere on the
        // row selects or opens the item.
        view = Utils.findRequiredView(source, R.id.item_curriculum_ll, "method 'onItemClick'");
        view2131296772 = view;
        // Debouncing drops repeated taps until the main thread re-enables the listener, so a
        // double tap toggles or navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurriculumAdapter.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvProgram = null;
        target.llAvatar = null;
        target.pbPercent = null;
        target.tvPercent = null;
        target.cbCheck = null;
        // Removing the listener drops the anonymous listener's reference to the holder.
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
    }

}
