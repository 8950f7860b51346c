/*
 * Declares the Retrofit endpoints for sign-up, login, account settings, profile images, gems and
 * the gem store, notification settings, invitations, journals and phone verification. Each returns
 * an RxJava Observable that performs the request when subscribed. Authenticated calls take the
 * token as the authorization header value given by the caller. Parameters go as a ready
 * RequestBody or a JsonObject body, form fields, query strings, path segments or multipart parts,
 * as each method's annotations choose. Responses are parsed into JsonDataResponse wrappers, plain
 * JsonResponse or model types.
 */
package com.weldetra.android.eve.api.user;

import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.model.Announcement;
import com.weldetra.android.eve.model.AppInvitation;
import com.weldetra.android.eve.model.gems.GemPreviewPageInfo;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.GemRepliersResponse;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.model.gems.GemProductCategory;
import com.weldetra.android.eve.model.gems.GemStoreBanner;
import com.weldetra.android.eve.model.gems.GemStoreBottomBanner;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.invite.InvitePageElements;
import com.weldetra.android.eve.model.journal.EveUser;
import com.weldetra.android.eve.model.journal.JournalInfoResponse;
import com.weldetra.android.eve.model.journal.JournalResponse;
import com.weldetra.android.eve.model.ntf.NtfSetting;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.trion.widget.HomeAdsCard;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {

  /**
   * Form-encoded, so the email travels as a single email form field rather than a JSON body, and
   * no authorization header is sent.
   */
  @POST("v2/users/signup_email")
  @FormUrlEncoded
  Observable<JsonDataResponse<JsonObject>> signUpEmail(
      @Field("email") String email
  );

  /**
   * The caller builds the body, for example with ApiParameter.toRequestBody. Retrofit leaves out
   * the X-Ads-id header when adsId is null.
   */
  @POST("users/signup_with_email")
  Observable<JsonDataResponse<JsonObject>> signUpWithEmail(
      @Header("X-Ads-id") String adsId,
      @Body RequestBody requestBody
  );

  /**
   * Unlike the other sign-up calls, this one parses the data into the model User type instead of a
   * raw JsonObject.
   */
  @POST("users/signup_guest")
  Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> signUpGuest(
      @Header("X-Ads-id") String adsId,
      @Body RequestBody requestBody
  );

  @POST("users/signup_with_phone")
  Observable<JsonDataResponse<JsonObject>> signUpWithPhone(
      @Header("X-Ads-id") String adsId,
      @Body RequestBody requestBody
  );

  /**
   * The login calls send no authorization header, only the request body.
   */
  @POST("v2/users/login_with_phone")
  Observable<JsonDataResponse<JsonObject>> loginWithPhone(
      @Body RequestBody requestBody
  );

  @POST("v2/users/login_with_email")
  Observable<JsonDataResponse<JsonObject>> loginWithEmail(
      @Body RequestBody requestBody
  );

  @POST("v2/users/login_with_token")
  Observable<JsonDataResponse<JsonObject>> loginWithToken(
      @Body RequestBody requestBody
  );

  /**
   * A JsonObject body needs the Retrofit instance's converter to serialize it, while a RequestBody
   * is sent as built.
   */
  @POST("users/sync")
  Observable<JsonDataResponse<JsonObject>> syncUser(
      @Header("authorization") String token,
      @Body JsonObject requestBody
  );

  @POST("users/send_verify_email")
  Observable<JsonDataResponse<JsonObject>> sendVerifyEmail(
      @Header("authorization") String token,
      @Body RequestBody requestBody
  );

  /**
   * Email and password go as URL query parameters of a POST that has no body.
   */
  @POST("v2/users/update_email")
  Observable<JsonDataResponse<JsonObject>> updateEmail(
      @Header("authorization") String token,
      @Query("email") String email,
      @Query("password") String password
  );

  @POST("v2/users/update_password")
  Observable<JsonDataResponse<JsonObject>> updatePassword(
      @Header("authorization") String token,
      @Body RequestBody requestBody
  );

  /**
   * The password is sent as a form field together with the authorization header.
   */
  @POST("v2/users/remove_account")
  @FormUrlEncoded
  Observable<JsonDataResponse<JsonObject>> removeAccount(
      @Header("authorization") String token,
      @Field("password") String password
  );

  /**
   * Takes no authorization header, and the JsonObject body goes through the converter as in
   * syncUser.
   */
  @POST("v2/users/forget_password")
  Observable<JsonDataResponse<JsonObject>> forgetPassword(
      @Body JsonObject body
  );

  /**
   * Fetched with POST, not GET, and without a body.
   */
  @POST("user/home/announcement")
  Observable<JsonDataResponse<Announcement>> getAnnouncement(@Header("authorization") String token);

  /**
   * The part name carries a filename, so Retrofit writes the part header as form-data;
   * name="image"; filename="profileImage.jpg" on every upload.
   */
  @Multipart
  @POST("users/update_profile_image")
  Observable<JsonDataResponse<String>> updateProfileImage(
      @Header("authorization") String token,
      @Part("image\"; filename=\"profileImage.jpg\"") TypedImage file
  );

  /**
   * Each map entry becomes its own part named by its key, and the reply is parsed as a
   * string-to-string map.
   */
  @Multipart
  @POST("users/upload_photo")
  Observable<JsonDataResponse<HashMap<String, String>>> uploadPhoto(
      @Header("authorization") String token,
      @PartMap() Map<String, TypedImage> map
  );

  @GET("users/search")
  Observable<JsonDataResponse<EveUser>> searchUsers(
      @Header("authorization") String token,
      @Query("keyword") String keyword
  );

  /**
   * Each map entry becomes a query parameter, and no authorization header is sent; Retrofit throws
   * when the call is built if a key or value is null.
   */
  @GET("users/get_quiz_by_id")
  Observable<JsonDataResponse<Quiz>> getQuizById(@QueryMap Map<String, String> map);

  /**
   * The date is passed as a preformatted string under the date query key.
   */
  @GET("gem/home/suggested")
  Observable<JsonDataResponse<List<GemProduct>>> getSuggestedGems(
      @Header("authorization") String authToken, @Query("date") String dateStr
  );

  /**
   * Each map entry is added as a query parameter next to the header.
   */
  @GET("v3/gem/home")
  Observable<JsonDataResponse<List<Gems>>> getGemHome(
      @Header("authorization") String authToken,
      @QueryMap Map<String, String> map
  );

  /**
   * The id fills the {gem_id} segment, so id 42 requests gem/preview/42.
   */
  @GET("gem/preview/{gem_id}")
  Observable<JsonDataResponse<GemPreviewPageInfo>> getGemPreview(
      @Header("authorization") String authToken, @Path("gem_id") long id
  );

  /**
   * Two path segments are filled in order of name, so gemId 3 and contentId 9 give
   * gem/3/content/9.
   */
  @GET("gem/{gem_id}/content/{content_id}")
  Observable<JsonDataResponse<GemProduct>> getGemContent(
      @Header("authorization") String authToken,
      @Path("gem_id") long gemId,
      @Path("content_id") long contentId
  );

  /**
   * The date goes under the datestr query key, while getSuggestedGems names it date.
   */
  @POST("gem/open/{id}")
  Observable<JsonDataResponse<GemProduct>> openGem(
      @Header("authorization") String authToken,
      @Path("id") long id,
      @Query("datestr") String date
  );

  @GET("forum/gem_repliers")
  Observable<JsonDataResponse<GemRepliersResponse>> getGemRepliers(
      @Header("authorization") String authToken,
      @Query("gem_type") long gemType,
      @Query("reference_id") long referenceId
  );

  /**
   * Paging or filter values come only from the caller's map, each sent as a query parameter.
   */
  @GET("forum/gem_replies")
  Observable<JsonDataResponse<GemReplies>> getGemReplies(
      @Header("authorization") String authToken,
      @QueryMap Map<String, String> map
  );

  @GET("gem/count")
  Observable<JsonDataResponse<Integer>> getGemCount(@Header("authorization") String authToken);

  @GET("gem/store/banner")
  Observable<JsonDataResponse<GemStoreBanner>> getGemStoreBanner(
      @Header("authorization") String authToken);

  @GET("gem/store/bottom_banner")
  Observable<JsonDataResponse<GemStoreBottomBanner>> getGemStoreBottomBanner(
      @Header("authorization") String authToken);

  /**
   * The gem and category to highlight are sent as given; the store answers every category.
   */
  @GET("gem/store/categories")
  Observable<JsonDataResponse<List<GemProductCategory>>> getGemCategories(
      @Header("authorization") String authToken,
      @Query("gem_id") long gemId,
      @Query("category_id") long categoryId
  );

  /**
   * categoryId fills the path, so 5 requests gem/store/category/5.
   */
  @GET("gem/store/category/{category_id}")
  Observable<JsonDataResponse<List<GemProduct>>> getGemProducts(
      @Header("authorization") String authToken, @Path("category_id") long categoryId);

  @GET("gem/store/popular")
  Observable<JsonDataResponse<List<GemProduct>>> getPopularProducts(
      @Header("authorization") String authToken);

  /**
   * Takes no parameters and no header.
   */
  @GET("users/sign_up/ab_test_for_email_phone")
  Observable<JsonDataResponse<String>> getAbTestForEmailPhone();

  /**
   * Sends no authorization header. The email goes in the query string and the reply is parsed as
   * JsonDataResponse<Boolean>.
   */
  @GET("users/already_signup_with_google")
  Observable<JsonDataResponse<Boolean>> isSignedUpWithGoogle(
      @Query("email") String email
  );

  /**
   * The code is a query parameter of a POST, and the reply's payload is itself parsed as a
   * JsonResponse.
   */
  @POST("users/invitee_input_code")
  Observable<JsonDataResponse<JsonResponse>> submitInviteeCode(
      @Header("authorization") String authToken,
      @Query("code") String code
  );

  @GET("users/home_ads")
  Observable<JsonDataResponse<HomeAdsCard.HomeAds>> getHomeAds(@Header("authorization") String authToken);

  /**
   * Parsed as a plain JsonResponse with no payload type.
   */
  @POST("user/view_cycle_scope")
  Observable<JsonResponse> viewCycleScope(@Header("authorization") String authToken);

  /**
   * Retrofit URL-encodes the category string into its path segment.
   */
  @GET("ntf/category/{category}")
  Observable<JsonDataResponse<List<NtfSetting>>> getNtfSettings(
      @Header("authorization") String authToken,
      @Path("category") String category
  );

  /**
   * The setting and its state are both path segments, so ntf "x" with onOff "on" requests
   * ntf/x/on, each value URL-encoded.
   */
  @POST("ntf/{ntf}/{on_off}")
  Observable<JsonResponse> setNtfSetting(
      @Header("authorization") String authToken,
      @Path("ntf") String ntf,
      @Path("on_off") String onOff
  );

  /**
   * invitee_id is sent as a form field holding a String, while most ids elsewhere here are long.
   */
  @FormUrlEncoded
  @POST("users/bff/invite")
  Observable<JsonResponse> inviteBff(
      @Header("authorization") String authToken,
      @Field("invitee_id") String id
  );

  /**
   * Both the token and the codec name are query parameters; this reply is the model User, not the
   * db User that acceptBff returns.
   */
  @GET("users/bff/invite_info")
  Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> getBffInviteInfo(
      @Header("authorization") String authToken,
      @Query("invitation_token") String id,
      @Query("codec_name") String codecName
  );

  /**
   * This returns the db model User, not com.weldetra.android.eve.model.User.
   */
  @FormUrlEncoded
  @POST("users/bff/accept")
  Observable<JsonDataResponse<User>> acceptBff(
      @Header("authorization") String authToken,
      @Field("inviter_uid") String id
  );

  @FormUrlEncoded
  @POST("users/bff/remove")
  Observable<JsonResponse> removeBff(
      @Header("authorization") String authToken,
      @Field("bff_uid") String id
  );

  /**
   * Takes only the authorization header.
   */
  @GET("user/invite")
  Observable<JsonDataResponse<InvitePageElements>> getInvitePage(
      @Header("authorization") String authToken
  );
  /**
   * The info and view calls pass the uuid in the query string, while the liked and viewed calls
   * send it as a form field.
   */
  @GET("users/journal/info")
  Observable<JsonDataResponse<JournalInfoResponse>> getJournalInfo(
      @Header("authorization") String authToken,
      @Query("uuid") String id
  );

  @GET("users/journal/view")
  Observable<JsonDataResponse<JournalResponse>> viewJournal(
      @Header("authorization") String authToken,
      @Query("uuid") String id
  );

  /**
   * like is an integer form field, while is_fact in submitFactOrFiction is a boolean that Retrofit
   * writes as true or false.
   */
  @FormUrlEncoded
  @POST("users/journal/liked")
  Observable<JsonResponse> setJournalLiked(
      @Header("authorization") String authToken,
      @Field("uuid") String uuid,
      @Field("like") int isLiked
  );

  @FormUrlEncoded
  @POST("users/journal/viewed")
  Observable<JsonResponse> markJournalViewed(
      @Header("authorization") String authToken,
      @Field("uuid") String uuid
  );
  /**
   * The caller builds the body, as with the other RequestBody endpoints.
   */
  @POST("user/home/gems/setting/save")
  Observable<JsonResponse> saveGemsSetting(
      @Header("authorization") String authToken,
      @Body RequestBody requestBody
  );

  /**
   * The JsonObject body goes through the converter, as in syncUser.
   */
  @POST("users/register_gcm_token")
  Observable<JsonDataResponse<JsonObject>> registerGcmToken(
      @Header("authorization") String authToken,
      @Body JsonObject requestBody
  );


  /**
   * *******phone number **
   */
  @FormUrlEncoded
  @POST("users/sign_up/send_verify_sms")
  Observable<JsonDataResponse<Boolean>> sendVerifySms(
      @Field("iso_country_code") String isoCountryCode,
      @Field("phone_number") String phoneNumber
  );

  /**
   * Sends the same country code and phone number fields as verifyPhoneNumber, plus the
   * authorization header, and parses a model User.
   */
  @FormUrlEncoded
  @POST("users/bind_phone")
  Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> bindPhone(
      @Header("authorization") String authToken,
      @Field("iso_country_code") String isoCountryCode,
      @Field("phone_number") String phoneNumber,
      @Field("verification_code") String verificationCode
  );

  /**
   * Sends no authorization header and the same three form fields as bindPhone, and parses the
   * reply as a Boolean.
   */
  @FormUrlEncoded
  @POST("users/sign_up/verify_phone_number")
  Observable<JsonDataResponse<Boolean>> verifyPhoneNumber(
      @Field("iso_country_code") String isoCountryCode,
      @Field("phone_number") String phoneNumber,
      @Field("verification_code") String verificationCode
  );


  /**
   * POST with a body built by the caller; the reply is parsed as QuizShare.
   */
  @POST("users/share/get_activity_items")
  Observable<JsonDataResponse<QuizShare>> getActivityItems(
      @Header("authorization") String authToken,
      @Body RequestBody body
  );

  /**
   * Booleans become the text true or false in the form body, so isFact true sends is_fact=true.
   */
  @FormUrlEncoded
  @POST("users/fact_or_fiction/submit")
  Observable<JsonResponse> submitFactOrFiction(
      @Header("authorization") String authToken,
      @Field("reference_id") long referenceId,
      @Field("is_fact") boolean isFact
  );

  /**
   * Channel and feature are query strings on a POST with no body, and Retrofit leaves out either
   * one when it is null.
   */
  @POST("users/appinvite/generate")
  Observable<JsonDataResponse<AppInvitation>> generateAppInvite(
      @Header("authorization") String authToken,
      @Query("channel") String channel,
      @Query("feature") String feature
  );
}
