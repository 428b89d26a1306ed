/*
 * Requests one page of notifications for the stored user. It passes the result, or null on
 * failure, to the view along with the unchanged isLoadMore flag, so the view knows whether to
 * append or replace.
 */
package au.com.dortelio.carringtonchildcare.ui.notifications;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.NotificationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsViewModel extends AbstractViewModel<INotificationsView> {

    /**
     * Fetches up to 20 notifications, newest first, after the first skip ones.
     */
    void getNotifications(int skip, final boolean isLoadMore) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String userToken = CustomPreferences.getPreferences("pref_user_tkn", "");
        // 20 is the page size; the fragment passes the number of rows it already holds as skip, so
        // successive pages follow on from each other.
        new DataApi().getInterface().getGetNotifications(ConfigUtilities.CENTRE_ID, userId, userToken, 20, skip)
                .enqueue(new BaseCallBack<List<NotificationEntity>>() {
                    @Override
                    public void onResponse(Call<List<NotificationEntity>> call, Response<List<NotificationEntity>> response) {
                        // Results that arrive after the view has detached are dropped.
                        if (getView() == null) return;
                        getView().showNotifications(response.body(), isLoadMore);
                    }

                    @Override
                    public void onFailure(Call<List<NotificationEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        // Null tells the view that the request failed.
                        getView().showNotifications(null, isLoadMore);
                    }
                });
    }
}
