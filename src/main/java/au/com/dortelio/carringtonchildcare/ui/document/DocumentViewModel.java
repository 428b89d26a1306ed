/*
 * Fetches either the general policy documents or the staff documents for the stored user, then
 * turns the flat result into folder groups for the view. Both requests read the user id and token
 * from preferences, show the loading indicator, and run asynchronously. A successful response goes
 * through groupDocuments to showDocuments, and then the indicator is hidden. A failure is passed
 * to the base callback first, and then only the indicator is hidden.
 */
package au.com.dortelio.carringtonchildcare.ui.document;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.SettingExpandableEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentViewModel extends AbstractViewModel<IDocumentView> {
    void getDocuments() {
        getView().showLoading();
        // Missing preferences give empty strings, and these are sent as they are.
        String id = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
            .getPolicies("CENTRE_ID_PLACEHOLDER", id, token)
            .enqueue(new BaseCallBack<List<SettingEntity>>() {
                @Override public void onResponse(Call<List<SettingEntity>> call,
                        Response<List<SettingEntity>> response) {
                    // With no view attached, the result is dropped and the indicator is left
                    // alone.
                    if (getView() == null) return;
                    // Retrofit's body() is null for an unsuccessful response, and groupDocuments
                    // turns that into an empty list.
                    List<SettingExpandableEntity> documents = groupDocuments(response.body());
                    getView().showDocuments(documents);
                    getView().dismissLoading();
                }

                @Override
                public void onFailure(Call<List<SettingEntity>> call, Throwable t) {
                    super.onFailure(call, t);
                    if (getView() == null) return;
                    getView().dismissLoading();
                }
            });
    }

    void getStaffDocuments() {
        getView().showLoading();
        String id = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
            .getStaffDocuments("CENTRE_ID_PLACEHOLDER", id, token)
            .enqueue(new BaseCallBack<List<SettingEntity>>() {
                @Override public void onResponse(Call<List<SettingEntity>> call,
                        Response<List<SettingEntity>> r) {
                    if (getView() == null) return;
                    List<SettingExpandableEntity> documents = groupDocuments(r.body());
                    getView().showDocuments(documents);
                    getView().dismissLoading();
                }

                @Override
                public void onFailure(Call<List<SettingEntity>> call, Throwable t) {
                    super.onFailure(call, t);
                    if (getView() == null) return;
                    getView().dismissLoading();
                }
            });
    }

    /**
     * Returns one group per non-empty folder name in descending folder order, followed by an
     * "Other" group for documents with a null or empty folder. Null or empty input gives an empty
     * list. For example, Forms/X, Policies/Y, no-folder/Z and Forms/W become Policies[Y], Forms[X,
     * W], Other[Z].
     */
    private List<SettingExpandableEntity> groupDocuments(List<SettingEntity> settingEntityList) {
        List<SettingExpandableEntity> docExpandableList = new ArrayList<>();
        // Documents of the folder currently being filled
        List<SettingEntity> docList;
        if (settingEntityList != null && settingEntityList.size() > 0) {
            // order folder names by Descending order
            Collections.sort(settingEntityList, new Comparator<SettingEntity>() {
                @Override public int compare(SettingEntity o1, SettingEntity o2) {
                    // Null folders are replaced by "" on the entity itself, so they sort last. The
                    // sort never calls compare for a single element, which is why the loop still
                    // checks for null.
                    if (o1.getFolder() == null) o1.setFolder("");
                    if (o2.getFolder() == null) o2.setFolder("");
                    int k = o2.getFolder().compareTo(o1.getFolder());
                    // Documents in the same folder are ordered by title, also descending.
                    return (k == 0) ? o2.getTitle().compareTo(o1.getTitle()) : k;
                }
            });

            String folderName = "";
            docList = null;
            List<SettingEntity> unfiledDocs = new ArrayList<>();
            for (SettingEntity documentEntity : settingEntityList) {
             /* Documents have folder names */
                if (documentEntity.getFolder() != null && !documentEntity.getFolder().isEmpty()) {
                 /* Same folder as the previous document */
                    if (documentEntity.getFolder().equals(folderName)) {
                        folderName = documentEntity.getFolder();
                        // docList is never null here: folderName starts as "" and empty folders
                        // never reach this branch, so the first filed document always takes the
                        // else branch.
                        docList.add(documentEntity);
                    }
                 /* first document of a new folder */ else {
                        folderName = documentEntity.getFolder();
                        docList = new ArrayList<>();
                        docList.add(documentEntity);
                        // The group keeps a reference to docList, so later documents of the same
                        // folder that are added to docList appear in it. Because the sort makes
                        // each folder's documents contiguous, each folder gets exactly one group.
                        docExpandableList.add(new SettingExpandableEntity(folderName, docList));
                    }
                } else unfiledDocs.add(documentEntity);
            }
            if (unfiledDocs.size() > 0) docExpandableList.add(
                new SettingExpandableEntity("Other", unfiledDocs));
        }
        return docExpandableList;
    }

}
