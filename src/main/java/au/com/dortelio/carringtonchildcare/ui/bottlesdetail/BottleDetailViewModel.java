/*
 * Fetches rooms and bottle feeds from the server, deletes single feeds, and hands the results to
 * an IBottleDetailView. Each callback checks getView() first, so a response is dropped when no
 * view is attached. getBottleDetails flattens the per-child response into one list of header rows
 * and bottle rows for BottleDetailsAdapter. It also stamps each bottle with its child's id, which
 * deleteBottle later sends along with the bottle's own id.
 */
package au.com.dortelio.carringtonchildcare.ui.bottlesdetail;

import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BottleDetailViewModel extends AbstractViewModel<IBottleDetailView> {

    void getBottleDetails(String roomId) {
        getView().showLoading();

        ApiUtility.getChildByRoom(roomId, new ApiUtility.OnGetDailyChildCallBack() {
            @Override
            public void onResponse(List<ReportEntity> response) {
                if (getView() == null) return;

                // Each child with bottles becomes a header followed by its bottles
                List<ReportEntity> childesList = new ArrayList<>();
                for (ReportEntity child : response) {
                    if (child.getBottles() == null || child.getBottles().size() == 0) continue;

                    child.setHeader(true);
                    childesList.add(child);

                    for (ReportEntity bottle : child.getBottles())
                        bottle.setChildId(child.getChildId());

                    childesList.addAll(child.getBottles());
                }

                getView().showBottleDetails(childesList);
            }
        });
    }

    void getRooms() {
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                if (getView() == null) return;

                List<RoomEntity> rooms = ApiUtility.addAllItem(response.body());
                getView().displayRooms(rooms);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                // On failure only the loading state is cleared, and the spinner is left unfilled.
                if (getView() == null) return;
                getView().dismissLoading();
            }
        });
    }

    void deleteBottle(String bottleId, String childId) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");

        // The request body nests the fields under "bottle", as {"bottle": {"FedById", "Token",
        // "Id", "CentreId", "ChildId"}}, with the user id and token read from stored preferences.
        JsonObject params = new JsonObject();
        params.addProperty("FedById", userId);
        params.addProperty("Token", token);
        params.addProperty("Id", bottleId);
        params.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");
        params.addProperty("ChildId", childId);

        JsonObject content = new JsonObject();
        content.add("bottle", params);

        new DataApi().getInterface().deleteBottle(content).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getView() == null) return;

                // A missing body counts as not deleted; otherwise only a result of exactly
                // "deleted" counts as success.
                boolean deleted = response.body() != null && response.body().getResult().equals("deleted");
                getView().showDeleteResult(deleted);
            }
        });
    }
}
