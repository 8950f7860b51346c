/*
 * Retrofit interface for the user GDPR endpoint: POST to user/gdpr returns a plain JsonResponse,
 * and GET on the same path returns a GDPRResponse wrapped in JsonDataResponse.
 */
package com.weldetra.android.prima.rest;

import com.weldetra.android.prima.gdpr.GDPRResponse;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface GDPRApi {

  @POST("user/gdpr")
  Observable<JsonResponse> postGdpr();

  @GET("user/gdpr")
  Observable<JsonDataResponse<GDPRResponse>> getGdpr();
}
