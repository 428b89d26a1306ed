/*
 * Callbacks through which ChecklistViewModel hands back the types, a single checklist and the
 * outcome of an update.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IChecklistView extends IView {

    void showCheckListType(List<ChecklistEntity> items);

    void finishUpdate(boolean isSignOff);

    void showChecklist(ChecklistEntity checkListItem);
}
