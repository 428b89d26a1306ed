/*
 * Declares the Retrofit endpoints for log-in, profile updates, resets, staff profile and stats,
 * and the kiosk's PIN lookups and check-ins. Retrofit generates the implementation, and each
 * method returns a Call that does nothing until it is enqueued or executed. The POST calls send a
 * JsonObject that the caller fills as the request body. The GET calls carry the centre, user and
 * token as path segments.
 */
package au.com.dortelio.carringtonchildcare.api.apiitf;

import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.StatEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls about the user's own account: log-in, profile, resets, and the kiosk's PIN calls.
 */
public interface UserApiItf
{
    /**
     * Both log-in calls answer with a UserEntity. The body's field names are entirely up to the
     * caller, since the JsonObject is sent as built.
     */
    @POST("users/login")
    Call<UserEntity> login(
            @Body JsonObject body
    );

    @POST("users/login/pin")
    Call<UserEntity> loginPin(
            @Body JsonObject body
    );

    @POST("users/logs/device")
    Call<BaseEntity> logsDevice(
            @Body JsonObject body
    );

    @POST("users/track")
    Call<BaseEntity> trackParent(
            @Body JsonObject body
    );

    @POST("users/update")
    Call<BaseEntity> updateProfile(
            @Body JsonObject body
    );

    @POST("users/reset/password")
    Call<BaseEntity> resetPassword(
            @Body JsonObject body
    );

    @POST("users/reset/pin")
    Call<BaseEntity> resetPin(
            @Body JsonObject body
    );

    @GET("staff/profiles/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getStaffProfile(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("staff/stats/{centreId}/{uid}/{tkn}")
    Call<StatEntity> getMyStats(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @POST("parents/requestaccess")
    Call<BaseEntity> requestAccess(
            @Body JsonObject body
    );

    /**
     * Answers with a single UserEntity rather than a list, unlike the staff profile call.
     */
    @POST("parents/pin/children")
    Call<UserEntity> getChildByPin(
            @Body JsonObject body
    );

    /**
     * Check-in and check-out both answer with a BaseEntity only.
     */
    @POST("parents/pin/checkin")
    Call<BaseEntity> attendanceSignIn(
            @Body JsonObject body
    );

    @POST("parents/pin/checkout")
    Call<BaseEntity> attendanceSignOut(
            @Body JsonObject body
    );
}
