/*
 * Connects the activity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor binds against the window's decor view. The two-argument one lets the
 * base binding handle inherited fields first, then looks up the header texts, the avatar row and
 * each weekday label and container. Any lookup fails if the id is absent or the view has another
 * type. unbind may run only once: a second call throws, and this class's fields are nulled before
 * the base binding releases its own.
 */
package au.com.dortelio.carringtonchildcare.ui.programdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ProgramDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; null marks the bindings as already released.
     */
    private ProgramDetailActivity target;

    @UiThread
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target, View source) {
        // Base fields are bound before this class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, quoting the field name, when the id is missing or the
        // view has another class.
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.program_detail_tv_room, "field 'tvRoom'", TextView.class);
        target.tvStaff = Utils
                .findRequiredViewAsType(source, R.id.program_detail_tv_staff, "field 'tvStaff'", TextView.class);
        target.tvWeekCommencing = Utils
                .findRequiredViewAsType(source, R.id.program_detail_tv_week_commencing,
                        "field 'tvWeekCommencing'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.program_detail_tv_summary, "field 'tvSummary'", TextView.class);
        target.llAvatars = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_avatars, "field 'llAvatars'", LinearLayout.class);
        target.tvMonday = Utils.findRequiredViewAsType(source, R.id.program_detail_tv_monday, "field 'tvMonday'", TextView.class);
        target.llMonday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_monday, "field 'llMonday'", LinearLayout.class);
        target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.program_detail_tv_tues, "field 'tvTuesday'", TextView.class);
        target.llTuesday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_tues, "field 'llTuesday'", LinearLayout.class);
        target.tvWednesday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_tv_wednesday, "field 'tvWednesday'", TextView.class);
        target.llWednesday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_wed, "field 'llWednesday'", LinearLayout.class);
        target.tvThursday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_tv_thursday, "field 'tvThursday'", TextView.class);
        target.llThursday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_thurs, "field 'llThursday'", LinearLayout.class);
        target.tvFriday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_tv_friday, "field 'tvFriday'", TextView.class);
        target.llFriday = Utils
                .findRequiredViewAsType(source, R.id.program_detail_ll_friday, "field 'llFriday'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProgramDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        target.tvRoom = null;
        target.tvStaff = null;
        target.tvWeekCommencing = null;
        target.tvSummary = null;
        target.llAvatars = null;
        target.tvMonday = null;
        target.llMonday = null;
        target.tvTuesday = null;
        target.llTuesday = null;
        target.tvWednesday = null;
        target.llWednesday = null;
        target.tvThursday = null;
        target.llThursday = null;
        target.tvFriday = null;
        target.llFriday = null;

        // The base binding releases its fields last, the reverse of the constructor order.
        super.unbind();
    }
}
