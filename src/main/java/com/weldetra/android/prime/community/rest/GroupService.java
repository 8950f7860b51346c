package com.weldetra.android.prime.community.rest;

import com.weldetra.android.prime.healthlib.ArticleListResponse;
import com.weldetra.android.prime.healthlib.ArticleResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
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

/**
 * Retrofit interface for forum endpoints; paths are relative to the client's base URL.
 */
public interface GroupService {

  /**
   * query recommended people
   */
  @GET("forum/user/recommended_peoples")
  Observable<UsersResponse> getRecommendedPeople();

  /**
   * get group creation pre-requisite
   */
  @GET("forum/group/create_prerequisite")
  Observable<GroupCreationPrerequisite> getGroupCreationPrerequisite();

  /**
   * create a group
   */
  @Multipart
  @POST("forum/group")
  Call<GroupResponse> createGroup(
      @Part("name") RequestBody name,
      @Part("desc") RequestBody desc,
      @Part("category_id") RequestBody category,
      @Part("image\"; filename=\"group.jpg\"") RequestBody image);

  /**
   * flag a topic or a reply
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/flag")
  Observable<JsonResponse> flagTopicReply(
      @Path("topic_id") long topicId,
      @Field("reply_id") long replyId,
      @Field("reason") String reason,
      @Field("reason_comment") String reasonComment);

  /**
   * get sticker pack updates
   */
  @GET("forum/sticker/packs/updates")
  Call<PackListResponse> getStickerPackUpdates(@Query("signature") String stickerUpdateSignature);

  /**
   * Invite friends to the group
   */
  @POST("forum/group/invite")
  Observable<JsonResponse> inviteFriends(@Body InviteFriendIdsBodyForRetrofit body);


  /**
   * subscribe a group
   */
  @FormUrlEncoded
  @POST("forum/group/subscribe")
  Observable<MyGroupsResponse> subscribeGroup(
      @Field("group_id") long groupId
  );

  /**
   * get user's following users
   */
  @GET("forum/user/{id}/followings")
  Observable<UsersResponse> getFollowings(@Path("id") long userId);

  /**
   * get a user's blocking status, response's data is boolean
   */
  @GET("forum/user/{id}/block_status")
  Observable<JsonDataResponse<Boolean>> getBlockStatus(@Path("id") long userId);

  /**
   * block a user.
   *
   * @param userId the user id to block.
   * @param emptyStub an empty form field.
   */
  @FormUrlEncoded
  @POST("forum/user/{id}/block")
  Observable<JsonResponse> blockUser(@Path("id") long userId, @Field("empty_stub") String emptyStub);

  /**
   * unblock a user.
   *
   * @param userId the user id to unblock.
   * @param emptyStub an empty form field.
   */
  @FormUrlEncoded
  @POST("forum/user/{id}/unblock")
  Observable<JsonResponse> unblockUser(@Path("id") long userId, @Field("empty_stub") String emptyStub);

  /**
   * follow a user.
   *
   * @param userId the user id to follow.
   * @param emptyStub an empty form field.
   */
  @FormUrlEncoded
  @POST("forum/user/{id}/follow")
  Observable<JsonResponse> followUser(@Path("id") long userId, @Field("empty_stub") String emptyStub);

  /**
   * unfollow a user.
   *
   * @param userId the user id to unfollow.
   * @param emptyStub an empty form field.
   */
  @FormUrlEncoded
  @POST("forum/user/{id}/unfollow")
  Observable<JsonResponse> unfollowUser(@Path("id") long userId, @Field("empty_stub") String emptyStub);


  /**
   * delete a reply
   */
  @DELETE("forum/reply/{id}")
  Observable<JsonResponse> deleteReply(@Path("id") long replyId);

  /**
   * like a topic
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/like")
  Observable<JsonResponse> likeTopic(@Path("topic_id") long topicId, @Field("liked") int isLiked);

  /**
   * like a reply
   */
  @FormUrlEncoded
  @POST("forum/reply/{reply_id}/like")
  Observable<JsonResponse> likeReply(
      @Field("topic_id") long topicId,
      @Path("reply_id") long replyId,
      @Field("liked") int isLiked);

  /**
   * dislike a reply
   */
  @FormUrlEncoded
  @POST("forum/reply/{reply_id}/dislike")
  Observable<JsonResponse> dislikeReply(
      @Field("topic_id") long topicId,
      @Path("reply_id") long replyId,
      @Field("disliked") int isDisliked);

  /**
   * bookmark a topic
   */
  @FormUrlEncoded
  @POST("forum/topic/{topic_id}/bookmark")
  Observable<JsonResponse> bookmarkTopic(@Path("topic_id") long topicId, @Field("bookmarked") int isBookmarked);

  /**
   * get user's invite friends
   */
  @GET("forum/user/invite/friends")
  Observable<UsersResponse> getInviteFriends();

  /**
   * Get the article list.
   */
  @GET("forum/article/list")
  Observable<ArticleListResponse> getArticleList();

  /**
   * Get an article object.
   */
  @GET("forum/article/{reference_id}")
  Observable<ArticleResponse> getArticle(@Path("reference_id") long referenceId);
}
