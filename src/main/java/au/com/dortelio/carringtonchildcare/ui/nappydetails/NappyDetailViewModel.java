/*
 * View model that fetches the room list and a room's nappy change records, reshapes the records
 * for display, and sends deletions. Each request reads the stored user id and token and is
 * enqueued asynchronously. Results go back through INappyDetailView only if the view is still
 * attached when the callback runs. groupNappyDetails turns the flat server list into a sorted list
 * with child header entries, the shape the adapter relies on to choose row layouts.
 */
package au.com.dortelio.carringtonchildcare.ui.nappydetails;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NappyDetailViewModel extends
        AbstractViewModel<INappyDetailView> {

    void getNappyDetails(String roomName) {
        // Shown for every room change; dismissed on both response and failure.
        getView().showLoading();
        // Missing preferences fall back to empty strings, and the request is still sent.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface().getNappyDetails("YOUR_CENTRE_ID",
                userId, token, roomName)
                .enqueue(new BaseCallBack<List<ReportEntity>>() {
                    @Override
                    public void onResponse(Call<List<ReportEntity>>
                            call, Response<List<ReportEntity>> response) {
                        // The view may be detached by the time the async reply arrives; without
                        // this check the calls below would dereference null.
                        if (getView() == null) {
                            return;
                        }
                        List<ReportEntity> nappyDetails =
                                groupNappyDetails(response.body());
                        getView().dismissLoading();
                        getView().showNappyDetails(nappyDetails);
                    }

                    @Override
                    public void onFailure(
                            Call<List<ReportEntity>> call, Throwable t)
                    {
                        super.onFailure(call, t);
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoading();
                    }
                });
    }

    void deleteNappyChange(String id) {
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        JsonObject postObject = new JsonObject();
        postObject.addProperty("ChangeBy", userId);
        postObject.addProperty("Token", token);
        postObject.addProperty("Id", id);
        postObject.addProperty("CentreId", "YOUR_CENTRE_ID");
        // The fields are wrapped under a nappyChange object, so the body is nappyChange:
        // {ChangeBy, Token, Id, CentreId}.
        JsonObject body = new JsonObject();
        body.add("nappyChange", postObject);
        new DataApi().getInterface().deleteNappy(body)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(
                            Call<BaseEntity> call,
                            Response<BaseEntity> response
                    ) {
                        if (getView() == null) {
                            return;
                        }
                        // Success means a non-null body whose result is exactly deleted; a null
                        // body counts as failure.
                        getView().showDeleteResult(
                                response.body() != null && response
                                        .body().getResult().equals(
                                                "deleted"));
                    }
                });
    }

    void getRooms() {
        ApiUtility.getRooms(new BaseCallBack<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call,
                    Response<List<RoomEntity>> response)
            {
                if (getView() == null) {
                    return;
                }

                // The body goes through addAllItem before display; displayRooms ignores a null
                // result.
                List<RoomEntity> mRooms = ApiUtility.addAllItem(
                        response.body());
                getView().displayRooms(mRooms);
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                super.onFailure(call, t);
                if (getView() == null) {
                    return;
                }
                // This matters because displayRooms, the usual place loading ends, is never called
                // on failure.
                getView().dismissLoading();
            }
        });
    }

    /**
     * Sorts the entries by room and inserts a header entry whenever the child changes.
     */
    private List<ReportEntity> groupNappyDetails(List<ReportEntity> nappyDetails)
    {
        List<ReportEntity> result = new ArrayList<>();
        String childIdDifferent = "";
        // Null or empty input gives a fresh empty list, never null.
        if (nappyDetails == null || nappyDetails.size() <= 0) {
            return result;
        }

        // Sorts the caller's list in place; Collections.sort is stable, so entries with the same
        // room keep the server's relative order.
        Collections.sort(nappyDetails, new Comparator<ReportEntity>() {
            @Override
            public int compare(ReportEntity o1, ReportEntity o2) {
                return o1.getRoomName().compareTo(o2.getRoomName());
            }
        });

        for (ReportEntity nappyDetail : nappyDetails) {
            // A header is added whenever the child id differs from the previous entry's, not once
            // per child, so a child whose records are split by sorting gets more than one header.
            // For example, sorted rows A/c1, A/c2, B/c1 become H(c1), A/c1, H(c2), A/c2, H(c1),
            // B/c1.
            if (!nappyDetail.getChildId().equals(childIdDifferent)) {
                // Headers carry only the child name and id plus the header flag; other fields stay
                // unset.
                ReportEntity header = new ReportEntity();
                childIdDifferent = nappyDetail.getChildId();
                header.setChild(nappyDetail.getChild());
                header.setChildId(nappyDetail.getChildId());
                header.setHeader(true);
                result.add(header);
            }
            result.add(nappyDetail);
        }

        return result;
    }
}
