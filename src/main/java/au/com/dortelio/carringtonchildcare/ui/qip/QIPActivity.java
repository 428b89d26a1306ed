/*
 * Fills the centre's quality improvement plan screen. initView registers this activity as the view
 * and asks the QIPViewModer for the plan. The reply arrives in showQip, which fills the header
 * labels and then calls showArea once per area. Each call passes that area's container, strengths
 * label, item list and data. Bound views come in groups of three per area, so a new area needs a
 * new group of fields and a new showArea line.
 */
package au.com.dortelio.carringtonchildcare.ui.qip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.QipEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

import butterknife.BindView;

import java.util.List;

/**
 * Shows the centre's quality improvement plan: its service details and, for each of the seven
 * quality areas, the strengths and the improvement items. The right bar button sends feedback on
 * it.
 */
public class QIPActivity extends BaseViewModelActivity<IQIPView, QIPViewModer> implements IQIPView {
    /**
     * These header labels are filled by showQip from the plan's top-level fields.
     */
    @BindView(R.id.qip_lb_centre_name)
    TextView lbCentreName;
    @BindView(R.id.qip_lb_last_updated)
    TextView lbLastUpdated;
    @BindView(R.id.qip_lb_information_service)
    TextView lbServiceInformation;
    @BindView(R.id.qip_lb_children_grouped)
    TextView lbChildrenGrouped;
    @BindView(R.id.qip_lb_responsible_person)
    TextView lbResponsiblePerson;
    @BindView(R.id.qip_lb_num_of_educators)
    TextView lbNumEducators;
    @BindView(R.id.qip_lb_service_statement)
    TextView lbServiceStatement;
    /**
     * Each area has an outer container, which showArea hides when the area has no content.
     */
    @BindView(R.id.qip_ll_qa1)
    LinearLayout llQa1;
    @BindView(R.id.qip_ll_qa2)
    LinearLayout llQa2;
    @BindView(R.id.qip_ll_qa3)
    LinearLayout llQa3;
    @BindView(R.id.qip_ll_qa4)
    LinearLayout llQa4;
    @BindView(R.id.qip_ll_qa5)
    LinearLayout llQa5;
    @BindView(R.id.qip_ll_qa6)
    LinearLayout llQa6;
    @BindView(R.id.qip_ll_qa7)
    LinearLayout llQa7;
    /**
     * Each area pairs a list container, which is rebuilt with one TextView per item, with a label
     * for its strengths.
     */
    @BindView(R.id.qip_ll_qa1_list)
    LinearLayout llQa1List;
    @BindView(R.id.qip_lb_qa1_strength)
    TextView lbQa1Strength;
    @BindView(R.id.qip_ll_qa2_list)
    LinearLayout llQa2List;
    @BindView(R.id.qip_lb_qa2_strength)
    TextView lbQa2Strength;
    @BindView(R.id.qip_ll_qa3_list)
    LinearLayout llQa3List;
    @BindView(R.id.qip_lb_qa3_strength)
    TextView lbQa3Strength;
    @BindView(R.id.qip_ll_qa4_list)
    LinearLayout llQa4List;
    @BindView(R.id.qip_lb_qa4_strength)
    TextView lbQa4Strength;
    @BindView(R.id.qip_ll_qa5_list)
    LinearLayout llQa5List;
    @BindView(R.id.qip_lb_qa5_strength)
    TextView lbQa5Strength;
    @BindView(R.id.qip_ll_qa6_list)
    LinearLayout llQa6List;
    @BindView(R.id.qip_lb_qa6_strength)
    TextView lbQa6Strength;
    @BindView(R.id.qip_ll_qa7_list)
    LinearLayout llQa7List;
    @BindView(R.id.qip_lb_qa7_strength)
    TextView lbQa7Strength;

    @Override
    public Class<QIPViewModer> getViewModelClass() {
        return QIPViewModer.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_qip;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        txtBarTitle.setText(R.string.view_centre_qip);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_feedback);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The activity is registered as the view before the request, so the reply can reach
        // showQip.
        setModelView(this);
        getViewModel().getCentreQip();
    }

    @Override
    public void showQip(QipEntity qip) {
        // A failed or empty reply leaves the screen blank.
        if (qip == null) return;

        lbCentreName.setText(qip.getCentre());
        // The last-updated label is set only when a date is present; otherwise it keeps its layout
        // text. The date uses the dd/MM/yyyy pattern: two-digit day and month and a four-digit
        // year.
        if (qip.getLastUpdated() != null)
            lbLastUpdated.setText(getString(R.string.qip_last_updated, qip.getLastUpdated().getDateString("dd/MM/yyyy")));
        lbServiceInformation.setText(qip.getAdditionalInfo());
        lbChildrenGrouped.setText(getString(R.string.qip_children_grouped, qip.getChildrenGrouped()));
        lbResponsiblePerson.setText(getString(R.string.qip_responsible_person, qip.getResponsiblePerson()));
        lbNumEducators.setText(getString(R.string.qip_num_educators, qip.getNoEducators()));
        lbServiceStatement.setText(qip.getStatement());

        // The number passed to showArea lets the strengths heading name its area, from 1 to 7.
        showArea(1, llQa1, lbQa1Strength, llQa1List, qip.getQa1Strengths(), qip.getQa1());
        showArea(2, llQa2, lbQa2Strength, llQa2List, qip.getQa2Strengths(), qip.getQa2());
        showArea(3, llQa3, lbQa3Strength, llQa3List, qip.getQa3Strengths(), qip.getQa3());
        showArea(4, llQa4, lbQa4Strength, llQa4List, qip.getQa4Strengths(), qip.getQa4());
        showArea(5, llQa5, lbQa5Strength, llQa5List, qip.getQa5Strengths(), qip.getQa5());
        showArea(6, llQa6, lbQa6Strength, llQa6List, qip.getQa6Strengths(), qip.getQa6());
        showArea(7, llQa7, lbQa7Strength, llQa7List, qip.getQa7Strengths(), qip.getQa7());
    }

    /**
     * Fills one quality area: its strengths, then one text row per improvement item. An area with
     * neither is hidden.
     */
    private void showArea(int number, LinearLayout llArea, TextView lbStrength, LinearLayout llList,
                          String strengths, List<QipEntity.QA> items) {
        // An area is hidden only when its strengths are null or empty and its item list is also
        // null or empty. For example, empty strengths with one item still shows the area, with
        // empty text after the heading.
        boolean hasItems = items != null && !items.isEmpty();
        if ((strengths == null || strengths.isEmpty()) && !hasItems) {
            llArea.setVisibility(View.GONE);
            return;
        }
        // Visibility is set in both directions, so the result does not depend on what an earlier
        // call left behind.
        llArea.setVisibility(View.VISIBLE);
        // Null strengths are passed to the format as an empty string, so the text never reads
        // "null".
        lbStrength.setText(getString(R.string.qip_area_strengths, number, strengths == null ? "" : strengths));

        // Old rows are removed first, so calling this again does not stack items.
        llList.removeAllViews();
        if (!hasItems) return;
        for (QipEntity.QA qa : items) {
            // Rows are built in code with default TextView styling, one per item, in list order.
            TextView tvItem = new TextView(this);
            // The qip_item format takes eight values in a fixed order, from standard through
            // progress. Its placeholders must match this order.
            tvItem.setText(getString(R.string.qip_item, qa.getStandard(), qa.getIdentifiedIssue(),
                    qa.getOutcomeOrGoal(), qa.getPriority(), qa.getSteps(), qa.getSuccessMeasure(),
                    qa.getByWhen(), qa.getProgress()));
            llList.addView(tvItem);
        }
    }

    @Override
    protected void onBarRightClick() {
        ScreenUtility.navToFeedback(this, null, true);
    }
}
