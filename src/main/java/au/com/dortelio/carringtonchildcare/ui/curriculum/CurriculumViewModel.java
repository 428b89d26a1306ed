/*
 * Fetches programs of the given type with the stored user id and token, marks the entry whose id
 * matches an optional given program as checked, and hands the list to the ICurriculumView. A
 * loading indicator is shown during the request.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurriculumViewModel extends AbstractViewModel<ICurriculumView> {
    void getPrograms(String type, DiaryEntity custom) {
        getView().showLoading();
        // Missing preferences give empty strings, and the request is still sent with them.
        String userID = CustomPreferences.getPreferences("pref_user_id", "");
        String userTkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The call is asynchronous; the callbacks run later, possibly after the view has been
        // detached.
        new DataApi().getInterface().getPrograms(
                "5aca9e7b44bd6b12dc80b694",
                userID,
                userTkn,
                type).enqueue(new BaseCallBack<List<DiaryEntity>>() {
            @Override
            public void onResponse(Call<List<DiaryEntity>> call, Response<List<DiaryEntity>> response) {
                // A detached view makes the callback return without dismissing loading.
                if (getView() == null)
                    return;
                List<DiaryEntity> list = response.body();
                // Mark the previously selected program as checked
                if (custom != null && list != null) {
                    // Matching is by id, and break stops at the first match; e.g. if the given id
                    // equals the third entry's id, only that entry is checked.
                    for (DiaryEntity p : list) {
                        if (p.getId().equals(custom.getId())) {
                            p.setChecked(true);
                            break;
                        }
                    }
                }
                // A null body is passed through unchanged.
                getView().displayProgram(list);
                getView().dismissLoading();
            }

            @Override
            public void onFailure(Call<List<DiaryEntity>> call, Throwable t) {
                // The base callback handles the failure, then only the loading indicator is
                // hidden.
                super.onFailure(call, t);
                if (getView() == null)
                    return;
                getView().dismissLoading();
            }
        });
    }
}
