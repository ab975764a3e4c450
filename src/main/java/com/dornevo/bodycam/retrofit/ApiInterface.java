/*
 * Declares the app's HTTP endpoints as Retrofit call methods, each mapping a path relative to the
 * client's base URL to a typed response model. Calls made inside a session pass the session token
 * in a header named Token. The login, registration, password-reset, forget-password, one
 * discount-code, advertisement, app-version and emergency-number calls send no token. Request data
 * travels in one of three ways: a Gson JsonObject body, query parameters, or multipart parts for
 * video, image and form uploads. A returned Call sends nothing until the caller executes or
 * enqueues it; ApiInterfaceProvider builds the implementation from ApiClient's Retrofit instance.
 */
package com.dornevo.bodycam.retrofit;

import com.google.gson.JsonObject;
import com.dornevo.bodycam.model.ModelHomePostVideo;
import com.dornevo.bodycam.model.ModelHomeofflineVideo;
import com.dornevo.bodycam.model.ModelRefferalCode;
import com.dornevo.bodycam.plan.ModelGetPlan;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Method names do not always match their paths, so check the path annotation before reusing a
 * call; several methods hit the same path and differ only in the response model or in the parts
 * they send.
 */
public interface ApiInterface {
    /**
     * Takes no Token header, so it can be called before any session token exists; the JsonObject
     * is sent as the whole request body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/auth/silentLogin")
    Call<SilentLoginModelclass> getuserSilentLogin(@Body JsonObject gsonObject1);
    /**
     * A POST with no body: the Token header is its only input.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LBC/ActivateTrialSubscription")
    Call<PostRequestVerifyModelclass> activateTrialSubscription(@Header("Token") String Token);


    /**
     * Needs both the session Token and a JSON body; the reply is read as the generic
     * ResponseDefault.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("Registration/DeRegister")
    Call<ResponseDefault> deleteAccount(@Header("Token") String Token, @Body JsonObject object);

    /**
     * Same path as getuserLogin; the two differ only in the model the reply is parsed into, here
     * UserPostLoginModelClass.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/PostLogin")
    Call<UserPostLoginModelClass> userpostLogin(@Body JsonObject gsonObject);

    /**
     * Each MultipartBody.Part carries its own form name and headers, set by the caller when
     * building it; the parts are added in parameter order: info, video, thumbnail, metadata.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("LoginLBC/PostVideo")
    Call<ModelHomeofflineVideo> PostVideos(@Header("Token") String Token,
                                           @Part MultipartBody.Part requestBodyInfo,
                                           @Part MultipartBody.Part videofile,
                                           @Part MultipartBody.Part thumbfile,
                                           @Part MultipartBody.Part userMetaData);

    /**
     * Same path as PostVideos but without the thumbnail part, so only info, one file and metadata
     * are sent.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("LoginLBC/PostVideo")
    Call<ModelHomeofflineVideo> PostVideo(@Header("Token") String Token,
                                          @Part MultipartBody.Part requestBodyInfo,
                                          @Part MultipartBody.Part file,
                                          @Part MultipartBody.Part userMetaData);

    /**
     * Posts the JSON body to the PostSaveAPNSToken path; the reply's status is a Boolean in
     * FcmApiModelclass.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/PostSaveAPNSToken")
    Call<FcmApiModelclass> sendFcmToken(@Header("Token") String Token, @Body JsonObject gsonObject);

    @Headers("Accept: application/json")
    @Multipart
    @POST("LoginLBC/PostVideo")
    Call<PostUserInfoModelclass> postVideo(@Header("Token") String CookieValue,
                                           @Part("FirstName") RequestBody sessionToken,
                                           @Part("LastName") RequestBody testName,
                                           @Part("Email") RequestBody subProjectName,
                                           @Part("Mobile") RequestBody description,
                                           @Part MultipartBody.Part file);

    @Headers({"Accept: */*", "Content-Type: application/json"})
    @Multipart
    @POST("LoginLBC/PostVideo")
    Call<PostVideoModelclass> postVideo(@Header("Token") String CookieValue, RequestBody file);

    /**
     * Has no fixed Accept or Content-Type headers, unlike most calls here; its only payload is the
     * JSON body.
     */
    @POST("LoginLBC/PostOfflineVideoChunk")
    Call<PostVideoModelclass> PostOfflineVideoChunk(@Header("Token") String CookieValue, @Body JsonObject gsonObject);

    /**
     * The reply is a BasicModelclass, whose record carries projectID and sortCode.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/project/GetProjects")
    Call<BasicModelclass> getProjects(@Header("Token") String Token);


    /**
     * Same PostLogin path as userpostLogin, parsed into LoginModelclass instead.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/PostLogin")
    Call<LoginModelclass> getuserLogin(@Body JsonObject gsonObject);

    /**
     * Reads the GetDeviceDetails path into GetEmergencyGroupStatusModelclass, whose record holds
     * the emergency-group fields and the streaming, SignalR and RTMP server strings.
     */
    @GET("LoginLBC/GetDeviceDetails")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<GetEmergencyGroupStatusModelclass> getEmergencyGroupStatus(@Header("Token") String CookieValue);


    /**
     * The JSON body is posted to the PostContactAccept path.
     */
    @POST("LoginLBC/PostContactAccept")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<PostRequestVerifyModelclass> postRequestVerify(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * A GET that removes a project: the id goes in the query under lowercase projectid, unlike the
     * ProjectID key used by the list calls below.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/RemoveProject")
    Call<ResponseDefault> removeProject(@Header("Token") String CookieValue,
                                        @Query("projectid") String projectId);

    /**
     * Paged listing: pageNumber and pageSize are ints, so they are always sent, while a null
     * lastUpdateDate leaves that query key out.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/ProjectList")
    Call<ResponseGetProjectListData> getProjectList(@Header("Token") String CookieValue,
                                                    @Query("PageNumber") int pageNumber,
                                                    @Query("PageSize") int pageSize,
                                                    @Query("LastUpdateDate") String lastUpdateDate);

    /**
     * Same path as getProjectList, but filtered by ProjectID alone and with no fixed headers.
     */
    @GET("LoginLBC/ProjectList")
    Call<ResponseGetProjectListData> getProjectListSingle(@Header("Token") String CookieValue,
                                                          @Query("ProjectID") String projectId);


    /**
     * Looks up one shared project by ProjectID and parses the reply into ResponseLiveListData.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/GetSharedProject")
    Call<ResponseLiveListData> GetSharedProject(@Header("Token") String CookieValue,
                                                @Query("ProjectID") String projectId
    );

    /**
     * Shares its reply model with getPendingRequest, so both lists are parsed the same way.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/GetSharedWith")
    Call<GetPendingRequestModelclass> getManageAccessList(@Header("Token") String CookieValue);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/GetContactPendingRequest")
    Call<GetPendingRequestModelclass> getPendingRequest(@Header("Token") String CookieValue);


    /**
     * The JSON body is posted to the PostRemoveFromSharedUser path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/PostRemoveFromSharedUser")
    Call<PostRequestVerifyModelclass> removeFromSharedUser(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * Takes only the Token; the storage figures come back in GetStorageModel.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/GetStorage")
    Call<GetStorageModel> getStorage(@Header("Token") String CookieValue);

    /**
     * The App query value selects which app's plans are returned.
     */
    @GET("LBC/GetSubscriptionPlan")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<GetSubscriptionPlanListModelClass> getSubscriptionPlan(@Header("Token") String CookieValue, @Query("App") String app);

    /**
     * Posts to the AppPayment path with a Token, whereas postDiscountCode posts to the LBC path
     * without one.
     */
    @POST("AppPayment/PostDiscountCode")
    Call<ModelRefferalCode> postCode(@Header("Token") String token, @Body JsonObject object);

    /**
     * Sends only an Accept header; the payment reply is parsed into PostUserImageModelclass.
     */
    @Headers("Accept: application/json")
    @POST("LBC/PostPayment")
    Call<PostUserImageModelclass> doPayment(@Header("Token") String token, @Body JsonObject postData);

    /**
     * Needs both the Token and a JSON body.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LBC/PostCancelSubscriptionPlan")
    Call<PostCancelSubscriptionPlanModelClass> postCancelSubscriptionPlan(@Header("Token") String token,
                                                                          @Body JsonObject object);


    /**
     * Uses the api/project prefix rather than LoginLBC.
     */
    @Headers("Accept: application/json")
    @POST("api/project/removeUserInvitation")
    Call<PostacceptProjectInvitationModelclass> removeUserInvitation(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * The single file part must be named by the caller when the MultipartBody.Part is built.
     */
    @Headers("Accept: application/json")
    @POST("LoginLBC/UpdateProfileImage")
    @Multipart
    Call<PostUserImageModelclass> postUserProfileImage(@Header("Token") String CookieValue,
                                                       @Part MultipartBody.Part file
    );

    /**
     * A POST with no body: the session's Guid travels as a query parameter next to the Token
     * header.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/PostLogout")
    Call<PstLogoutModelclass> postLogout(@Header("Token") String CookieValue, @Query("Guid") String GUID);


    @Headers("Accept: application/json")
    @Multipart
    @POST("LoginLBC/updateProfile")
    Call<PostUserInfoModelclass> postUserInfo(@Header("Token") String Token,
                                              @Part("FirstName") RequestBody firstName,
                                              @Part("LastName") RequestBody lastName,
                                              @Part("Email") RequestBody Email,
                                              @Part("Mobile") RequestBody mobile,
                                              @Part MultipartBody.Part picture);

    /**
     * Reads the LoginLBC/getProfile path, which differs from the api/profile/getProfile path used
     * by getUserDetails.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/getProfile")
    Call<GetUserInfoModelclass> getUserInfo(@Header("Token") String Token);

    /**
     * Same final segment as getUserInfo but under api/profile, parsed into a different model.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("api/profile/getProfile")
    Call<GetUserDetailsModelclass> getUserDetails(@Header("Token") String Token);

    /**
     * Takes only the Token and returns the groups in GetGroupModelclass.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/GetGroup")
    Call<GetGroupModelclass> getGroup(@Header("Token") String CookieValue);

    /**
     * groupID is boxed, so a null leaves the GroupID key out of the query.
     */
    @GET("LoginLBC/GetGroupContactList")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<GetGroupContactListModelclass> getGroupContactList(@Header("Token") String CookieValue, @Query("GroupID") Integer groupID);


    /**
     * Thirteen text fields each become a named RequestBody part, with create_timestamp in snake
     * case, and backFile is the only file part.
     */
    @Headers("Accept: application/json")
    @POST("FeedBack/PostFeedBack")
    @Multipart
    Call<SaveRadiusModelclass> postFeedBack(@Header("Token") String CookieValue,
                                            @Part("AppName") RequestBody AppName,
                                            @Part("AppVersion") RequestBody AppVersion,
                                            @Part("DeviceOS") RequestBody DeviceOS,
                                            @Part("DeviceOSVersion") RequestBody DeviceOSVersion,
                                            @Part("DeviceName") RequestBody DeviceName,
                                            @Part("FeedBackDesc") RequestBody FeedBackDesc,
                                            @Part("Location") RequestBody Location,
                                            @Part("Lat") RequestBody Lat,
                                            @Part("Lng") RequestBody Lng,
                                            @Part("Alt") RequestBody Alt,
                                            @Part("UserName") RequestBody UserName,
                                            @Part("UserEmail") RequestBody UserEmail,
                                            @Part("create_timestamp") RequestBody create_timestamp,
                                            @Part MultipartBody.Part backFile);

    /**
     * postProject is overloaded: this JsonObject form posts to LoginLBC/PostProject, while the
     * multipart form posts to api/project/createProject, so the argument types decide which
     * endpoint is hit.
     */
    @POST("LoginLBC/PostProject")
    Call<PostProjectModelclass> postProject(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * Same JSON shape as postProject but a different path, with no fixed headers.
     */
    @POST("LoginLBC/PostProjectAndShare")
    Call<PostProjectModelclass> PostProjectAndShare(@Header("Token") String Token, @Body JsonObject gsonObject);

    /**
     * Every field, including coordinates and IDs, is a separate MultipartBody.Part whose name the
     * caller sets when building it.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("api/project/createProject")
    Call<BasicModelclass> postProject(@Header("Token") String Token,
                                      @Part MultipartBody.Part pictureFile,
                                      @Part MultipartBody.Part Location,
                                      @Part MultipartBody.Part projectTeam,
                                      @Part MultipartBody.Part lat,
                                      @Part MultipartBody.Part lng,
                                      @Part MultipartBody.Part Alt,
                                      @Part MultipartBody.Part shareRecord,
                                      @Part MultipartBody.Part GroupID,
                                      @Part MultipartBody.Part projectGuid);


    /**
     * The JSON body is posted to the ProjectShare path with no fixed headers.
     */
    @POST("LoginLBC/ProjectShare")
    Call<PostProjectModelclass> projectShare(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * Reports streaming status as a JSON body under the Streaming path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("Streaming/PostStreamingStatus")
    Call<ResponseDefault> PostStreamingStatus(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


    /**
     * Sends location data as a JSON body; the reply is parsed into ResponseUpdateLocation.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("Streaming/PushLiveStreamingLocationData")
    Call<ResponseUpdateLocation> updateLocationStreaming(@Header("Token") String Token, @Body JsonObject data);


    /**
     * Takes PageSize before PageNumber, the reverse of getProjectList, so positional arguments are
     * easy to swap.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("EDP/GetNotificationList")
    Call<GetNotificationListModelclass> getNotificationList(@Header("Token") String CookieValue,
                                                            @Query("PageSize") Integer PageSize,
                                                            @Query("PageNumber") Integer PageNumber);

    @Headers("Accept: application/json")
    @Multipart
    @POST
    Call<ModelHomePostVideo> saveOutputVideo(
            @Url String someUrl,
            @Header("Token") String CookieValue,
            @Part MultipartBody.Part video_file,
            @Part MultipartBody.Part metaData);

    /**
     * Needs no Token; only the Country query is sent, and the reply is read as
     * PstLogoutModelclass.
     */
    @GET("Common/GetEmergencyNo")
    Call<PstLogoutModelclass> getEmergencyNO(@Query("Country") String Country);

    /**
     * ZipCode and Country travel as query parameters next to the Token.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("AppPayment/GetStateTax")
    Call<GetStateTaxModelClass> getStateTax(@Header("Token") String token, @Query("ZipCode") String zipeCode, @Query("Country") String countryCode);

    /**
     * Unlike postCode, it sends no Token and uses the LBC path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LBC/PostDiscountCode")
    Call<PostDiscountCodeModelClass> postDiscountCode(@Body JsonObject gsonObject);


    /**
     * The JSON body is posted to the PostCreateGroup path with no fixed headers.
     */
    @POST("LoginLBC/PostCreateGroup")
    Call<PostCreateGroupModelclass> postCreateGroup(@Header("Token") String CookieValue, @Body JsonObject gsonObject);

    /**
     * The JSON body is posted to the PostSaveContactWithGroup path, and the reply is read as
     * SaveRadiusModelclass.
     */
    @POST("LoginLBC/PostSaveContactWithGroup")
    Call<SaveRadiusModelclass> postSaveContactWithGroup(@Header("Token") String CookieValue, @Body JsonObject gsonObject);

    /**
     * Needs no Token; all three query values are boxed or String, so a null leaves that key out.
     */
    @GET("Advertisement/GetAdvertisementList")
    Call<AddvertismentBean> getAdvertisement(@Query("AppID") Integer appID,
                                             @Query("Event") Integer Event,
                                             @Query("CountryISO2") String countryISO2);

    /**
     * Takes a Token as well as the JSON body, unlike register.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("Registration/Verification")
    Call<ResponseSignUpVerification> verification(@Header("Token") String CookieValue, @Body JsonObject gsonObject);

    /**
     * Has no fixed headers and no Token.
     */
    @POST("Registration/Register")
    Call<ResponseSendOtp> register(@Body JsonObject gsonObject);

    /**
     * Needs no Token; the JSON body is posted to the PasswordReset path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("Registration/PasswordReset")
    Call<SaveRadiusModelclass> passwordReset(@Body JsonObject gsonObject);

    /**
     * Uses the v2 path prefix, and the reply is parsed into GetAdvertisementListModelClass.
     */
    @GET("v2/LBC/GetAppVersion")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<GetAdvertisementListModelClass> getAppVersionForPlan(@Query("AppModuleID") Integer AppModuleID, @Query("environment") String environment);

    /**
     * Queries AppPayment/GetAppVersion with AppModuleID only, and the reply is parsed into
     * ModelGetPlan.
     */
    @GET("AppPayment/GetAppVersion")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ModelGetPlan> getAppVersionForPlanTwo(@Query("AppModuleID") Integer AppModuleID);


    /**
     * Takes only the Token; the reply carries the mobile-device details.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("Registration/GetMobileDeviceDetail")
    Call<GetMobileDeviceDetailModelclass> getMobileDeviceDetail(@Header("Token") String CookieValue);

    /**
     * The path has neither an api nor a LoginLBC prefix.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("profile/getMyLicenseInfo")
    Call<MyLicenseInfoModelclass> getMyLicenseInfo(@Header("Token") String CookieValue);

    /**
     * A GET that removes a group named by the GroupID query.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("LoginLBC/RemoveGroup")
    Call<BasicModelclass> removeGroup(@Header("Token") String CookieValue, @Query("GroupID") Integer groupID);

    /**
     * A POST with no body: the group and the email of the member to remove both go in the query.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("LoginLBC/RemovePersonGroup")
    Call<BasicModelclass> removePersonGroup(@Header("Token") String CookieValue, @Query("GroupID") Integer groupID, @Query("email") String email);

    /**
     * The JSON body is posted with the Token and no fixed headers.
     */
    @POST("Registration/ChangePassword")
    Call<SaveRadiusModelclass> changePassword(@Header("Token") String CookieValue, @Body JsonObject gsonObject);

    /**
     * Needs no Token; the JSON body is posted with no fixed headers.
     */
    @POST("Registration/ForgetPassword")
    Call<SaveRadiusModelclass> forgetPassword(@Body JsonObject gsonObject);

    /**
     * The JSON body is posted to the ProjectShareWithGroup path with the Token.
     */
    @POST("LoginLBC/ProjectShareWithGroup")
    Call<SaveRadiusModelclass> projectShareWithGroup(@Header("Token") String CookieValue, @Body JsonObject gsonObject);


}
