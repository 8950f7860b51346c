/*
 * Retrofit interface for the purchase calls of the home screens. Each call returns a cold
 * Observable, so no request is sent until something subscribes, and the parsed body arrives
 * wrapped in JsonDataResponse.
 */
package com.weldetra.android.swerve.rest;

import com.weldetra.android.swerve.rest.response.AccountHoldData;
import com.weldetra.android.swerve.rest.response.PlanConfig;
import com.weldetra.android.swerve.util.PriceUtil;
import com.weldetra.android.trion.rest.JsonDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The purchase endpoints the home screens use: what is sold (with the discount popup), and whether
 * the user's subscription is on hold.
 */
public interface IapApi {
  /**
   * Same path and tag query as PremiumApi.getPlanConfig, so both return the same PlanConfig shape.
   */
  @GET("plan/config")
  Observable<JsonDataResponse<PlanConfig>> getPlanConfig(@Query("tag") String tag);

  @GET("iap/account_hold")
  Observable<JsonDataResponse<AccountHoldData>> getAccountHold();

  /** The yearly plan the gem preview prices its free-trial button with (path named after the call). */
  @GET("iap/yearly_premium_info")
  Observable<JsonDataResponse<PriceUtil.YearlyPremiumInfo>> getYearlyPremiumInfo();
}
