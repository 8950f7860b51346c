/*
 * Wraps the user endpoints of UserApi as Rx Observables: each public method turns its arguments
 * into path or query values, a query map, or a JSON body built with ApiParameter, and passes them
 * to one UserApi call. Most calls first read the auth token from the injected AccountManager. The
 * login, password-reset, quiz and sign-up calls go without it. The login and sign-up paths instead
 * read the stored guest token from AppPrefs, and the sign-up paths also read Branch data from
 * BranchPrefs, nesting these with the user's details into one envelope body. accountManager and
 * gson are assigned after construction by UserClient_MembersInjector, so they must be set before
 * any method that uses them runs.
 */
package com.weldetra.android.eve.api.user;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.model.AppInvitation;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.gems.GemProduct;
import com.weldetra.android.eve.model.gems.GemReplies;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.model.journal.EveUser;
import com.weldetra.android.eve.model.journal.JournalInfoResponse;
import com.weldetra.android.eve.model.quiz.Quiz;
import com.weldetra.android.eve.model.quiz.QuizShare;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.pref.BranchPrefs;
import com.weldetra.android.eve.util.AdsUtil;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.http.PartMap;

import rx.Observable;

import timber.log.Timber;

public class UserClient {
  /**
   * Not set by the constructor; it stays null until injected, and every token-bearing method
   * dereferences it at call time.
   */
  public AccountManager accountManager;
  /**
   * Used only by updateGemsSetting to turn gem fields into JSON trees; the sign-up paths parse
   * Branch data with a fresh Gson instead.
   */
  public Gson gson;
  public final Context context;
  /**
   * The provider is held rather than a UserApi, and each request calls get() at the moment it is
   * made.
   */
  public final Provider<UserApi> userApiProvider;
  public final UserManager userManager;

  public UserClient(Context context, Provider<UserApi> userApiProvider, UserManager userManager) {
    this.context = context;
    this.userApiProvider = userApiProvider;
    this.userManager = userManager;
  }

  public Observable<JsonDataResponse<JsonObject>> updateEmail(String email, String password) {
    return userApiProvider.get().updateEmail(accountManager.getAuthToken(), email, password);
  }

  public Observable<JsonDataResponse<JsonObject>> updatePassword() {
    // The no-argument form sends an empty JSON body along with the auth token.
    ApiParameter apiParameter = new ApiParameter.Builder().build();
    return userApiProvider.get()
        .updatePassword(accountManager.getAuthToken(), apiParameter.toRequestBody());
  }

  public Observable<JsonDataResponse<JsonObject>> updatePassword(String oldPassword,
      String password) {
    // Both passwords go in one body, under the keys old_password and password.
    ApiParameter apiParameter = new ApiParameter.Builder()
        .addObject("old_password", oldPassword)
        .addObject("password", password)
        .build();
    return userApiProvider.get()
        .updatePassword(accountManager.getAuthToken(), apiParameter.toRequestBody());
  }

  public Observable<JsonDataResponse<String>> uploadImage(TypedImage image) {
    return userApiProvider.get().updateProfileImage(accountManager.getAuthToken(), image);
  }

  public Observable<JsonDataResponse<HashMap<String, String>>> uploadImages(@PartMap
                                                                            Map<String, TypedImage>
                                                                                photos) {
    // An empty map skips the network entirely.
    if (photos.size() > 0) {
      return userApiProvider.get().uploadPhoto(accountManager.getAuthToken(), photos);
    }
    // Subscribers still receive exactly one item: a JsonDataResponse built by its default
    // constructor, with no server data in it.
    return Observable.just(new JsonDataResponse<HashMap<String, String>>());
  }

  public Observable<JsonDataResponse<User>> acceptBff(String inviterId) {
    return userApiProvider.get().acceptBff(accountManager.getAuthToken(), inviterId);
  }

  public Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> bindPhone(String isoCountryCode,
                                                  String phoneNumber, String verificationCode) {
    return userApiProvider.get().bindPhone(accountManager.getAuthToken(),
        isoCountryCode, phoneNumber, verificationCode);
  }

  public Observable<JsonDataResponse<GemReplies>> getGemReplies(long gemType, long refId, long time, int limit) {
    // All four values are converted to strings and sent together as one query map.
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put("gem_type", String.valueOf(gemType));
    parameters.put("reference_id", String.valueOf(refId));
    parameters.put("offset", String.valueOf(time));
    parameters.put("sortby", String.valueOf(limit));
    return userApiProvider.get().getGemReplies(accountManager.getAuthToken(), parameters);
  }

  public Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> getBffInviteInfo(String invitationToken, String codecName) {
    return userApiProvider.get().getBffInviteInfo(accountManager.getAuthToken(), invitationToken, codecName);
  }

  public Observable<JsonDataResponse<AppInvitation>> getAppInvitation(String phoneNumber,
                                                                      String carrier) {
    return userApiProvider.get().generateAppInvite(accountManager.getAuthToken(),
        phoneNumber, carrier);
  }

  public Observable<JsonDataResponse<QuizShare>> shareQuiz(int quizId, String question) {
    ApiParameter parameter = new ApiParameter.Builder()
        .addObject("share_type", quizId)
        .addObject("item_id", question)
        .addObject("additional_data", new HashMap<String, String>())
        .build();

    return userApiProvider.get().getActivityItems(accountManager.getAuthToken(),
        parameter.toRequestBody());
  }

  /**
   * Needs a non-empty auth token. Without one it logs the error and returns Observable.empty()
   * without calling the server.
   */
  public Observable<JsonDataResponse<List<Gems>>> getDailyGems(JsonObject statuses) {
    String authToken = accountManager.getAuthToken();
    if (TextUtils.isEmpty(authToken)) {
      Exception e = new Exception("authToken is empty in getDailyGems");
      Timber.e(e, e.getMessage());
      return Observable.empty();
    }

    // The query holds only the keys that statuses actually provides.
    Map<String, String> queryMap = new HashMap<>();

    // Only these seven keys are copied; any other members of statuses are ignored.
    String[] cardKeys = {
        "date", "pb",
        "pe", "fb",
        "fe", "next_pb", "is_today"};

    for (String key : cardKeys) {
      JsonElement element = statuses.get(key);
      // Absent keys and JSON nulls are left out rather than sent as empty. For example, statuses
      // {"pb":3,"fb":null} yields the query {pb="3"}.
      if (element != null && !(element instanceof JsonNull)) {
        queryMap.put(key, element.getAsString());
      }
    }

    // Passes the local authToken that was just checked, so the token sent is the same one that was
    // tested.
    return userApiProvider.get().getGemHome(authToken, queryMap);
  }

  public Observable<JsonDataResponse<JournalInfoResponse>> getJournalInfo(String journalId) {
    return userApiProvider.get().getJournalInfo(accountManager.getAuthToken(), journalId);
  }

  public Observable<JsonDataResponse<Quiz>> getQuiz(int quizId) {
    // Goes without an auth token; quizId 7 becomes the query {"quiz_id":"7"}.
    return userApiProvider.get().getQuizById(ImmutableMap.of("quiz_id", String.valueOf(quizId)));
  }

  public Observable<JsonDataResponse<List<GemProduct>>> getGemProducts() {
    // Sends the current date as text from SimpleDate.now().toString(), so the result depends on
    // the device clock.
    return userApiProvider.get().getSuggestedGems(accountManager.getAuthToken(),
        SimpleDate.now().toString());
  }

  public Observable<JsonResponse> inviteBff(String inviteeId) {
    return userApiProvider.get().inviteBff(accountManager.getAuthToken(), inviteeId);
  }

  public Observable<JsonResponse> setJournalLiked(String uuid, int isLiked) {
    return userApiProvider.get().setJournalLiked(accountManager.getAuthToken(), uuid, isLiked);
  }

  public Observable<JsonResponse> markJournalViewed(String uuid) {
    return userApiProvider.get().markJournalViewed(accountManager.getAuthToken(), uuid);
  }

  public Observable<JsonDataResponse<JsonResponse>> submitInviteeCode(String code) {
    return userApiProvider.get().submitInviteeCode(accountManager.getAuthToken(), code);
  }

  public Observable<JsonDataResponse<JsonObject>> forgetPassword(String account) {
    // Goes without an auth token; the body has the shape {"user_info":{"account":account}}.
    JsonObject userInfo = new JsonObject();
    userInfo.addProperty("account", account);

    JsonObject request = new JsonObject();
    request.add("user_info", userInfo);

    return userApiProvider.get().forgetPassword(request);
  }

  public Observable<JsonDataResponse<JsonObject>> removeAccount(String password) {
    return userApiProvider.get().removeAccount(accountManager.getAuthToken(), password);
  }

  public Observable<JsonResponse> removeBff(String bffId) {
    return userApiProvider.get().removeBff(accountManager.getAuthToken(), bffId);
  }

  public Observable<JsonResponse> updateGemsSetting(List<Gems> fields) {
    // An empty list still sends a request whose gems_setting is an empty array.
    JsonArray array = new JsonArray();

    for (Gems gems : fields) {
      JsonObject gemSetting = new JsonObject();
      // Each Gems becomes {"gem_id":...,"enabled":...}, with values converted by the injected
      // gson; a call before injection fails here.
      gemSetting.add("gem_id", gson.toJsonTree(gems.getGemId()));
      gemSetting.add("enabled", gson.toJsonTree(gems.getEnabled()));
      array.add(gemSetting);
    }

    ApiParameter parameter = new ApiParameter.Builder()
      .addObject("gems_setting", array)
      .build();

    return userApiProvider.get().saveGemsSetting(accountManager.getAuthToken(),
        parameter.toRequestBody());
  }

  public Observable<JsonDataResponse<EveUser>> searchUsers(String keyword) {
    return userApiProvider.get().searchUsers(accountManager.getAuthToken(), keyword);
  }

  public Observable<JsonDataResponse<JsonObject>> sendVerifyEmail() {
    ApiParameter apiParameter = new ApiParameter.Builder().build();
    return userApiProvider.get()
        .sendVerifyEmail(accountManager.getAuthToken(), apiParameter.toRequestBody());
  }

  public Observable<JsonDataResponse<JsonObject>> loginGuestWithEmail(String email, String password) {
    // The guest token is read from AppPrefs on every call, and the body nests it as
    // {"email","password","guest_info":{"guest_token"}}. No auth token is sent.
    AppPrefs appPrefs = new AppPrefs(context);
    ApiParameter guestInfo = new ApiParameter.Builder()
        .addObject("guest_token", appPrefs.getGuestToken()).build();

    ApiParameter.Builder userInfoBuilder = new ApiParameter.Builder();
    userInfoBuilder.addObject("email", email);
    userInfoBuilder.addObject("password", password);
    userInfoBuilder.addParameter("guest_info", guestInfo);
    return userApiProvider.get().loginWithEmail(userInfoBuilder.build().toRequestBody());
  }

  public Observable<JsonDataResponse<JsonObject>> loginGuestWithPhone(String countryCode, String phoneNum, String password) {
    AppPrefs appPrefs = new AppPrefs(context);
    // Same envelope as the email login, with iso_country_code and phone_num in place of email.
    ApiParameter guestInfo = new ApiParameter.Builder().addObject("guest_token", appPrefs.getGuestToken()).build();

    ApiParameter.Builder builder = new ApiParameter.Builder();
    builder.addObject("iso_country_code", countryCode);
    builder.addObject("phone_num", phoneNum);
    builder.addObject("password", password);
    builder.addParameter("guest_info", guestInfo);
    return userApiProvider.get().loginWithPhone(builder.build().toRequestBody());
  }

  public Observable<JsonDataResponse<JsonObject>> loginGuestWithSsoToken(String token) {
    AppPrefs appPrefs = new AppPrefs(context);
    // Here only the SSO token and guest_info are sent; there is no password.
    ApiParameter guestInfo = new ApiParameter.Builder()
        .addObject("guest_token", appPrefs.getGuestToken()).build();

    ApiParameter.Builder builder = new ApiParameter.Builder();
    builder.addParameter("guest_info", guestInfo);
    builder.addObject("sso_token", token);
    return userApiProvider.get().loginWithToken(builder.build().toRequestBody());

  }

  public Observable<JsonDataResponse<JsonObject>> signUp(String name,
                                                         String email,
                                                         String isoCountryCode,
                                                         String phoneNumber,
                                                         String verificationCode,
                                                         String password,
                                                         SimpleDate birthday) {
    // Keeps the stored guest token, because isRandomGuest is false.
    return signUpWithOptions(name, email, isoCountryCode, phoneNumber, verificationCode, password,
        birthday, false);
  }

  public Observable<JsonDataResponse<JsonObject>> signUpWithOptions(String name,
                                                                    String email,
                                                                    String isoCountryCode,
                                                                    String phoneNumber,
                                                                    String verificationCode,
                                                                    String password,
                                                                    SimpleDate birthday,
                                                                    boolean isRandomGuest) {
    // The full name is split at the first space. "Ann Lee Smith" gives "Ann" and "Lee Smith";
    // "Ann" with no space sets spaceIndex to 3 (its length), giving "Ann" and "".
    int spaceIndex = name.indexOf(' ');
    spaceIndex = spaceIndex < 0 ? name.length() : spaceIndex;
    String firstName = name.substring(0, spaceIndex);
    // A space in the last position also leaves lastName empty: for "Ann " spaceIndex is 3 and 3 >=
    // 4 - 1, so the substring is skipped. A null name throws at indexOf.
    String lastName =
        spaceIndex >= name.length() - 1 ? "" : name.substring(spaceIndex + 1, name.length());

    final AppPrefs appPrefs = new AppPrefs(context);
    String guestToken = appPrefs.getGuestToken();

    // An empty token is only logged; the sign-up still proceeds with it.
    if (TextUtils.isEmpty(guestToken)) {
      Exception e = new Exception("Guest token empty when sign up");
      Timber.e(e, e.getMessage());
    }
    // Only null is replaced with ""; an empty token is sent as it is.
    if (guestToken == null) {
      guestToken = "";
    }

    // A random guest gets a fresh UUID for this request only; unlike in signUpGuest, it is not
    // saved to AppPrefs.
    if (isRandomGuest) {
      guestToken = userManager.createUuid();
    }

    boolean isSignUpWithEmail;
    // The birthday is sent as epoch seconds, so a null birthday throws here, and agree_tos is
    // always 1.
    ApiParameter.Builder builder = new ApiParameter.Builder()
        .addObject("password", password)
        .addObject("birthday", birthday.getEpochSeconds())
        .addObject("first_name", firstName)
        .addObject("last_name", lastName)
        .addObject("agree_tos", 1);
    // Email takes precedence whenever it is non-null; the phone route needs all three of country
    // code, number and code to be non-null.
    if (email != null) {
      builder.addObject("email", email);
      isSignUpWithEmail = true;
    } else if (isoCountryCode != null && phoneNumber != null && verificationCode != null) {
      builder.addObject("iso_country_code", isoCountryCode);
      builder.addObject("phone_num", phoneNumber);
      builder.addObject("verification_code", verificationCode);
      isSignUpWithEmail = false;
    } else {
      // With neither email nor a full phone set, the error is logged and the request still goes to
      // the email endpoint, with no email key in the body.
      Exception e = new Exception("Email & phoneNum(with countryCode)"
          + " cannot be null at the same time");
      Timber.e(e, e.getMessage());
      isSignUpWithEmail = true;
    }

    // 1. user info
    ApiParameter userInfo = builder.build();

    // 2. guest info
    ApiParameter guestInfo = new ApiParameter.Builder().addObject("guest_token", guestToken)
        .build();

    // 3. onboarding  info
    ApiParameter onboardingInfo = new ApiParameter.Builder().build();

    // 4. branch info
    final String branchStr = new BranchPrefs(context).getBranchData();
    Timber.i("BranchData: %s", branchStr);
    // An empty or missing Branch string becomes a null branch_data; otherwise the stored string is
    // parsed as a JSON object.
    JsonObject branch =
        TextUtils.isEmpty(branchStr) ? null : new Gson().fromJson(branchStr, JsonObject.class);

    // total
    ApiParameter envelope = new ApiParameter.Builder()
        .addObject("branch_data", branch)
        .addParameter("guest_info", guestInfo)
        .addParameter("user_info", userInfo)
        .addParameter("onboarding_info", onboardingInfo)
        .build();

    // The flag chosen above picks the endpoint; both endpoints also receive the advertising id
    // from AdsUtil.
    if (isSignUpWithEmail) {
      return userApiProvider.get().signUpWithEmail(AdsUtil.getAdsId(context),
          envelope.toRequestBody());
    } else {
      return userApiProvider.get().signUpWithPhone(AdsUtil.getAdsId(context),
          envelope.toRequestBody());
    }
  }

  /**
   * checkState throws IllegalStateException before any prefs are read or any request is made.
   */
  public Observable<JsonDataResponse<com.weldetra.android.eve.model.User>> signUpGuest() {
    // The caller must not be logged in.
    Preconditions.checkState(!userManager.isLoggedIn());

    final AppPrefs appPrefs = new AppPrefs(context);
    String guestToken = appPrefs.getGuestToken();

    // A guest with no token yet gets one, stored: her later sign-up sends it (guest_info), and the
    // server turns this guest account into hers.
    if (TextUtils.isEmpty(guestToken)) {
      Exception e = new Exception("Guest token empty when sign up guest");
      Timber.e(e, e.getMessage());
      guestToken = userManager.createUuid();
      appPrefs.setGuestToken(guestToken);
    }
    // As in signUpWithOptions, a null token becomes "".
    if (guestToken == null) {
      guestToken = "";
    }

    // branch info
    final String branchStr = new BranchPrefs(context).getBranchData();
    Timber.i("BranchData: %s", branchStr);
    JsonObject branch =
        TextUtils.isEmpty(branchStr) ? null : new Gson().fromJson(branchStr, JsonObject.class);

    // total
    ApiParameter envelope = new ApiParameter.Builder()
        .addObject("guest_token", guestToken)
        .addObject("branch_data", branch)
        .build();

    // Unlike signUpWithOptions, this body is flat: guest_token and branch_data sit at the top
    // level, with no user_info or guest_info.
    return userApiProvider.get().signUpGuest(AdsUtil.getAdsId(context),
        envelope.toRequestBody());
  }
}
