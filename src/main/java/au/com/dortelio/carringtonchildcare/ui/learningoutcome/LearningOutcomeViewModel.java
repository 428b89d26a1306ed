/*
 * Builds the lists a learning-outcome screen shows and hands them to the attached
 * ILearningOutcomeView. These are the tag category names that ConfigUtilities enables, three fixed
 * outcome sets (KBC, boomerang and pillars) marked against a previous selection, and upload tags
 * fetched over the network. getSelectedString turns a selection back into one delimited string.
 * Every method reports through getView(), which is null-checked before results are shown. getKbc,
 * getBooms, getPillars and getTagging call showLoading before any check, so they need a view
 * attached when they start.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.content.Context;
import android.support.annotation.NonNull;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.OutcomeEntity;
import au.com.dortelio.carringtonchildcare.entity.UploadTagEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LearningOutcomeViewModel extends AbstractViewModel<ILearningOutcomeView> {

    /**
     * Category names are added in a fixed order. Principles, theorists and milestones are always
     * present, while learning outcomes, NQS, MTOP and QLD kindergarten are added only when their
     * config flag is on. With no flags on the list has three entries; with all four on it has
     * seven.
     */
    void getTagList(Context context) {
        List<String> lsTagName = new ArrayList<>();
        if (ConfigUtilities.isTagLearningOutcomes())
            lsTagName.add(context.getString(R.string.tagging_learning));
        lsTagName.add(context.getString(R.string.tagging_principles));
        if (ConfigUtilities.isTagNqs())
            lsTagName.add(context.getString(R.string.tagging_nqs));
        lsTagName.add(context.getString(R.string.tagging_theorists));
        lsTagName.add(context.getString(R.string.tagging_milestones));
        if (ConfigUtilities.isMTOPOutcome())
            lsTagName.add(context.getString(R.string.mtop_outcomes));
        if (ConfigUtilities.isQLDKindergartenOutcome()) {
            lsTagName.add(context.getString(R.string.qld_kindergarten_outcome));
        }
        // The list is built even with no view attached, and is then dropped.
        if (getView() != null)
            getView().displayTagList(lsTagName);
    }

    /**
     * Joins the selected, non-header outcomes into one string. The delimiter starts empty and is
     * set only after an item is written, so it lands between items and never before the first one.
     * For example, type 1 with selected ids a and b gives "a,b". An empty list or no selection
     * gives an empty string.
     */
    String getSelectedString(List<OutcomeEntity> lsOutcomes, int outcomeType) {
        String delimiter = "";
        StringBuilder sbOutcome = new StringBuilder();
        for (OutcomeEntity obj : lsOutcomes) {
            if (!obj.isHeaderObject() && obj.isSelected()) {
                sbOutcome.append(delimiter);
                String ids;
                // the outcome type decides which field is joined and with which separator
                switch (outcomeType) {
                    case 1:
                    case 3:
                        ids = obj.getId();
                        delimiter = ",";
                        break;
                    case 2:
                        ids = obj.getOutcome();
                        delimiter = ";";
                        break;
                    // Type 5 joins two fields per item, so area X with outcome Y gives "X - Y",
                    // and items are separated by semicolons.
                    case 5:
                        ids = String.format("%s - %s", obj.getArea(), obj.getQldOutcome());
                        delimiter = ";";
                        break;
                    // Any type other than 1, 2, 3 or 5, for example 4, joins getOutcomeId with
                    // commas.
                    default:
                        ids = obj.getOutcomeId();
                        delimiter = ",";
                        break;
                }
                sbOutcome.append(ids);
            }
        }
        return sbOutcome.toString();
    }

    /**
     * Builds the eleven fixed KBC outcomes, each with a label and an icon. It marks as selected
     * each one whose label exactly equals the outcome text of an entry in lsOutcomes. A saved
     * label that differs from the current string resource is therefore not re-selected. A null
     * lsOutcomes leaves every entry unselected.
     */
    void getKbc(Context context, List<OutcomeEntity> lsOutcomes) {
        getView().showLoading();
        List<OutcomeEntity> outcomes = new ArrayList<>();
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_me_myself), R.drawable.imv_kbc_myself));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_art_expression), R.drawable.imv_kbc_art_expression));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_kidz_lab), R.drawable.imv_kbc_kidz_lab));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_my_five_senses), R.drawable.imv_kbc_five_senses));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_build_it), R.drawable.imv_kbc_build_it));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_lets_pretend), R.drawable.imv_kbc_let_pretend));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_the_word), R.drawable.imv_kbc_world_envi));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_active_healthy_bodies), R.drawable.imv_kbc_healthy_bodies));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_letters_words), R.drawable.imv_kbc_letters));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_numbers), R.drawable.imv_kbc_number));
        outcomes.add(new OutcomeEntity(context.getString(R.string.kbc_rhythm), R.drawable.imv_kbc_rhythm));
        if (lsOutcomes != null) {
            for (OutcomeEntity obj : lsOutcomes) {
                // The break means each previous entry selects at most one fixed entry, the first
                // whose label matches.
                for (OutcomeEntity outcome : outcomes) {
                    // equals is called on the previous entry's outcome, so each entry in
                    // lsOutcomes needs a non-null getOutcome.
                    if (obj.getOutcome().equals(outcome.getOutcome())) {
                        outcome.setSelected(true);
                        break;
                    }
                }
            }
        }

        // If the view detached while the list was built, loading is not dismissed and nothing is
        // shown.
        if (getView() == null) return;

        getView().dismissLoading();
        getView().displayOutcomes(outcomes);
    }

    /**
     * Same matching as getKbc, over eight boomerang labels that have no icons.
     */
    void getBooms(Context context, List<OutcomeEntity> lsOutcomes) {
        getView().showLoading();
        List<OutcomeEntity> outcomes = new ArrayList<>();
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_story_sharing)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_learning_map)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_non_verbal)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_sym_and_image)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_land_links)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_non_linear)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_deconstruct)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.boomerang_community)));
        if (lsOutcomes != null) {
            for (OutcomeEntity obj : lsOutcomes) {
                for (OutcomeEntity outcome : outcomes) {
                    if (obj.getOutcome().equals(outcome.getOutcome())) {
                        outcome.setSelected(true);
                        break;
                    }
                }
            }
        }

        if (getView() == null) return;

        getView().dismissLoading();
        getView().displayOutcomes(outcomes);
    }

    /**
     * Same matching as getKbc, over seven pillar labels that have no icons.
     */
    void getPillars(Context context, List<OutcomeEntity> lsOutcomes) {
        getView().showLoading();
        List<OutcomeEntity> outcomes = new ArrayList<>();
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_self_identity)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_community_culture)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_creative)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_exploration)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_mind_and_body)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_thinking_skills)));
        outcomes.add(new OutcomeEntity(context.getString(R.string.pillar_scholastics)));
        if (lsOutcomes != null) {
            for (OutcomeEntity obj : lsOutcomes) {
                for (OutcomeEntity outcome : outcomes) {
                    if (obj.getOutcome().equals(outcome.getOutcome())) {
                        outcome.setSelected(true);
                        break;
                    }
                }
            }
        }

        if (getView() == null) return;

        getView().dismissLoading();
        getView().displayOutcomes(outcomes);
    }

    /**
     * Fetches upload tags for a fixed centre id using the stored user id and token. Missing
     * preferences become empty strings. The result is grouped by typeTag before it is displayed.
     */
    void getTagging(String... typeTag) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The same centre id is sent on every call, whichever user is logged in.
        String centreId = "5aca9e7b44bd6b12dc80b694";
        // A new DataApi is created per call and the request is queued asynchronously. The
        // callbacks run later, which is why each one checks getView() again.
        new DataApi().getInterface()
                .getUploadTags(centreId, userId, token)
                .enqueue(new BaseCallBack<UploadTagEntity>() {
                    @Override
                    public void onResponse(@NonNull Call<UploadTagEntity> call, @NonNull Response<UploadTagEntity> response) {
                        if (getView() != null) {
                            // Retrofit gives a null body for unsuccessful HTTP responses. In that
                            // case nothing is shown, but loading is still dismissed.
                            if (response.body() != null) {
                                // groupData runs on the body before display, so showTagData
                                // receives the already grouped entity.
                                response.body().groupData(typeTag);
                                getView().showTagData(response.body());
                            }
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadTagEntity> call, Throwable t) {
                        // The base callback's failure handling runs first; loading is then
                        // dismissed only if the view is still attached.
                        super.onFailure(call, t);
                        if (getView() != null)
                            getView().dismissLoading();
                    }
                });
    }
}
