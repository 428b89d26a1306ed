/*
 * One page of the goal pager, showing a single goal entity's dates, up to ten goal texts and an
 * initial comment. getInstance stores the entity in the fragment arguments. initView reads it back
 * once the layout views are bound. Each goal text and the comment fill their row and make it
 * visible only when non-empty. Rows are never hidden here, so empty ones keep whatever visibility
 * the layout gives them.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

import butterknife.BindView;

public class ChildGoalFragment extends BaseFragment {
    /**
     * Argument key under which getInstance stores the serialized entity and initView reads it
     * back.
     */
    private static final String BUNDLE_CHILD_GOAL = "BUNDLE_CHILD_GOAL";

    @BindView(R.id.child_goal_tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.child_goal_tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.child_goal_tv_comment)
    TextView tvComment;
    /**
     * Goal text views pair index for index with the llGoal rows below. Each row is the container
     * whose visibility is switched on when its text is set.
     */
    @BindView(R.id.child_goal_tv_goal1)
    TextView tvGoal1;
    @BindView(R.id.child_goal_tv_goal2)
    TextView tvGoal2;
    @BindView(R.id.child_goal_tv_goal3)
    TextView tvGoal3;
    @BindView(R.id.child_goal_tv_goal4)
    TextView tvGoal4;
    @BindView(R.id.child_goal_tv_goal5)
    TextView tvGoal5;
    @BindView(R.id.child_goal_tv_goal6)
    TextView tvGoal6;
    @BindView(R.id.child_goal_tv_goal7)
    TextView tvGoal7;
    @BindView(R.id.child_goal_tv_goal8)
    TextView tvGoal8;
    @BindView(R.id.child_goal_tv_goal9)
    TextView tvGoal9;
    @BindView(R.id.child_goal_tv_goal10)
    TextView tvGoal10;
    @BindView(R.id.child_goal_ll_goal1)
    LinearLayout llGoal1;
    @BindView(R.id.child_goal_ll_goal2)
    LinearLayout llGoal2;
    @BindView(R.id.child_goal_ll_goal3)
    LinearLayout llGoal3;
    @BindView(R.id.child_goal_ll_goal4)
    LinearLayout llGoal4;
    @BindView(R.id.child_goal_ll_goal5)
    LinearLayout llGoal5;
    @BindView(R.id.child_goal_ll_goal6)
    LinearLayout llGoal6;
    @BindView(R.id.child_goal_ll_goal7)
    LinearLayout llGoal7;
    @BindView(R.id.child_goal_ll_goal8)
    LinearLayout llGoal8;
    @BindView(R.id.child_goal_ll_goal9)
    LinearLayout llGoal9;
    @BindView(R.id.child_goal_ll_goal10)
    LinearLayout llGoal10;
    @BindView(R.id.child_goal_ll_comment)
    LinearLayout llComment;

    /**
     * The entity travels in the arguments Bundle rather than a field, so it is still available
     * when the framework recreates the fragment from its saved arguments. The entity must be
     * Serializable for putSerializable.
     */
    public static ChildGoalFragment getInstance(ChildGoalEntity item) {
        ChildGoalFragment f = new ChildGoalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_CHILD_GOAL, item);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_child_goal;
    }

    @Override
    protected void initView() {
        super.initView();
        // Assumes the fragment was built through getInstance; otherwise getArguments returns null.
        ChildGoalEntity item = (ChildGoalEntity) getArguments().getSerializable(BUNDLE_CHILD_GOAL);
        // With no entity, every view keeps its layout defaults.
        if (item == null) {
            return;
        }

        // Dates are set without a check; a null value simply leaves the TextView empty.
        tvStartDate.setText(item.getStartDate());
        tvEndDate.setText(item.getEndDate());

        // A goal needs both a non-null and a non-empty string. For example, goal1 "Share toys"
        // makes row 1 visible with that text, while goal2 "" leaves row 2 as the layout defines
        // it.
        if (item.getGoal1() != null && !item.getGoal1().isEmpty()) {
            tvGoal1.setText(item.getGoal1());
            llGoal1.setVisibility(View.VISIBLE);
        }
        if (item.getGoal2() != null && !item.getGoal2().isEmpty()) {
            tvGoal2.setText(item.getGoal2());
            llGoal2.setVisibility(View.VISIBLE);
        }
        if (item.getGoal3() != null && !item.getGoal3().isEmpty()) {
            tvGoal3.setText(item.getGoal3());
            llGoal3.setVisibility(View.VISIBLE);
        }
        if (item.getGoal4() != null && !item.getGoal4().isEmpty()) {
            tvGoal4.setText(item.getGoal4());
            llGoal4.setVisibility(View.VISIBLE);
        }
        if (item.getGoal5() != null && !item.getGoal5().isEmpty()) {
            tvGoal5.setText(item.getGoal5());
            llGoal5.setVisibility(View.VISIBLE);
        }
        if (item.getGoal6() != null && !item.getGoal6().isEmpty()) {
            tvGoal6.setText(item.getGoal6());
            llGoal6.setVisibility(View.VISIBLE);
        }
        if (item.getGoal7() != null && !item.getGoal7().isEmpty()) {
            tvGoal7.setText(item.getGoal7());
            llGoal7.setVisibility(View.VISIBLE);
        }
        if (item.getGoal8() != null && !item.getGoal8().isEmpty()) {
            tvGoal8.setText(item.getGoal8());
            llGoal8.setVisibility(View.VISIBLE);
        }
        if (item.getGoal9() != null && !item.getGoal9().isEmpty()) {
            tvGoal9.setText(item.getGoal9());
            llGoal9.setVisibility(View.VISIBLE);
        }
        if (item.getGoal10() != null && !item.getGoal10().isEmpty()) {
            tvGoal10.setText(item.getGoal10());
            llGoal10.setVisibility(View.VISIBLE);
        }
        // The comment row follows the same non-null, non-empty rule as the goal rows.
        if (item.getInitialComments() != null && !item.getInitialComments().isEmpty()) {
            tvComment.setText(item.getInitialComments());
            llComment.setVisibility(View.VISIBLE);
        }
    }
}
