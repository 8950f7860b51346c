/*
 * Retrofit interface that posts a purchase's details as a form. VerifyStatus then reports whether
 * the server accepted the token.
 */
package com.weldetra.android.swerve.rest;

import com.weldetra.android.swerve.rest.response.VerifyStatus;
import com.weldetra.android.trion.rest.JsonDataResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Has the server verify a Play Store purchase token before the purchase counts.
 */
public interface PurchaseService {
  /**
   * Retrofit leaves out form fields with null values, so a purchase without alcGlowId sends only
   * the other four fields.
   */
  @FormUrlEncoded
  @POST("iap/verify")
  Observable<JsonDataResponse<VerifyStatus>> verifyPurchase(
      @Field("package_name") String packageName, @Field("order_id") String orderId,
      @Field("product_id") String productId, @Field("token") String token,
      @Field("alc_glow_id") String alcGlowId);
}
