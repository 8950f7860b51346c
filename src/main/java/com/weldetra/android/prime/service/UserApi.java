/*
 * Retrofit interface for the user's privacy and agreement calls. Each method returns an RxJava
 * Observable that sends its request when subscribed.
 */
package com.weldetra.android.prime.service;

import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApi {

  @POST("user/privacy") Observable<JsonObject> postPrivacy(@Body JsonObject syncJson);

  @GET("user/new_agreements") Observable<JsonDataResponse<NewAgreements>> getNewAgreements();

  /**
   * FormUrlEncoded sends id as the form field agreement_id in the POST body; markNewAgreementShown
   * does the same.
   */
  @POST("user/accept_new_agreement") @FormUrlEncoded Observable<JsonObject> acceptNewAgreement(@Field("agreement_id") String id);

  @POST("user/make_new_agreement_shown") @FormUrlEncoded Observable<JsonObject> markNewAgreementShown(@Field("agreement_id") String id);

  @GET("user/privacy") Observable<JsonDataResponse<Privacy>> getPrivacy();
}
