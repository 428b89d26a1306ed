/*
 * Butter Knife binding for the goal page. It looks up the two date views, the comment text and
 * row, and ten goal text views with their ten rows, then assigns them to the fragment's fields.
 * Unlike the activity binding it registers no listeners, so unbind only nulls the fields. unbind
 * throws if called twice, then delegates to the base binding. Each id bound here must have a
 * matching field in the fragment, and each field set here is also cleared in unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class ChildGoalFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChildGoalFragment target;

    /**
     * The source is the fragment's inflated view. The base constructor runs first so any base
     * fields are bound before these.
     */
    @UiThread
    public ChildGoalFragment_ViewBinding(ChildGoalFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has a different view type. A layout that drops any goal row therefore breaks
        // binding for the whole page.
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_end_date, "field 'tvEndDate'", TextView.class);

        target.tvComment = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_comment, "field 'tvComment'", TextView.class);

        // Ten goal text views, one per goal slot of the entity; adding an eleventh slot needs a
        // lookup here, a field, an unbind line and a check in initView.
        target.tvGoal1 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal1, "field 'tvGoal1'", TextView.class);
        target.tvGoal2 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal2, "field 'tvGoal2'", TextView.class);
        target.tvGoal3 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal3, "field 'tvGoal3'", TextView.class);
        target.tvGoal4 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal4, "field 'tvGoal4'", TextView.class);
        target.tvGoal5 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal5, "field 'tvGoal5'", TextView.class);
        target.tvGoal6 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal6, "field 'tvGoal6'", TextView.class);
        target.tvGoal7 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal7, "field 'tvGoal7'", TextView.class);
        target.tvGoal8 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal8, "field 'tvGoal8'", TextView.class);
        target.tvGoal9 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal9, "field 'tvGoal9'", TextView.class);
        target.tvGoal10 = Utils.findRequiredViewAsType(source, R.id.child_goal_tv_goal10, "field 'tvGoal10'", TextView.class);

        // The rows whose visibility initView switches on; they are bound in the same order as the
        // text views.
        target.llGoal1 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal1, "field 'llGoal1'", LinearLayout.class);
        target.llGoal2 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal2, "field 'llGoal2'", LinearLayout.class);
        target.llGoal3 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal3, "field 'llGoal3'", LinearLayout.class);
        target.llGoal4 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal4, "field 'llGoal4'", LinearLayout.class);
        target.llGoal5 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal5, "field 'llGoal5'", LinearLayout.class);
        target.llGoal6 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal6, "field 'llGoal6'", LinearLayout.class);
        target.llGoal7 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal7, "field 'llGoal7'", LinearLayout.class);
        target.llGoal8 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal8, "field 'llGoal8'", LinearLayout.class);
        target.llGoal9 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal9, "field 'llGoal9'", LinearLayout.class);
        target.llGoal10 = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_goal10, "field 'llGoal10'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.child_goal_ll_comment, "field 'llComment'", LinearLayout.class);
    }

    /**
     * Clears the fragment's view references so the fragment does not keep its old view hierarchy
     * alive once the view is torn down.
     */
    @Override
    public void unbind() {
        ChildGoalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second call hit the check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, in the same order.
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvComment = null;
        target.tvGoal1 = null;
        target.tvGoal2 = null;
        target.tvGoal3 = null;
        target.tvGoal4 = null;
        target.tvGoal5 = null;
        target.tvGoal6 = null;
        target.tvGoal7 = null;
        target.tvGoal8 = null;
        target.tvGoal9 = null;
        target.tvGoal10 = null;
        target.llGoal1 = null;
        target.llGoal2 = null;
        target.llGoal3 = null;
        target.llGoal4 = null;
        target.llGoal5 = null;
        target.llGoal6 = null;
        target.llGoal7 = null;
        target.llGoal8 = null;
        target.llGoal9 = null;
        target.llGoal10 = null;
        target.llComment = null;

        // The base binding is released last.
        super.unbind();
    }
}
