/*
 * Retrofit interface with one call: a GET to user/abt/signup that emits the JSON data response as
 * an Observable.
 */
package com.weldetra.android.eve.api;

import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import retrofit2.http.GET;

import rx.Observable;

/**
 * APIs for Bryo.
 */
public interface BryoAPI {

  @GET("user/abt/signup")
  Observable<JsonDataResponse<JsonObject>> signUp();
}
