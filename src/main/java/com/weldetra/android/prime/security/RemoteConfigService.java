/*
 * Retrofit endpoint that GETs user/config and emits the Config wrapped in a JsonDataResponse.
 */
package com.weldetra.android.prime.security;

import com.weldetra.android.trion.rest.JsonDataResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface RemoteConfigService {
    @GET("user/config")
    Observable<JsonDataResponse<Config>> fetchConfig();
}
