/*
 * Declares the forum's HTTP endpoints for Retrofit, which builds the implementation. Each method's
 * annotation gives its verb and path; path segments come from @Path, query strings from @Query,
 * form fields from @Field and multipart bodies from a part map. Observable methods send the
 * request when subscribed, and Call methods send it when executed or enqueued. List methods take
 * an offset and return one page starting there.
 */
package com.weldetra.android.prime.community.rest;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface for the native forum screens: topics, replies, groups and the lists they
 * page through. Paths are relative to the client's base URL; the calls it shares with
 * {@link GroupService} come from there.
 */
public interface CommunityService extends GroupService {

  @GET("forum/topic/{topic_id}")
  Observable<TopicResponse> getTopic(@Path("topic_id") long topicId);

  /**
   * A page of replies from offset; sort 0 is by upvotes, any other value newest first.
   */
  @GET("forum/topic/{topic_id}/replies")
  Call<RepliesResponse> getReplies(@Path("topic_id") long topicId, @Query("offset") long offset,
      @Query("sort") int sortType);

  /**
   * The reply a link or notification points at, with whether it is the topic's only one.
   */
  @GET("forum/reply/{reply_id}/linking")
  Call<LinkingReplyResponse> getLinkingReply(@Path("reply_id") long replyId,
      @Query("replier_id") long replierId, @Query("source") int source,
      @Query("topic_id") long topicId);

  /**
   * The dislike state is sent as an int form field, not as a boolean.
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/dislike")
  Observable<JsonResponse> dislikeTopic(@Path("topic_id") long topicId,
      @Field("disliked") int isDisliked);

  /**
   * Sent as an HTTP DELETE with no body; the topic id in the path is the only input.
   */
  @DELETE("forum/topic/{topic_id}")
  Observable<JsonResponse> deleteTopic(@Path("topic_id") long topicId);

  /**
   * Reason and comment are form-encoded fields, and Retrofit leaves out any field whose value is
   * null.
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/report")
  Observable<JsonResponse> reportTopic(@Path("topic_id") long topicId,
      @Field("reason") String reason, @Field("reason_comment") String reasonComment);

  /**
   * The option id goes in the form body, while the topic id stays in the path.
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/vote")
  Call<JsonResponse> vote(@Path("topic_id") long topicId, @Field("option_id") long optionId);

  /**
   * Each map key becomes a part name and its RequestBody the part's content, so the caller decides
   * which parts a topic carries.
   */
  @Multipart
  @POST("forum/group/{group_id}/topic")
  Call<JsonResponse> createTopic(@Path("group_id") long groupId,
      @PartMap Map<String, RequestBody> parts);

  /**
   * Uses the same multipart form as createTopic, but posts to an existing topic's path.
   */
  @Multipart
  @POST("forum/topic/{topic_id}")
  Call<JsonResponse> updateTopic(@Path("topic_id") long topicId,
      @PartMap Map<String, RequestBody> parts);

  /**
   * Replies use the same part-map form, posted under the topic.
   */
  @Multipart
  @POST("forum/topic/{topic_id}/reply")
  Call<JsonResponse> addReply(@Path("topic_id") long topicId,
      @PartMap Map<String, RequestBody> parts);

  /**
   * Unlike reportTopic, the topic id goes as a form field and only the reply id is in the path.
   */
  @FormUrlEncoded
  @POST("forum/reply/{reply_id}/report")
  Observable<JsonResponse> reportReply(@Field("topic_id") long topicId,
      @Path("reply_id") long replyId, @Field("reason") String reason,
      @Field("reason_comment") String reasonComment);

  /**
   * The groups the user joined, the recommended ones and the categories.
   */
  @GET("forum/group/my")
  Observable<MyGroupsResponse> getMyGroups();

  @GET("forum/group/{group_id}")
  Observable<GroupResponse> getGroup(@Path("group_id") long groupId);

  /**
   * Joining and leaving answer with the user's updated group lists, the same response type as
   * getMyGroups.
   */
  @FormUrlEncoded
  @POST("forum/group/subscribe")
  Observable<MyGroupsResponse> joinGroup(@Field("group_id") long groupId);

  @FormUrlEncoded
  @POST("forum/group/unsubscribe")
  Observable<MyGroupsResponse> leaveGroup(@Field("group_id") long groupId);

  @GET("forum/discover")
  Observable<DiscoverCategories> getDiscoverCategories();

  @GET("forum/topic/welcome")
  Observable<WelcomeTopicIdResponse> getWelcomeTopicId();

  /**
   * Each group and feed list call returns one page that starts at the given offset.
   */
  @GET("forum/group/{group_id}/topics")
  Observable<TopicsResponse> getGroupTopics(@Path("group_id") long groupId,
      @Query("offset") long offset);

  @GET("forum/topics/new")
  Observable<TopicsResponse> getNewTopics(@Query("offset") long offset);

  @GET("forum/topics/popular")
  Observable<TopicsResponse> getPopularTopics(@Query("offset") long offset);

  @GET("forum/topics/bookmarked")
  Observable<TopicsResponse> getBookmarkedTopics(@Query("offset") long offset);

  @GET("forum/user/{id}/topics")
  Observable<TopicsResponse> getCreatedTopics(@Path("id") long userId,
      @Query("offset") long offset);

  @GET("forum/category/{category_id}/groups")
  Observable<GroupsResponse> getCategoryGroups(@Path("category_id") long categoryId,
      @Query("offset") long offset);

  @GET("forum/category/{category_id}/recommended_groups")
  Observable<GroupsResponse> getRecommendedGroups(@Path("category_id") long categoryId,
      @Query("offset") long offset);

  /**
   * Unlike the other group lists, this one also takes a sort value.
   */
  @GET("forum/group/{group_id}/explore")
  Observable<GroupsResponse> getExploredGroups(@Path("group_id") long groupId,
      @Query("offset") long offset, @Query("sort") int sortType);

  /**
   * The search text goes in q, and Retrofit URL-encodes it.
   */
  @GET("forum/search/groups")
  Observable<GroupsResponse> searchGroups(@Query("q") String query, @Query("offset") long offset);

  @GET("forum/search/replies")
  Observable<RepliesResponse> searchComments(@Query("q") String query,
      @Query("offset") long offset);

  /**
   * Followers and blocked users come as one list with no offset, so these calls don't page.
   */
  @GET("forum/user/{id}/followers")
  Observable<UsersResponse> getFollowers(@Path("id") long userId);

  @GET("forum/user/blocked")
  Observable<UsersResponse> getBlockedUsers();
}
