/*
 * Fetches the newsletter list for the signed-in user and hands it to the view. The stored user id
 * and token are sent with a constant account id string to the diary endpoint. The Retrofit call
 * runs asynchronously, and both callbacks check that the view is still attached before updating
 * it.
 */
package au.com.dortelio.carringtonchildcare.ui.newsletter;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewsletterViewModel extends AbstractViewModel<INewsletterView> {
    void getNewsletter(){
        // This runs from the activity's setup right after the view is registered, so getView is
        // not checked here as it is in the callbacks.
        getView().showLoading();
        String userId=CustomPreferences.getPreferences("pref_user_id","");
        String token=CustomPreferences.getPreferences("pref_user_tkn","");
        new DataApi().getInterface().getDailyDiary("YOUR_NEWSLETTER_ACCOUNT_ID",token,userId).enqueue(new BaseCallBack<List<DiaryEntity>>() {
            @Override
            public void onResponse(Call<List<DiaryEntity>> call, Response<List<DiaryEntity>> response) {
                // The view may have been detached by the time the response arrives.
                if(getView()!=null) {
                    getView().displayNewsletter(response.body());
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(Call<List<DiaryEntity>> call, Throwable t) {
                // The base callback's failure handling runs first, then loading is dismissed if
                // the view is still attached.
                super.onFailure(call, t);
                if(getView()!=null)
                    getView().dismissLoading();
            }
        });
    }
}
