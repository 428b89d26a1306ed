/*
 * Loads the data for the tag-people screen over two independent async calls and reports back
 * through the view interface. getChildren shows the loading indicator, fetches the children with
 * the stored user id and token, marks the preselected ones as checked and hands the list to
 * showPeople. getRooms fetches the rooms, puts an All entry in front and hands them to
 * displayRooms. Each callback returns early when the view is gone, so a closed screen gets no
 * updates.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TagPeopleViewModel extends AbstractViewModel<ITagPeopleView> {
    void getChildren(List<UserEntity> selected) {
        getView().showLoading();
        String centerCode = "YOUR_CENTER_ID";
        // An unset preference is sent as an empty string.
        String userId = CustomPreferences.getPreferences(
                "pref_user_id",
                ""
        );
        String rememberToken = CustomPreferences.getPreferences(
                "pref_user_tkn",
                ""
        );
        new DataApi().getInterface()
                .getChild(
                        centerCode,
                        userId,
                        rememberToken
                )
                .enqueue(new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                        if (getView() == null) return;
                        List<UserEntity> data = response.body();
                        // A missing body only hides the loading indicator; showPeople is not
                        // called, so the list keeps what it had.
                        if (data == null) {
                            getView().dismissLoading();
                            return;
                        }
                        // Preselected children are matched by id against the fresh list, and the
                        // fresh objects are checked. For example, selected ids 3 and 7 against
                        // loaded ids 1, 3, 5 check only 3; an id no longer returned is dropped.
                        if (selected != null) for (UserEntity user : selected) {
                            for (UserEntity dataUser : data) {
                                if (user.getId()
                                        .equals(dataUser.getId())) {
                                    dataUser.setChecked(true);
                                    break;
                                }
                            }
                        }
                        getView().dismissLoading();
                        getView().showPeople(data);
                    }
                    @Override
                    public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        getView().dismissLoading();
                    }
                });
    }
    void getRooms() {
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                if (getView() == null) return;
                List<RoomEntity> result = response.body() == null ? new ArrayList<>() : response.body();
                // The All entry has only a name. The activity treats spinner position 0 as no room
                // filter, so this entry must stay at index 0.
                RoomEntity all = new RoomEntity();
                all.setRoomName("All");
                result.add(
                        0,
                        all
                );
                getView().displayRooms(result);
            }
            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(
                        call,
                        t
                );
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });
    }
}
