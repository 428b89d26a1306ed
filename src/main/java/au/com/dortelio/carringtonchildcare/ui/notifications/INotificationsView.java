package au.com.dortelio.carringtonchildcare.ui.notifications;

import au.com.dortelio.carringtonchildcare.entity.NotificationEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface INotificationsView extends IView {
    /**
     * items is null when the call failed; isLoadMore tells a next page from a first one.
     */
    void showNotifications(List<NotificationEntity> items, boolean isLoadMore);
}
