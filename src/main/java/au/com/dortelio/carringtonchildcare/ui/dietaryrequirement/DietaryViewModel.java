/*
 * Loads the allergy list and then the room list for the dietary screen. One loading indicator
 * spans both requests. getAllergies shows it and leaves it up on success, and getRooms dismisses
 * it on either outcome. Only a failed allergy request dismisses it early.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DietaryViewModel extends AbstractViewModel<IDietaryView> {
    void getAllergies() {
        getView().showLoading();
        // The stored user id and token are read from preferences and sent with the request.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        DataApi api = new DataApi();
        api.getInterface().getAllergies("CENTRE_ID_PLACEHOLDER", userId, token).enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                // Loading stays visible here; the activity's showAllergies goes on to call
                // getRooms, whose callbacks dismiss it.
                if (getView() != null)
                    getView().showAllergies(response.body());
            }

            @Override
            public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() != null)
                    getView().dismissLoading();
            }
        });
    }

    /**
     * Shows no loading, because it runs only from showAllergies, while the indicator from
     * getAllergies is still visible.
     */
    void getRooms() {
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                if (getView() == null)
                    return;
                getView().dismissLoading();

                List<RoomEntity> rooms = ApiUtility.addAllItem(response.body());

                getView().displayRooms(rooms);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null)
                    return;
                getView().dismissLoading();
            }
        });
    }
}
