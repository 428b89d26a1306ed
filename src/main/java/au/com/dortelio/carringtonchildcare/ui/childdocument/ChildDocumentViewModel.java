/*
 * Loads the documents attached to one child and hands them to IChildDocumentView.
 * getChildDocuments shows loading, sends the stored user id and token with the child id, and on a
 * response passes the body, which may be null, to showDocuments before ending loading; on failure
 * it only ends loading.
 */
package au.com.dortelio.carringtonchildcare.ui.childdocument;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.LogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChildDocumentViewModel extends AbstractViewModel<IChildDocumentView> {

    void getChildDocuments(String childId) {
        getView().showLoading();
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        DataApi dataApi = new DataApi();
        dataApi.getInterface()
                .getChildDocument("5aca9e7b44bd6b12dc80b694", childId, userId, token)
                .enqueue(new BaseCallBack<List<InfoEntity>>() {
                    @Override
                    public void onResponse(Call<List<InfoEntity>> call,
                                           Response<List<InfoEntity>> response) {
                        LogUtil.e("kak", "---");
                        if (getView() != null) {
                            // A null body from a non-2xx response is passed through unchanged;
                            // showDocuments treats it as an empty list.
                            getView().showDocuments(response.body());
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<InfoEntity>> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtil.e("kak", t.getMessage());
                        if (getView() == null) return;
                        // Nothing reaches showDocuments on failure, so neither the empty message
                        // nor a list appears.
                        getView().dismissLoading();
                    }
                });
    }

}
