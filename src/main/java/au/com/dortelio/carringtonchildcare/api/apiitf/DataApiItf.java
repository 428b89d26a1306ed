/*
 * Declares the Retrofit endpoints the app calls. Most GET methods put a centre ID, user ID and
 * token into URL path segments and decode the reply into entity classes. POST methods send a
 * caller-built Gson JsonObject and mostly get a BaseEntity back. DataApi passes this interface to
 * Retrofit.create, so each method only builds a Call; nothing is sent until the caller executes or
 * enqueues it, and a Call runs once, so a repeat needs a new call or clone. Placeholders are bound
 * by @Path name, not by argument position, and several methods list arguments in a different order
 * from the URL.
 */
package au.com.dortelio.carringtonchildcare.api.apiitf;

import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.CalendarEntity;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;
import au.com.dortelio.carringtonchildcare.entity.ConfigEntity;
import au.com.dortelio.carringtonchildcare.entity.DayAvailabilityEntity;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.EvacuationEntity;
import au.com.dortelio.carringtonchildcare.entity.InfoEntity;
import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;
import au.com.dortelio.carringtonchildcare.entity.NappyChangePopupEntity;
import au.com.dortelio.carringtonchildcare.entity.NotificationEntity;
import au.com.dortelio.carringtonchildcare.entity.ProgramEntity;
import au.com.dortelio.carringtonchildcare.entity.QipEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.UploadTagEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DataApiItf
{
    /**
     * Same URL as getContactInfo, decoded as ConfigEntity here; only the centre ID is sent, with
     * no user ID or token.
     */
    @GET("centres/get/{centreId}")
    Call<List<ConfigEntity>> getAppConfigs(
            @Path("centreId") String centreId
    );

    /**
     * Shows the common path shape: centreId "c1", uid "u1" and tkn "t1" produce
     * centres/rooms/c1/u1/t1, resolved against the Retrofit base URL because there is no leading
     * slash. Values are URL-encoded, so a slash inside one becomes %2F and stays within its
     * segment.
     */
    @GET("centres/rooms/{centreId}/{uid}/{tkn}")
    Call<List<RoomEntity>> getRooms(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("children/getbyparent/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getChildOfParent(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * The room goes in as an ID here, while getNappyDetails puts a room name in the same position;
     * either way the string is only encoded, never checked.
     */
    @GET("tasks/attendances/{centreId}/{uid}/{tkn}/{roomid}")
    Call<List<ReportEntity>> getChildAttendances(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("roomid") String roomId
    );

    @GET("children/get/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getChild(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId}")
    Call<List<UserEntity>> getNappyChild(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("roomId") String roomId
    );

    @GET("tasks/allergies/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getAllergies(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("tasks/sleepcheck/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getSleepChild(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * filter and weekStarting are plain strings whose format the server decides; nothing here
     * validates them.
     */
    @GET("bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting}")
    Call<List<DayAvailabilityEntity>> getDaysAvailability(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("filter") String filter,
            @Path("weekStarting") String weekStarting
    );

    /**
     * Unlike most GETs here, no centre ID is sent: the path is just user ID then token.
     */
    @GET("children/getcheckin/{uid}/{tkn}")
    Call<List<UserEntity>> getChildCheckIn(
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * POST bodies are Gson JsonObjects assembled by callers, so the field names the server expects
     * live with each caller, not in this interface.
     */
    @POST("tasks/checklist/update")
    Call<BaseEntity> updateChecklist(
            @Body JsonObject body
    );

    @POST("children/update")
    Call<BaseEntity> updateChildProfileImage(
            @Body JsonObject body
    );

    /**
     * The placeholder is spelled CentreId with a capital C, so the URL and the annotation must be
     * renamed together.
     */
    @GET("centres/weather/{CentreId}/{location}")
    Call<List<InfoEntity>> getWeather(
            @Path("CentreId") String centreId,
            @Path("location") String location
    );

    /**
     * The int limit and skip are turned into text, so limit 20 with skip 40 ends the path in
     * /20/40; the next page needs a new Call with a larger skip.
     */
    @GET("notifications/get/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Call<List<NotificationEntity>> getGetNotifications(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("limit") int limit,
            @Path("skip") int skip
    );

    @GET("centres/usefulwebsites/{centreId}/{uid}/{tkn}")
    Call<List<SettingEntity>> getHelpfulWebsite(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("staff/documents/{centreId}/{uid}/{tkn}")
    Call<List<SettingEntity>> getStaffDocuments(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("staff/location/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getLocation(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("visitors/get/{centreid}/{uid}/{tkn}")
    Call<List<UserEntity>> getVisitors(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("tasks/injuryreport/child/{centreId}/{uid}/{tkn}/{childId}")
    Call<List<InjuryEntity>> getInjuryDetails(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId
    );

    @GET("children/documents/{centreId}/{childId}/{uid}/{tkn}")
    Call<List<InfoEntity>> getChildDocument(
            @Path("centreId") String centreId,
            @Path("childId") String childId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("tasks/nappychangestoday/{centreId}/{uid}/{tkn}/{roomName}")
    Call<List<ReportEntity>> getNappyDetails(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("roomName") String roomName
    );

    @GET("tasks/sleepcheckstoday/{centreId}/{uid}/{tkn}")
    Call<List<ReportEntity>> getSleepCheckDetails(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * reportDate is inserted as given, so its format must match what the server expects; a value
     * containing a slash is encoded rather than split into extra segments.
     */
    @GET("tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate}")
    Call<List<ChecklistEntity>> getChecklistType(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("reportDate") String reportDate
    );

    @GET("tasks/sunscreen/report/{centreId}/{uid}/{tkn}")
    Call<List<ReportEntity>> getSunscreenChanges(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * A POST that returns data: the query travels in the JSON body and the reply is decoded as a
     * list of ChecklistEntity, not a BaseEntity.
     */
    @POST("tasks/checklistitems")
    Call<List<ChecklistEntity>> getChecklist(
            @Body JsonObject body
    );

    @POST("tasks/notes/add")
    Call<BaseEntity> addChildNote(
            @Body JsonObject body
    );

    @POST("tasks/injuryreport/update")
    Call<BaseEntity> updateInjury(
            @Body JsonObject body
    );

    @POST("tasks/injuryreport/add")
    Call<BaseEntity> addInjury(
            @Body JsonObject body
    );

    @POST("children/nonattendance")
    Call<BaseEntity> childNotAttendance(
            @Body JsonObject body
    );

    /**
     * Three methods share this URL and differ only in how the response is decoded:
     * ChildDetailEntity here, NappyChangePopupEntity in the next method, and raw ResponseBody
     * after that.
     */
    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Call<ChildDetailEntity> getDailyInfoByDate(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId,
            @Path("date") String date
    );

    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Call<NappyChangePopupEntity> getChildNappyChanges(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId,
            @Path("date") String date
    );

    @GET("children/today/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getChildToday(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * No entity converter applies to ResponseBody, so the caller gets the raw reply and must read
     * and close it to release the connection.
     */
    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Call<ResponseBody> getDetailByDate(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId,
            @Path("date") String date
    );

    @GET("children/goals/{centreId}/{uid}/{tkn}/{childId}")
    Call<List<ChildGoalEntity>> getChildGoals(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId
    );

    @GET("children/medication/{centreid}/{uid}/{tkn}/{childId}")
    Call<List<MedicationEntity>> getMedicationReports(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("childId") String childId
    );

    /**
     * The user placeholder is named staffId here and is filled from the userID argument; the order
     * is user, token, centre, the reverse of the usual centre-first shape.
     */
    @GET("staff/centrestatus/{staffId}/{tkn}/{centreId}")
    Call<BaseEntity> getCentreStatus(
            @Path("staffId") String userID,
            @Path("tkn") String token,
            @Path("centreId") String centreId
    );

    /**
     * Same user, token, centre order as getCentreStatus; the argument order matches the URL.
     */
    @GET("staff/responsibleperson/{uid}/{tkn}/{centreId}")
    Call<List<UserEntity>> getResponsivePeople(
            @Path("uid") String userID,
            @Path("tkn")String token,
            @Path("centreId") String centreId

    );

    /**
     * Year and month are strings placed before the centre ID and sent in whatever form the caller
     * provides.
     */
    @GET("events/get/{year}/{month}/{centreid}/{uid}/{tkn}")
    Call<List<CalendarEntity>> getCalendarEvents(
            @Path("year") String year,
            @Path("month") String month,
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("events/getpdf/{centreid}/{uid}/{tkn}")
    Call<List<CalendarEntity>> getEventPdf(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
            );

    /**
     * Although one event ID is requested, the reply is still decoded as a list of CalendarEntity.
     */
    @GET("events/getbyid/{centreid}/{uid}/{tkn}/{eventid}")
    Call<List<CalendarEntity>> getEventDetails(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("eventid") String eventId
            );

    /**
     * Uses userId and token as placeholder names instead of uid and tkn; only the annotation
     * strings need to match the URL, not the Java parameter names.
     */
    @GET("curriculum/get/{centreId}/{userId}/{token}/{filter}")
    Call<List<DiaryEntity>> getPrograms(
            @Path("centreId") String centreId,
            @Path("userId") String userId,
            @Path("token") String token,
            @Path("filter") String filter
    );

    /**
     * Decoded as a single EvacuationEntity rather than a list; changes go back through
     * updateEvacuations.
     */
    @GET("centres/evacuation/{centreid}/{uid}/{tkn}")
    Call<EvacuationEntity> getEvacuations(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("centres/qip/{centreid}/{uid}/{tkn}")
    Call<QipEntity> getCentreQip(
            @Path("centreid") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * The arguments are passed as centreId, token, userID, while the URL order is centreid, uid,
     * tkn. Binding by name means the second argument fills {tkn} and the third fills {uid}.
     */
    @GET("children/getdailydiary/{centreid}/{uid}/{tkn}")
    Call<List<DiaryEntity>> getDailyDiary(
            @Path("centreid") String centreId,
            @Path("tkn") String token,
            @Path("uid") String userID
    );

    /**
     * Room ID comes second, before user ID and token, and the reply is a raw ResponseBody that the
     * caller must read and close.
     */
    @GET("tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn}")
    Call<ResponseBody> getDailyChild(
            @Path("centreId") String centreId,
            @Path("roomId") String roomId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * Starts with the child ID and sends no centre ID.
     */
    @GET("parents/getbychild/{childId}/{uid}/{tkn}")
    Call<List<UserEntity>> getParent(
            @Path("childId") String childId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("curriculum/getdetails/{centreId}/{userId}/{token}/{programId}")
    Call<List<ProgramEntity>> getProgramDetail(
            @Path("centreId") String centreId,
            @Path("userId") String userId,
            @Path("token") String token,
            @Path("programId") String programId
    );

    @GET("tasks/gettags/{centreId}/{uid}/{tkn}")
    Call<UploadTagEntity> getUploadTags(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * Arguments come as uid, tkn, centreid, postId, but the URL starts with the post: ("u1", "t1",
     * "c1", "p1") requests media/getdetails/p1/c1/u1/t1.
     */
    @GET("media/getdetails/{postId}/{centreid}/{uid}/{tkn}")
    Call<MediaEntity> getPostById(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreId,
            @Path("postId") String postId
    );

    /**
     * Sends only the post and centre IDs, with no user ID or token.
     */
    @GET("media/likes/get/{postId}/{centreId}")
    Call<List<UserEntity>> getMediaLikes(@Path("postId") String postId, @Path("centreId") String centreId);

    /**
     * Argument order differs from the URL: ("u1", "t1", "c1", 10, 0) requests
     * timeline/getcollage/c1/u1/t1/10/0.
     */
    @GET("timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Call<List<MediaEntity>> getCollage(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreid,
            @Path("limit") int limit,
            @Path("skip") int skip
    );

    /**
     * Same reordering as getCollage, with filterby placed between the token and the paging values.
     */
    @GET("timeline/getfiltered/{centreid}/{uid}/{tkn}/{filterby}/{limit}/{skip}")
    Call<List<MediaEntity>> getTimeLine(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreid,
            @Path("filterby") String filterBy,
            @Path("limit") int limit,
            @Path("skip") int skip
    );

    @GET("media/nottagged/{centreId}/{uid}/{tkn}")
    Call<List<UserEntity>> getNotTaggedChild(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    /**
     * Same request as getAppConfigs, but the reply is decoded into InfoEntity objects.
     */
    @GET("centres/get/{centreId}")
    Call<List<InfoEntity>> getContactInfo(
            @Path("centreId") String centreId
    );

    @GET("centres/policies/{centreId}/{uid}/{tkn}")
    Call<List<SettingEntity>> getPolicies(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @GET("loyaltypoints/user/{centreId}/{uid}/{tkn}")
    Call<BaseEntity> getLoyaltyProgram(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token
    );

    @POST("curriculum/updatecompleted")
    Call<BaseEntity> updateProgram(
            @Body JsonObject body
    );

    @POST("curriculum/updatefamilyfeedback")
    Call<BaseEntity> sendFeedback(
            @Body JsonObject body
    );

    @POST("children/handover/add")
    Call<BaseEntity> postHandover(
            @Body JsonObject body
    );

    @POST("centres/evacuation/update")
    Call<BaseEntity> updateEvacuations(
            @Body JsonObject body
    );

    @POST("visitors/log")
    Call<BaseEntity> logVisitor(
            @Body JsonObject body
    );

    @POST("media/post")
    Call<BaseEntity> postMedia(
            @Body JsonObject body
    );

    @POST("media/post/update")
    Call<BaseEntity> updateMedia(
            @Body JsonObject body
    );

    @POST("media/post/delete")
    Call<BaseEntity> deleteMedia(
            @Body JsonObject body
    );

    @POST("media/comments/delete")
    Call<BaseEntity> deleteComment(
            @Body JsonObject body
    );

    @POST("media/comments")
    Call<BaseEntity> postComment(
            @Body JsonObject body
    );

    @POST("media/post/pin")
    Call<BaseEntity> pinPost(
            @Body JsonObject body
    );

    @POST("tasks/dailyinformationv3/update")
    Call<BaseEntity> updateDailyReport(@Body JsonObject body);

    @POST("tasks/bottles/update")
    Call<BaseEntity> updateBottles(
            @Body JsonObject body
    );

    @POST("tasks/bottles/delete")
    Call<BaseEntity> deleteBottle(
            @Body JsonObject body
    );

    @POST("tasks/nappychanges/update")
    Call<BaseEntity> updateNappyReport(
            @Body JsonObject body
    );

    @POST("children/medication/add")
    Call<BaseEntity> medicationReport(
            @Body JsonObject body
    );

    /**
     * The only POST here with a path value: the record id goes in the URL and the fields in the
     * body, so id "m7" posts to children/medication/update/m7.
     */
    @POST("children/medication/update/{id}")
    Call<BaseEntity> medicationUpdate(
            @Body JsonObject body,
            @Path("id") String id
    );

    @POST("tasks/sleepcheck/update")
    Call<BaseEntity> updateSleepReport(@Body JsonObject body);

    @POST("tasks/sleepcheck/delete")
    Call<BaseEntity> deleteSleepCheck(@Body JsonObject body);

    @POST("tasks/nappychanges/delete")
    Call<BaseEntity> deleteNappy(@Body JsonObject body);

    @POST("tasks/sunscreen/update")
    Call<BaseEntity> reportSunscreen(@Body JsonObject body);

    @POST("tasks/sunscreen/delete")
    Call<BaseEntity> deleteSunscreen(@Body JsonObject body);

    /**
     * Unlike the other media POSTs, the reply is decoded as a MediaEntity rather than a
     * BaseEntity.
     */
    @POST("media/activity/like")
    Call<MediaEntity> likeMedia(@Body JsonObject body);

    @POST("centres/qip/feedback")
    Call<BaseEntity> sendFeedbackQip(@Body JsonObject body);

    @POST("notifications/push")
    Call<BaseEntity> pushMsg(@Body JsonObject body);

    @POST("tasks/attendances/update")
    Call<BaseEntity> addChildToAttendance(
            @Body JsonObject body
    );

    @POST("children/attendance/update")
    Call<BaseEntity> changeChildRoom(
            @Body JsonObject body
    );

    @POST("parents/pin/checkin")
    Call<BaseEntity> parentSignIn(
            @Body JsonObject body
    );

    @POST("parents/pin/checkout")
    Call<BaseEntity> parentSignOut(
            @Body JsonObject body
    );

    @POST("staff/checkinout/pin")
    Call<BaseEntity> attendanceStaffCheckIn(
            @Body JsonObject body
    );

    @POST("staff/children/checkin")
    Call<BaseEntity> staffChildrenCheckIn(
            @Body JsonObject body
    );

    @POST("bookings/casualday")
    Call<BaseEntity> bookCasualDay(
            @Body JsonObject body
    );

    @POST("staff/children/checkout")
    Call<BaseEntity> staffChildrenCheckOut(
            @Body JsonObject body
    );

    @POST("staff/status/update")
    Call<BaseEntity> staffCheckIn(
            @Body JsonObject body
    );

    @POST("staff/rp/signin")
    Call<BaseEntity> signAsRp(
            @Body JsonObject body
    );

    /**
     * searchfor is URL-encoded, so "Ann Lee" is sent as Ann%20Lee, and a slash in the search text
     * stays inside the last segment.
     */
    @GET("children/search/{centreId}/{uid}/{tkn}/{searchfor}")
    Call<List<UserEntity>> searchChild(
            @Path("centreId") String centreId,
            @Path("uid") String userID,
            @Path("tkn") String token,
            @Path("searchfor") String searchFor
    );

    @POST("waitlist/add")
    Call<BaseEntity> addToWaitList(
            @Body JsonObject body
    );

    /**
     * The trailing slash is kept when the URL is resolved, so the request goes to
     * bookings/waitlist/ rather than bookings/waitlist.
     */
    @POST("bookings/waitlist/")
    Call<BaseEntity> addCasualWaitList(
            @Body JsonObject body
    );

}
