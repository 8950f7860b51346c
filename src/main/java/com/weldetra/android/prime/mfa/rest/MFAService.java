/*
 * Retrofit interface for the user's multi-factor authentication endpoints. Paths are relative to
 * the base URL of the Retrofit instance that creates it. Each method returns an RxJava 1
 * Observable that makes the HTTP call when subscribed. The form-encoded POSTs send their arguments
 * under the @Field names shown. The send, verify and turn-on calls share the same country_code and
 * phone_number fields, and the last two add the received code.
 */
package com.weldetra.android.prime.mfa.rest;

import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface MFAService {

  /**
   * Get MFA status
   */
  @GET("user/mfa")
  Observable<JsonDataResponse<JsonObject>> getMfaStatus();

  /**
   * Send the verification code to phone
   */
  @FormUrlEncoded
  @POST("user/mfa/send_code")
  Observable<JsonResponse> sendCode(@Field("country_code") String countryCode,
      @Field("phone_number") String phoneNumber);

  /**
   * Verify the verification code
   */
  @FormUrlEncoded
  @POST("user/mfa/verify_code")
  Observable<JsonDataResponse<JsonObject>> verifyCode(@Field("country_code") String countryCode,
      @Field("phone_number") String phoneNumber, @Field("code") String code);

  /**
   * Enable mfa
   */
  @FormUrlEncoded
  @POST("user/mfa/turn_on")
  Observable<JsonResponse> turnOn(@Field("country_code") String countryCode,
      @Field("phone_number") String phoneNumber, @Field("code") String code);

  /**
   * Disable mfa
   */
  @POST("user/mfa/turn_off")
  Observable<JsonDataResponse<JsonObject>> turnOff();
}
