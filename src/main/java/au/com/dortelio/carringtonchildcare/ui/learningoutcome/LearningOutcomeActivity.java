/*
 * Lets the user pick outcomes of one kind, chosen by the intent_upload_type extra, and returns the
 * choice to the caller. setToolbar reads the type and sets the title, then initView asks the view
 * model for data and passes along any selection handed in. Results arrive through the
 * ILearningOutcomeView methods. displayOutcomes installs a KbcAdapter for type 4 and a
 * LearningOutcomeAdapter otherwise, while in tagging mode showTagData stores every category and a
 * spinner picks which one is listed. The check button puts the choice into the result intent, and
 * back cancels.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.OutcomeEntity;
import au.com.dortelio.carringtonchildcare.entity.UploadTagEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnItemSelected;

import java.io.Serializable;
import java.util.List;

public class LearningOutcomeActivity extends
        BaseViewModelActivity<ILearningOutcomeView, LearningOutcomeViewModel>
        implements ILearningOutcomeView {
    @BindView(R.id.report_list_ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.learning_outcome_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.report_list_spn_filter)
    Spinner spnHidden;
    @BindView(R.id.report_list_spn_room)
    Spinner spnFilter;

    /**
     * Set by displayOutcomes for every type except 4, and read by onBarRightClick for those types.
     */
    private LearningOutcomeAdapter mAdapter;
    /**
     * Set and read only when the type is 4.
     */
    private KbcAdapter mKbcAdapter;
    /**
     * Holds every tagging category. It is set only in showTagData and read by showList and by the
     * tagging branch of onBarRightClick, so both need the data to have arrived.
     */
    private UploadTagEntity mData;
    /**
     * Assigned only in setToolbar; it stays 0 until then.
     */
    private int mType;

    @Override
    public Class<LearningOutcomeViewModel> getViewModelClass() {
        return LearningOutcomeViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands this activity to the view model as the ILearningOutcomeView that receives its
        // results.
        setModelView(this);

        if (!Utilities.isTablet(this))
            spnHidden.setVisibility(View.GONE);
        Utilities.setLayoutManager(this, recyclerView,
                true, false, R.drawable.divider_line);

        // This is the same key onBarRightClick fills with the ticked entities, so an earlier
        // result can be passed back in. getSerializableExtra returns null when the extra is
        // absent.
        @SuppressWarnings("unchecked")
        List selectedOutcomes = (List)
                getIntent().getSerializableExtra("intent_tag_people");
        // 2: boomerang, 4: KBC, 5: pillars, anything else: tagging
        switch (mType) {
            // mType comes from setToolbar. If that has not run, mType is still 0 and the default
            // tagging branch is taken.
            case 2:
                getViewModel().getBooms(this, selectedOutcomes);
                break;
            // Any type other than 2, 4 or 5 lands here, including the default 1. The seven extras
            // use the same keys that onBarRightClick writes.
            default:
                llFilter.setVisibility(View.VISIBLE);
                String nqs = getIntent().getStringExtra("intent_upload_tagging_nqs");
                String learning = getIntent().getStringExtra("intent_upload_tagging_learning");
                String theorists = getIntent().getStringExtra("intent_upload_tagging_theorists");
                String principles = getIntent().getStringExtra("intent_upload_tagging_principles");
                String milestones = getIntent().getStringExtra("intent_upload_tagging_milestones");
                String mtop = getIntent().getStringExtra("intent_upload_tagging_mtop");
                String qld = getIntent().getStringExtra("intent_upload_tagging_qld");

                // Arguments follow getTagging's parameter order, not the order of the reads above:
                // milestones comes before principles.
                getViewModel().getTagging(nqs, learning, theorists, milestones, principles, mtop, qld);
                break;
            case 4:
                // KBC items are images, so this three-column grid replaces the layout manager set
                // above.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                getViewModel().getKbc(this, selectedOutcomes);
                break;
            case 5:
                getViewModel().getPillars(this, selectedOutcomes);
                break;
        }
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // Defaults to 1 when the extra is missing, and onBarRightClick treats 1 as tagging.
        mType = getIntent().getIntExtra("intent_upload_type", 1);
        int title;
        switch (mType) {
            case 2:
                title = R.string.boomerang_title;
                break;
            case 4:
                title = R.string.kbc_title;
                break;
            case 5:
                title = R.string.pillars_title;
                break;
            default:
                title = R.string.tag_tagging;
                break;
        }
        txtBarTitle.setText(title);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_check);
    }

    @Override
    protected void onBarLeftClick() {
        // Back returns RESULT_CANCELED with an empty intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onBarRightClick() {
        Intent intent = new Intent();

        // Only type 1 returns tagging strings, and it needs mData from showTagData. The view model
        // turns each category list into one string, and the second argument differs per category.
        if (mType == 1) {
            final String nqs = getViewModel().getSelectedString(mData.getNqs(), 0);
            final String theorists = getViewModel().getSelectedString(mData.getTheorists(), 1);
            final String outcomes = getViewModel().getSelectedString(mData.getLearningOutcomes(), 0);
            final String principles = getViewModel().getSelectedString(mData.getPrinciplesPractices(), 2);
            final String milestones = getViewModel().getSelectedString(mData.getDevelopmentalMilestones(), 3);
            final String mtop = getViewModel().getSelectedString(mData.getMtopOutcome(), 4);
            final String qld = getViewModel().getSelectedString(mData.getQldKindergartenOutcomes(), 5);

            intent.putExtra("intent_upload_tagging_nqs", nqs);
            intent.putExtra("intent_upload_tagging_learning", outcomes);
            intent.putExtra("intent_upload_tagging_principles", principles);
            intent.putExtra("intent_upload_tagging_milestones", milestones);
            intent.putExtra("intent_upload_tagging_theorists", theorists);
            intent.putExtra("intent_upload_tagging_mtop", mtop);
            intent.putExtra("intent_upload_tagging_qld", qld);
        } else {
            // The cast selects putExtra's Serializable overload; both getSelected methods build an
            // ArrayList, which is Serializable. Type 4 reads the KBC adapter and every other type
            // reads mAdapter.
            intent.putExtra("intent_tag_people", (Serializable) (mType ==
                    4 ? mKbcAdapter.getSelected() :
                    mAdapter.getSelected()));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int addView() {
        return R.layout.activity_learning_outcomes;
    }

    @Override
    public void displayOutcomes(List<OutcomeEntity> list) {
        if (mType == 4) {
            // A new adapter is created on each call. Ticks survive switching categories because
            // they live on the entities, not on the adapter.
            mKbcAdapter = new KbcAdapter(list);
            recyclerView.setAdapter(mKbcAdapter);
        } else {
            mAdapter = new LearningOutcomeAdapter(list);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void displayTagList(List<String> list) {
        Utilities.setDailySpinnerView(this, spnFilter,
                R.layout.item_spn_daily, list);
    }

    @Override
    public void showTagData(UploadTagEntity entity) {
        mData = entity;
        // mData is stored before the category names are requested, since choosing a category reads
        // mData.
        getViewModel().getTagList(this);
    }

    @OnItemSelected(R.id.report_list_spn_room)
    void onItemSelected() {
        showList();
    }

    private void showList() {
        // The label is matched against the same string resources the spinner shows, so they must
        // match exactly. For example, the text of R.string.tagging_nqs shows getNqs(), and any
        // unmatched label shows getLearningOutcomes().
        String selected = spnFilter.getSelectedItem().toString();
        List<OutcomeEntity> entities;
        if (selected.equals(getString(R.string.tagging_theorists)))
            entities = mData.getTheorists();
        else if (selected.equals(getString(R.string.tagging_nqs)))
            entities = mData.getNqs();
        else if (selected.equals(getString(R.string.tagging_milestones)))
            entities = mData.getDevelopmentalMilestones();
        else if (selected.equals(getString(R.string.tagging_principles)))
            entities = mData.getPrinciplesPractices();
        else if (selected.equals(getString(R.string.mtop_outcomes)))
            entities = mData.getMtopOutcome();
        else if (selected.equals(getString(R.string.qld_kindergarten_outcome)))
            entities = mData.getQldKindergartenOutcomes();
        else
            entities = mData.getLearningOutcomes();
        displayOutcomes(entities);
    }
}
