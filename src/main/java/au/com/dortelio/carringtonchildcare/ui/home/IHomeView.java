/*
 * Callbacks through which HomeViewModel delivers results to the home screen; showLoading and
 * dismissLoading are not declared here and come through IView.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IHomeView extends IView {

    /**
     * data is null when the request failed or came back without a body.
     */
    void showTimeLines(List<MediaEntity> data, boolean isLoadMore);

    void notifyItemChanged(MediaEntity mediaEntity, int position);

    void displayFilter(List<RoomEntity> roomEntities);

    void showDeleteResult(boolean result);

    void showPinResult(String result);
}
