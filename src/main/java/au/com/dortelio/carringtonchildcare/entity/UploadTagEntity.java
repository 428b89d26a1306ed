/*
 * Holds seven lists of OutcomeEntity tags read by Gson and turns them into display-ready lists.
 * groupData first marks items as selected from seven id strings. It then replaces each list with a
 * grouped copy in which a header entity precedes each run of items sharing a key, and each item's
 * primaryId points at its header's key. Some groupers also rewrite an item's outcome text, so
 * groupData mutates the items and should run once per loaded object.
 */
package au.com.dortelio.carringtonchildcare.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UploadTagEntity extends BaseEntity {
    @SerializedName("learningoutcomes")
    private List<OutcomeEntity> learningOutcomes;

    private List<OutcomeEntity> nqs;

    @SerializedName("principlespractices")
    private List<OutcomeEntity> principlesPractices;

    @SerializedName("theorists")
    private List<OutcomeEntity> theorists;

    @SerializedName("developmentalmilestones")
    private List<OutcomeEntity> developmentalMilestones;


    @SerializedName("qldkindergartenoutcomes")
    private List<OutcomeEntity> qldKindergartenOutcomes;

    @SerializedName("mtopoutcomes")
    private List<OutcomeEntity> mtopOutcome;

    public List<OutcomeEntity> getLearningOutcomes() {
        return learningOutcomes;
    }

    public List<OutcomeEntity> getNqs() {
        return nqs;
    }

    public List<OutcomeEntity> getPrinciplesPractices() {
        return principlesPractices;
    }

    public List<OutcomeEntity> getTheorists() {
        return theorists;
    }

    public List<OutcomeEntity> getDevelopmentalMilestones() {
        return developmentalMilestones;
    }

    public List<OutcomeEntity> getQldKindergartenOutcomes() {
        return qldKindergartenOutcomes;
    }

    public List<OutcomeEntity> getMtopOutcome() {
        return mtopOutcome;
    }

    /**
     * selectedItems must hold at least seven strings, by index: 0 nqs, 1 learning outcomes, 2
     * theorists, 3 milestones, 4 principles, 5 mtop, 6 qld; fewer throws
     * ArrayIndexOutOfBoundsException. A null or empty entry selects nothing in that list.
     */
    public void groupData(String ...selectedItems){
        checkSelected(nqs, selectedItems[0], 0);
        checkSelected(theorists, selectedItems[2], 2);
        checkSelected(learningOutcomes, selectedItems[1], 1);
        checkSelected(principlesPractices, selectedItems[4], 4);
        checkSelected(developmentalMilestones, selectedItems[3], 3);
        checkSelected(mtopOutcome, selectedItems[5], 5);
        checkSelected(qldKindergartenOutcomes, selectedItems[6], 6);

        // Grouping runs after selection: the grouped lists reuse the same item objects, so
        // selected flags carry over, and the headers made here are never matched against the ids.
        nqs = groupNqs(nqs);
        theorists = groupTheorist(theorists);
        learningOutcomes = groupOutcomes(learningOutcomes);
        principlesPractices = groupPrinciples(principlesPractices);
        developmentalMilestones = groupMilestones(developmentalMilestones);
        mtopOutcome = groupOutcomes(mtopOutcome);
        qldKindergartenOutcomes = groupQldOutcomes(qldKindergartenOutcomes);
    }

    private List<OutcomeEntity> groupOutcomes(List<OutcomeEntity> outcomeEntities){
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            // Sorts the list in place by primary, then by outcomeId, both compared as strings, so
            // neither field may be null.
            Collections.sort(outcomeEntities, new Comparator<OutcomeEntity>() {
                @Override
                public int compare(OutcomeEntity o1, OutcomeEntity o2) {
                    int compare = o1.getPrimary().compareTo(o2.getPrimary());
                    if(compare == 0)
                        return o1.getOutcomeId().compareTo(o2.getOutcomeId());
                    return compare;
                }
            });
            // Starts with an empty key, so the first item opens a group unless its primaryId is
            // itself empty. Example: sorted items A/o1, A/o2, B/o3 with primaryIds 1, 1, 2 become
            // [header A, o1, o2, header B, o3].
            String area = "";
            for (OutcomeEntity item : outcomeEntities) {
                if(!item.getPrimaryId().equals(area)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    area = item.getPrimaryId();
                    entity.setPrimary(item.getPrimary());
                    entity.setPrimaryId(item.getPrimaryId());
                    tempList.add(entity);
                    tempList.add(item);
                }else{
                    tempList.add(item);
                }
            }
        }
        // A null or empty input yields an empty list, never null.
        return tempList;
    }

    /**
     * Keeps input order and groups consecutive items by category; a category that recurs after a
     * different one starts a second header. The header and its items all get the category as
     * primaryId.
     */
    private List<OutcomeEntity> groupPrinciples(List<OutcomeEntity> outcomeEntities){
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            String category = "";
            for (OutcomeEntity item : outcomeEntities) {
                if(!item.getCategory().equals(category)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    category = item.getCategory();
                    entity.setPrimaryId(category);
                    entity.setPrimary(item.getCategory());
                    item.setPrimaryId(category);
                    tempList.add(entity);
                    tempList.add(item);
                }else {
                    item.setPrimaryId(category);
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    private List<OutcomeEntity> groupMilestones(List<OutcomeEntity> outcomeEntities){
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            String category = "";
            for (OutcomeEntity item : outcomeEntities) {
                // Groups by milestone in input order and rewrites each item's outcome as
                // "developmentalArea - observe"; for example "Physical" and "Crawls" give
                // "Physical - Crawls".
                if(!item.getMilestone().equals(category)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    category = item.getMilestone();
                    entity.setPrimary(category);
                    entity.setPrimaryId(category);
                    item.setPrimaryId(category);
                    item.setOutcome(String.format("%s - %s", item.getDevelopmentalArea(), item.getObserve()));
                    tempList.add(entity);
                    tempList.add(item);
                }else {
                    item.setPrimaryId(category);
                    item.setOutcome(String.format("%s - %s", item.getDevelopmentalArea(), item.getObserve()));
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    private List<OutcomeEntity> groupNqs(List<OutcomeEntity> outcomeEntities){
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            // Sorts in place by qa, then nqsId, so each qa's items are adjacent before grouping by
            // qaId.
            Collections.sort(outcomeEntities, new Comparator<OutcomeEntity>() {
                @Override
                public int compare(OutcomeEntity o1, OutcomeEntity o2) {
                    int compare = o1.getQa().compareTo(o2.getQa());
                    if(compare == 0)
                        return o1.getNqsId().compareTo(o2.getNqsId());
                    return compare;
                }
            });
            String qa = "";
            for (OutcomeEntity item : outcomeEntities) {
                if(!item.getQaId().equals(qa)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    qa = item.getQaId();
                    entity.setPrimary(item.getQa());
                    entity.setPrimaryId(item.getQaId());
                    // Copies qaId, nqsId and description into primaryId, outcomeId and outcome so
                    // grouped nqs items expose the same fields as the other lists.
                    item.setPrimaryId(item.getQaId());
                    item.setOutcomeId(item.getNqsId());
                    item.setOutcome(item.getDescription());
                    tempList.add(entity);
                    tempList.add(item);
                }else {
                    item.setPrimaryId(item.getQaId());
                    item.setOutcome(item.getDescription());
                    item.setOutcomeId(item.getNqsId());
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    private List<OutcomeEntity> groupTheorist(List<OutcomeEntity> outcomeEntities){
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            String category = "";
            for (OutcomeEntity item : outcomeEntities) {
                if(!item.getCategory().equals(category)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    category = item.getCategory();
                    entity.setPrimary(category);
                    entity.setPrimaryId(category);
                    // Prefixes the theorist to the outcome, e.g. theorist "T" and outcome "Play"
                    // give "T - Play"; a second call on the same items prefixes again.
                    item.setOutcome(String.format("%s - %s", item.getTheorist(), item.getOutcome()));
                    item.setPrimaryId(category);
                    tempList.add(entity);
                    tempList.add(item);
                }else {
                    item.setPrimaryId(category);
                    item.setOutcome(String.format("%s - %s", item.getTheorist(), item.getOutcome()));
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    private List<OutcomeEntity> groupQldOutcomes(List<OutcomeEntity> outcomeEntities) {
        List<OutcomeEntity> tempList = new ArrayList<>();
        if(outcomeEntities != null && outcomeEntities.size() > 0){
            String category = "";
            for (OutcomeEntity item : outcomeEntities) {
                // Groups by area in input order; each item's outcome is replaced by its
                // qldOutcome.
                if(!item.getArea().equals(category)){
                    OutcomeEntity entity = new OutcomeEntity();
                    entity.setHeaderObject(true);
                    category = item.getArea();
                    entity.setPrimary(item.getArea());
                    entity.setPrimaryId(item.getArea());
                    item.setOutcome(item.getQldOutcome());
                    item.setPrimaryId(item.getArea());
                    tempList.add(entity);
                    tempList.add(item);
                }else {
                    item.setOutcome(item.getQldOutcome());
                    item.setPrimaryId(item.getArea());
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    /**
     * Sets selected on every item whose key equals one of the split ids. Matching is exact with no
     * trimming, so "12, 15" looks for " 15". When id is non-empty the list must not be null.
     */
    private void checkSelected(List<OutcomeEntity> outcomeEntities, String id, int i) {
        if(id == null || id.isEmpty()) return;
        String[] ids;
        // Principles (4) and qld (6) ids are separated by ';', the rest by ','.
        if(i == 4 || i == 6)  ids = id.split(";");
        else ids = id.split(",");
        for (String aid : ids) {
            for (OutcomeEntity item : outcomeEntities) {
                String model;
                // Picks the field to compare: nqsId for 0, id for 2 and 3, outcome for 4, "area -
                // qldOutcome" for 6, and outcomeId for 1 and 5. Example: i=0 with id "12,15"
                // selects items whose nqsId is "12" or "15".
                switch (i){
                    case 0:
                        model = item.getNqsId();
                        break;
                    case 2:
                    case 3:
                        model = item.getId();
                        break;
                    case 4:
                        model = item.getOutcome();
                        break;
                    case 6:
                        model = String.format("%s - %s", item.getArea(), item.getQldOutcome());
                        break;
                    default:
                        model = item.getOutcomeId();
                }
                if(aid.equals(model)){
                    item.setSelected(true);
                }
            }
        }
    }
}
