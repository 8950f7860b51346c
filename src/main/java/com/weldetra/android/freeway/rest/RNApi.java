/*
 * Retrofit interface whose paths resolve against the Retrofit base URL. It fetches the account's
 * plans, fetches the latest bundle config for a given bundle version, and verifies a store
 * purchase. Each call returns an RxJava Observable of a JsonDataResponse.
 */
package com.weldetra.android.freeway.rest;

import com.weldetra.android.freeway.premium.model.RNVerifyStatus;
import com.weldetra.android.freeway.premium.model.UserPlans;
import com.weldetra.android.freeway.rest.response.BundleConfig;
import com.weldetra.android.trion.rest.JsonDataResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RNApi {
  @GET("plan/fetch")
  Observable<JsonDataResponse<UserPlans>> fetchUserPlans();

  @GET("rn/get_latest_bundle")
  Observable<JsonDataResponse<BundleConfig>> fetchLatestBundle(@Query("bundle_version") String bundleVersion);

  /**
   * Sends the six arguments as form-encoded POST fields under the names given.
   */
  @FormUrlEncoded
  @POST("iap/verify")
  Observable<JsonDataResponse<RNVerifyStatus>> verifyIap(
          @Field("package_name") String packageName, @Field("order_id") String orderId,
          @Field("product_id") String productId, @Field("token") String token,
          @Field("alc_glow_id") String alcGlowId, @Field("store") String store);
}
