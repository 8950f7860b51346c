/*
 * Retrofit interface that POSTs client logs, grouped by key into lists of JSON objects, to
 * logs/sync and emits the JSON reply.
 */
package com.weldetra.android.eve.api;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API for client logs
 */
public interface LogApi {

  @POST("logs/sync")
  Observable<JsonObject> syncLogs(@Body Map<String, List<JsonObject>> logs);
}
