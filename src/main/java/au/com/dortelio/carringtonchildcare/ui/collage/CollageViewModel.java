/*
 * Fetches the collage one page at a time for the collage screen. Each request uses the stored user
 * id and token and the configured centre. Every reply that finds the view attached reaches
 * showCollage, with the body on a response and null on failure, so the screen can end its loading
 * state either way.
 */
package au.com.dortelio.carringtonchildcare.ui.collage;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CollageViewModel extends AbstractViewModel<ICollageView> {
    /**
     * Items asked for per request; the screen's offsets advance by what each page actually
     * returns.
     */
    static final int PAGE_SIZE = 12;

    /**
     * Fetches the page of the collage that starts at skip.
     */
    void getCollage(int skip) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
                .getCollage(userId, token, ConfigUtilities.CENTRE_ID, PAGE_SIZE, skip)
                .enqueue(new BaseCallBack<List<MediaEntity>>() {
                    @Override
                    public void onResponse(Call<List<MediaEntity>> call, Response<List<MediaEntity>> response) {
                        if (getView() == null) return;
                        // A response with no body also arrives as null.
                        getView().showCollage(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<MediaEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        getView().showCollage(null);
                    }
                });
    }
}
