/*
 * Retrofit declaration of the video forum endpoints: upload, catalog lookups, video feeds, and
 * actions on topics and users. Each method returns an RxJava 1 Observable, and with Retrofit's Rx
 * adapter the HTTP request runs only when that Observable is subscribed. Most replies are wrapped
 * in JsonDataResponse, while uploadVideoTopic returns a plain JsonResponse.
 */
package com.weldetra.android.video.rest;

import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rest.JsonResponse;
import com.weldetra.android.video.dailymotion.DailyMotionVideoResponse;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VideoApi {

  /**
   * Sends the file as one multipart part, and each metadata value as its own named part next to
   * it.
   */
  @Multipart
  @POST("forum/video/topic")
  Observable<JsonResponse> uploadVideoTopic(@Part MultipartBody.Part filePart,
      @Part("title") String title,
      @Part("group_id") String groupId,
      @Part("warning") int warningLevel,
      @Part("anonymous") int anonymous,
      @Part("video_url") String videoUrl,
      @Part("tags") String tags,
      @Part("video_length") long videoLength);

  @GET("forum/video/channels")
  Observable<JsonDataResponse<ChannelSectionResponse>> getChannels();

  @GET("forum/video/hot_tags")
  Observable<JsonDataResponse<List<HotTopic>>> getHotTags();

  @GET("forum/video/groups")
  Observable<JsonDataResponse<List<GroupSection>>> getGroups();

  /**
   * Form-encoded POST sending the content type, which the server answers with an UploadPath.
   */
  @FormUrlEncoded
  @POST("forum/video/upload_url")
  Observable<JsonDataResponse<UploadPath>> getUploadUrl(@Field("content_type") String contentType);

  /**
   * viewRate is sent as a form int next to the topic id.
   */
  @FormUrlEncoded
  @POST("forum/video/view")
  Observable<JsonDataResponse<JSONObject>> recordView(@Field("topic_id") long topicId,
      @Field("view_rate") int viewRate);

  /**
   * Retrofit leaves out query parameters whose value is null, so passing null for topicId (or
   * either tag string) drops it from the URL.
   */
  @GET("forum/videos")
  Observable<JsonDataResponse<VideosResultV2>> getVideos (@Query("tag") String tag, @Query
      ("tags") String tags, @Query("topic_id") Long topicId);

  /**
   * videoIds is sent as a single string, and the reply maps each Long id to its VideoTopic.
   */
  @GET("forum/videos/ids")
  Observable<JsonDataResponse<Map<Long, VideoTopic>>> getVideosByIds(@Query("video_ids") String
      videoIds);

  /**
   * The result uses the JsonDataResponse class from the prime.community.rest package, not the one
   * imported here, so its parsing follows that class.
   */
  @GET("forum/dailymotion/videos")
  Observable<com.weldetra.android.prime.community.rest.JsonDataResponse<DailyMotionVideoResponse>> getDailyMotionVideos(@Query
      ("playlist_id") String playlistId, @Query("page") int page, @Query("anchor_video_id")
      String anchorVideoId, @Query("owner_id") String ownerId);

  /**
   * The liked field is sent as an int, not a boolean.
   */
  @FormUrlEncoded
  @POST("forum/topic/{topicId}/like")
  Observable<JsonDataResponse<JsonObject>> likeTopic(@Path("topicId") long id,
      @Field("liked") int statusNumeric);

  /**
   * Uses HTTP DELETE on the topic path itself, with no request body.
   */
  @DELETE("forum/topic/{topicId}")
  Observable<JsonDataResponse<JsonObject>> deleteTopic(@Path("topicId") long id);

  @POST("forum/user/{targetUserId}/follow")
  Observable<JsonDataResponse<JsonObject>> followUser(@Path("targetUserId") long id);

  @POST("forum/user/{targetUserId}/unfollow")
  Observable<JsonDataResponse<JsonObject>> unfollowUser(@Path("targetUserId") long id);

  @FormUrlEncoded
  @POST("forum/topic/{topicId}/flag")
  Observable<JsonDataResponse<JsonObject>> flagTopic(@Path("topicId") long id,
      @Field("reason") String reason);

  /**
   * Reads contests from the v2 path.
   */
  @GET("forum/video/contests/v2")
  Observable<JsonDataResponse<ContestResult>> getContests();
}
