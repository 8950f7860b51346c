/*
 * Wraps a GroupService and forwards each call to it unchanged, except createGroup, which also
 * empties the shared groups cache. The cache is a static LRU of up to 10 entries, each pairing an
 * Observable of GroupsResponse with a Long, and one instance serves every proxy. This class never
 * adds or reads entries; it only evicts them through clearCache. Calls made straight on the public
 * service field reach the delegate without passing through this clearing.
 */
package com.weldetra.android.prime.community.rest;

import androidx.collection.LruCache;
import androidx.core.util.Pair;

import com.weldetra.android.prime.healthlib.ArticleListResponse;
import com.weldetra.android.prime.healthlib.ArticleResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A delegating implementation of {@link com.weldetra.android.prime.community.rest.GroupService}
 * that clears the groups cache when a group is created.
 */
public class GroupServiceProxy implements GroupService {
  /**
   * Public and final, so calls made on it directly skip the cache clearing that createGroup adds.
   */
  public final GroupService service;

  /**
   * Static, so one cache and one eviction cover every proxy; beyond 10 keys the least recently
   * used entry is dropped.
   */
  public final static LruCache<Long, Pair<Observable<GroupsResponse>, Long>> groupsCache =
      new LruCache<>(10);

  /**
   * constructor
   */
  public GroupServiceProxy(GroupService service) {
    // The delegate is stored without a check; a null service fails on the first forwarded call.
    this.service = service;
  }

  /**
   * clear cache
   */
  public static void clearCache() {
    // Drops every entry at once, so the next lookup for any key misses.
    groupsCache.evictAll();
  }

  @Override
  public Observable<JsonDataResponse<Boolean>> getBlockStatus(@Path("id") long userId) {
    // Plain pass-through, like each override here except createGroup, with no caching or change to
    // the result.
    return service.getBlockStatus(userId);
  }

  @Override
  public Observable<ArticleResponse> getArticle(@Path("reference_id") long referenceId) {
    return service.getArticle(referenceId);
  }

  @Override
  public Observable<JsonResponse> bookmarkTopic(@Path("topic_id") long topicId, @Field("bookmarked") int isBookmarked) {
    return service.bookmarkTopic(topicId, isBookmarked);
  }

  @Override
  public Observable<MyGroupsResponse> subscribeGroup(@Field("group_id") long groupId) {
    return service.subscribeGroup(groupId);
  }

  @Override
  public Observable<JsonResponse> likeTopic(@Path("topic_id") long topicId, @Field("liked") int isLiked) {
    return service.likeTopic(topicId, isLiked);
  }

  @Override
  public Observable<UsersResponse> getRecommendedPeople() {
    return service.getRecommendedPeople();
  }

  @Override
  public Observable<JsonResponse> deleteReply(@Path("id") long replyId) {
    return service.deleteReply(replyId);
  }

  @Override
  public Observable<JsonResponse> inviteFriends(@Body InviteFriendIdsBodyForRetrofit body) {
    return service.inviteFriends(body);
  }

  @Override
  public Observable<JsonResponse> blockUser(@Path("id") long userId, @Field("empty_stub") String emptyStub) {
    return service.blockUser(userId, emptyStub);
  }

  @Override
  public Call<GroupResponse> createGroup(@Part("name") RequestBody name, @Part("desc") RequestBody desc, @Part("category_id") RequestBody category, @Part("image") RequestBody image) {
    // The cache is cleared as soon as the Call is built, before the request is executed or
    // enqueued and whether or not it later succeeds.
    Call<GroupResponse> response = service.createGroup(name, desc, category, image);
    //clear the cache when new group created
    clearCache();
    return response;
  }

  @Override
  public Observable<JsonResponse> flagTopicReply(@Path("topic_id") long topicId, @Field("reply_id") long replyId, @Field("reason") String reason, @Field("reason_comment") String reasonComment) {
    return service.flagTopicReply(topicId, replyId, reason, reasonComment);
  }

  @Override
  public Call<PackListResponse> getStickerPackUpdates(@Query("signature") String stickerUpdateSignature) {
    return service.getStickerPackUpdates(stickerUpdateSignature);
  }

  @Override
  public Observable<JsonResponse> unfollowUser(@Path("id") long userId, @Field("empty_stub") String emptyStub) {
    return service.unfollowUser(userId, emptyStub);
  }

  @Override
  public Observable<JsonResponse> unblockUser(@Path("id") long userId, @Field("empty_stub") String emptyStub) {
    return service.unblockUser(userId, emptyStub);
  }

  @Override
  public Observable<GroupCreationPrerequisite> getGroupCreationPrerequisite() {
    return service.getGroupCreationPrerequisite();
  }

  @Override
  public Observable<JsonResponse> likeReply(@Field("topic_id") long topicId, @Path("reply_id") long replyId, @Field("liked") int isLiked) {
    return service.likeReply(topicId, replyId, isLiked);
  }

  @Override
  public Observable<JsonResponse> followUser(@Path("id") long userId, @Field("empty_stub") String emptyStub) {
    return service.followUser(userId, emptyStub);
  }

  @Override
  public Observable<ArticleListResponse> getArticleList() {
    return service.getArticleList();
  }

  @Override
  public Observable<JsonResponse> dislikeReply(@Field("topic_id") long topicId, @Path("reply_id") long replyId, @Field("disliked") int isDisliked) {
    return service.dislikeReply(topicId, replyId, isDisliked);
  }

  @Override
  public Observable<UsersResponse> getFollowings(@Path("id") long userId) {
    return service.getFollowings(userId);
  }

  @Override
  public Observable<UsersResponse> getInviteFriends() {
    return service.getInviteFriends();
  }
}
