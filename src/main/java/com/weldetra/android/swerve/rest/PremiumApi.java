/*
 * Retrofit interface for the premium calls. The page calls return HTML as a plain String inside
 * JsonDataResponse; the WebView then resolves it against HostConfigProvider.getBaseUrl. Each
 * Observable sends its request only when subscribed.
 */
package com.weldetra.android.swerve.rest;

import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.swerve.rest.response.UserPlans;
import com.weldetra.android.trion.rest.JsonDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The premium endpoints: the user's plans, what a pricing screen sells, and the pages (HTML) of the
 * web pricing and rewards screens.
 */
public interface PremiumApi {
  @GET("plan/fetch")
  Observable<JsonDataResponse<UserPlans>> getUserPlans();

  @GET("plan/config")
  Observable<JsonDataResponse<PlanConfig>> getPlanConfig(@Query("tag") String tag);

  /**
   * Retrofit leaves out any query parameter passed as null, so a null featureTag or pageSource
   * drops that key from the URL.
   */
  @GET("premium/iap_page")
  Observable<JsonDataResponse<String>> getIapPage(@Query("hashtag") String featureTag,
      @Query("package_name") String packageName, @Query("page_source") String pageSource);

  @GET("premium/rewards_page")
  Observable<JsonDataResponse<String>> getPremiumRewardsPage();

  @GET("premium/rewards_preview_page")
  Observable<JsonDataResponse<String>> getPremiumRewardsPreviewPage();
}
