/*
 * Declares the Retrofit endpoints for forum data. Each call returns an RxJava Observable, and the
 * request runs once that Observable is subscribed.
 */
package com.weldetra.android.eve.api.user;

import com.weldetra.android.trion.rest.JsonDataResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ForumApi {
  @GET("forum/article/{articleId}/topic_id")
  Observable<JsonObject> getTopicId(
      @Path("articleId") long articleId
  );


  /**
   * The token goes into the authorization header as passed, and the body is a ready RequestBody,
   * such as the one ForumClient.submitQuiz builds.
   */
  @POST("forum/quiz/submit")
  Observable<JsonDataResponse<Map<String, Object>>> submitQuiz(
      @Header("authorization") String token,
      @Body RequestBody body);

}
