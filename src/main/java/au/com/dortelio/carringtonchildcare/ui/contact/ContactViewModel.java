/*
 * Fetches the centre's contact info list for a fixed id and passes it to the attached
 * IContactView. A loading indicator is shown before the request and hidden when it answers.
 */
package au.com.dortelio.carringtonchildcare.ui.contact;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ContactViewModel extends AbstractViewModel<IContactView> {
    void getContactInfo() {
        getView().showLoading();
        // enqueue returns at once; the callbacks run later, possibly after the screen has gone.
        new DataApi().getInterface().getContactInfo("5aca9e7b44bd6b12dc80b694").enqueue(new BaseCallBack<List<InfoEntity>>() {
            @Override
            public void onResponse(Call<List<InfoEntity>> call, Response<List<InfoEntity>> response) {
                // The view may have been detached while the request was in flight; returning here
                // avoids a null dereference.
                if (getView() == null)
                    return;
                // The body may be null for an unsuccessful response; displayInfo treats null as
                // empty and finishes.
                getView().displayInfo(response.body());
                getView().dismissLoading();
            }

            @Override
            public void onFailure(Call<List<InfoEntity>> call, Throwable t) {
                // The base callback handles the failure first; afterwards only the loading
                // indicator is hidden, and no data is shown.
                super.onFailure(call, t);
                if (getView() == null)
                    return;
                getView().dismissLoading();
            }
        });
    }
}
