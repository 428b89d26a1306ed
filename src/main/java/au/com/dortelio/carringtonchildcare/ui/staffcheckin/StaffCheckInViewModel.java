/*
 * View model for staff check-in that loads rooms and posts a sign-in or sign-out status. getRooms
 * fetches rooms, appends eight fixed activity entries with empty ids, and hands the whole list to
 * the view. staffCheckIn builds a JSON body from stored staff preferences and the chosen room,
 * then posts it. Success shows a checked-in or checked-out message, while failure shows an error
 * and reloads the rooms. Every callback first returns if the view is gone, and each path that
 * reaches the view calls dismissLoading after showLoading.
 */
package au.com.dortelio.carringtonchildcare.ui.staffcheckin;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class StaffCheckInViewModel extends AbstractViewModel<IStaffCheckInView> {

    void getRooms() {
        // Loading starts here and is dismissed in both callbacks.
        getView().showLoading();
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                // The view may be detached by the time the reply arrives, and the calls below
                // would then hit a null view.
                if(getView() == null) return;

                List<RoomEntity> roomEntities = response.body();
                // A null body is replaced with an empty list, so the view still gets the eight
                // fixed entries.
                if(roomEntities == null) {
                    roomEntities = new ArrayList<>();
                }

                //Add extra room
                RoomEntity extra = new RoomEntity();
                // Each fixed entry has an empty id, which becomes the RoomId sent when it is
                // picked. The eight entries follow the server rooms in this order.
                extra.setRoomName("Programming");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Break");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Admin");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Family Grouping");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Kitchen Duties/Meal Preparation");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Cleaning Duties");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Excursion");
                extra.setId("");
                roomEntities.add(extra);

                extra = new RoomEntity();
                extra.setRoomName("Study");
                extra.setId("");
                roomEntities.add(extra);

                // The list is handed over before the loading indicator is dismissed.
                getView().showRooms(roomEntities);
                getView().dismissLoading();
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if(getView() == null) return;

                getView().dismissLoading();
            }
        });
    }

    void staffCheckIn(RoomEntity room, StaffCheckInActivity.STATUS status) {
        getView().showLoading();
        // Values are read from preferences on every call, and a missing value becomes an empty
        // string. For example, first name Ann and surname Lee give "Ann Lee", and two missing
        // names give a single space.
        final String surName = CustomPreferences.getPreferences("pref_surname", "");
        final String firstName = CustomPreferences.getPreferences("pref_first_name", "");
        final String staffId = CustomPreferences.getPreferences("pref_user_id", "");
        final String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        JsonObject statusObject = new JsonObject();
        statusObject.addProperty("Token", token);
        statusObject.addProperty("StaffId", staffId);
        statusObject.addProperty("RoomId", room.getId());
        statusObject.addProperty("RoomName", room.getRoomName());
        // CentreId is a fixed value, not read from preferences.
        statusObject.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        statusObject.addProperty("StaffName", String.format(Locale.US, "%s %s", firstName, surName));
        // Locale.US keeps the lowercasing independent of the device locale, so SIGNOUT is always
        // sent as signout.
        statusObject.addProperty("Status", status.toString().toLowerCase(Locale.US));
        JsonObject body = new JsonObject();
        // The status fields are nested under a top-level status key.
        body.add("status", statusObject);
        new DataApi()
                .getInterface()
                .staffCheckIn(body)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if(getView() == null) return;

                        // Non-success replies go through the failure path with a null throwable,
                        // so they get the same error message and room reload.
                        if(!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }

                        // Picks the message from the status captured when the request was sent.
                        if(status.equals(StaffCheckInActivity.STATUS.SIGNIN)) {
                            getView().showMessage(R.string.checked_in);
                        } else {
                            getView().showMessage(R.string.checked_out);
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        super.onFailure(call, t);
                        if(getView() == null) return;

                        // The rooms are loaded afresh, so the room that was not checked in to is
                        // no longer shown as selected.
                        getView().dismissLoading();
                        getView().showMessage(R.string.update_fails);
                        // getRooms calls showLoading again straight after this dismissal, and its
                        // reply replaces the adapter with a new one.
                        getRooms();
                    }
                });
    }
}
