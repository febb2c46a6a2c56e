package org.jaldelia.app.api;

import io.reactivex.Observable;

import java.util.Map;

import org.jaldelia.app.chatFeature.ChatMessage;
import org.jaldelia.app.chatFeature.ChatOneMessage;
import org.jaldelia.app.events.EventData;
import org.jaldelia.app.events.EventRegister;
import org.jaldelia.app.feedback.FeedbackRegister;
import org.jaldelia.app.feedback.FeedbackSender;
import org.jaldelia.app.login.LoginQr;
import org.jaldelia.app.login.LoginRegister;
import org.jaldelia.app.register.RegisterResponse;
import org.jaldelia.app.register.RegisteredEvents;
import org.jaldelia.app.scoreboard.CollegeScoreboard;
import org.jaldelia.app.scoreboard.ScoreRegister;
import org.jaldelia.app.updateProfile.ChangeResponse;
import org.jaldelia.app.updateProfile.UpdateResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface JaldeliaApi {

    /**
     * Version prefix of the API paths
     */
    String apiUrlVersion = "/20";

    /**
     * Implementation of the authenticate API, posting the login credentials as a form
     * @param email The email string
     * @param password The password string
     * @return A LoginRegister
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/auth/app")
    Observable<LoginRegister> authenticate(@Field("user_email") String email,
                                  @Field("user_pass") String password);


    /**
     * Implementation of the getData() API call, fetching the event details
     * @return The EventData object
     */
    @GET(apiUrlVersion + "/events/details")
    Observable<EventData> getData();


    /**
     * Implementation of the getRegisteredEvents() API
     * @param userId id of the user
     * @param token token of that user
     * @return RegisteredEvents, a POST object
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/user/events/details")
    Observable<RegisteredEvents> getRegisteredEvents(@Field("user_id") int userId,
                                            @Field("user_token") String token);

    /**
     * Implementation of the getUserDetails() API
     * @param userId The id of that user
     * @param token the token of that user
     * @return The UpdateResponse, a GET object
     */
    @GET(apiUrlVersion + "/user/details")
    Observable<UpdateResponse> getUserDetails(@Query("user_id") int userId,
                                     @Query("user_token") String token);

    /**
     * @param fields Field map with the register data
     * @return The register response
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/user/register")
    Observable<RegisterResponse> register(@FieldMap Map<String, String> fields);

    /**
     * Implementation of the registerEvent() API
     * @param userToken token of the user
     * @param eventId id of the event
     * @param userId id of the user
     * @return EventRegister, a POST object
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/events/register")
    Observable<EventRegister> registerEvent(@Field("user_token") String userToken,
                                   @Field("event_id") int eventId,
                                   @Field("user_id") int userId);


    /**
     * Implementation of the unregisterEvent() API
     * @param userToken the token of that user
     * @param eventId the id of that event
     * @param userId the id of that user
     * @return EventRegister, a POST object
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/events/unregister")
    Observable<EventRegister> unregisterEvent(@Field("user_token") String userToken,
                                     @Field("event_id") int eventId,
                                     @Field("user_id") int userId);


    /**
     * Implementation of the updateDetails() API
     * @param userId id of the user
     * @param token  token of the user
     * @param params a map of the various parameters required to be updated
     * @return ChangeResponse, a POST object
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/user/app/update")
    Observable<ChangeResponse> updateDetails(@Field("user_id") int userId,
                                    @Field("user_token") String token,
                                    @FieldMap Map<String, String> params);


    /**
     * Implementation of the registerFcm() API. Registers the device's FCM id for the user
     * @param userId id of the user
     * @param token token of the user
     * @param deviceFcmId FCM id of the device
     * @return LoginQR
     */
    @FormUrlEncoded
    @POST(apiUrlVersion + "/user/fcm/add")
    Observable<LoginQr> registerFcm(@Field("user_id") int userId,
                           @Field("user_token") String token,
                           @Field("fcm_id") String deviceFcmId);

    /**
     * Implementation of the getUnreadMessages() API. To get the unread messages.
     * @param userid id of the user
     * @param userToken token of the user
     * @return An object of type ChatMessage.java
     */
@FormUrlEncoded
@POST(apiUrlVersion + "/getmessage")
  Observable<ChatMessage> getUnreadMessages(@Field("user_id") int userid,
                                   @Field("user_token") String userToken);


    /**
     * Implementation of the getAllChatMessages() API. To get the chat messages.
     * @param userId id of the user
     * @param userToken token of the user
     * @return An object of type ChatMessage.java.
     */
@FormUrlEncoded
@POST(apiUrlVersion + "/chat/getmessage")
Observable<ChatMessage> getAllChatMessages(@Field("user_id") int userId,
                                  @Field("user_token") String userToken);


    /**
     * Implementation of the sendChatMessage() API. To send the chat message.
     * @param userid The id of the user
     * @param token The token of the user
     * @param message The message to be sent
     * @return Object of type ChatOneMessage.java
     */
@FormUrlEncoded
@POST(apiUrlVersion + "/chat/newmessage")
Observable<ChatOneMessage> sendChatMessage(@Field("user_id") int userid,
                                  @Field("user_token") String token,
                                  @Field("message") String message);


    /**
     * Implementation of the feedback() API, posting the feedback as the request body
     */
@POST(apiUrlVersion + "/QA/user/response")
Observable<FeedbackRegister> feedback(@Body FeedbackSender feedbackSender);

    /**
     * Takes no user id or token. Apart from getData, this is the only call here with no
     * parameters.
     */
    @GET(apiUrlVersion + "/scoreboard")
    Observable<CollegeScoreboard> getScoreBoard();


    @FormUrlEncoded
    @POST(apiUrlVersion + "/user/updategamescore")
    Observable<ScoreRegister> postScore(@Field("user_id") int userid,
                               @Field("user_token") String token,
                               @Field("user_score") int userscore,
                               @Field("user_level") int userlevel,
                               @Field("game_name") String gamename);



    @FormUrlEncoded
    @POST
    Observable<LoginQr> getQr(@Field("user_id") int userId, @Field("user_token") String userToken, @Url String url);

}
