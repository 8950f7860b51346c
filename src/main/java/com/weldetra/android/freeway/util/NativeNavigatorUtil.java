/*
 * Builds route strings and React Native prop maps for screens hosted by RNShellActivity or
 * RNPremiumActivity, then either launches them or returns an Intent for the caller to start. Each
 * open method assembles a WritableMap of props, takes a path from the path getters or the two
 * static path fields, and usually passes a fresh empty map as the fourth argument. The
 * create-Intent variants build the same request but hand back the Intent instead of starting it.
 * Paths are plain string concatenations with no encoding of their arguments.
 */
package com.weldetra.android.freeway.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.premium.RNPremiumActivity;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.video.rest.Channel;

import java.io.File;
import java.util.List;

public class NativeNavigatorUtil {

  public static void openCommentReply(
    Context context,
    long commentId,
    String replyContent,
    long topicId
  ) {
    // topicId is sent as a string, not a number, so topicId 42 reaches the screen as "42";
    // popKeyboard is always true for this entry point.
    WritableMap props = Arguments.createMap();
    props.putString("replyContent", replyContent);
    props.putString("topicId", String.valueOf(topicId));
    props.putBoolean("popKeyboard", true);
    // The comment id goes into the path, so commentId 7 gives "/community/comment/7", while the
    // topic id travels only in props.
    RNShellActivity.launch(context, getCommentPath(commentId), props, Arguments.createMap());
  }

  public static void openVideoTopicCreate(
    Context context,
    List<Channel> channelList,
    String videoPath,
    String imagePath,
    String pageSource
  ) {
    WritableMap props = Arguments.createMap();

    WritableArray tagList = Arguments.createArray();

    // Each channel becomes a {tag: name} entry in the tags array, in list order; a null
    // channelList throws a NullPointerException here.
    for(Channel channel: channelList){
      WritableMap tagMap = Arguments.createMap();
      tagMap.putString("tag",channel.getName());
      tagList.pushMap(tagMap);
    }
    props.putArray("tags", tagList);
    props.putString("videoPath", videoPath);

    WritableMap map = Arguments.createMap();
    map.putString("uri", Uri.fromFile(new File(imagePath)).toString());

    props.putMap("image",map);
    props.putString("pageSource", pageSource);

    // videoPath was put in props unchanged, unlike imagePath, which was turned into a URI.
    RNShellActivity.launch(context, topicCreatePhotoPath, props, Arguments.createMap());
  }

  public static void openGroup(Context context, long groupId) {
    RNShellActivity.launch(context, getGroupPath(groupId), Arguments.createMap(), Arguments.createMap());
  }

  public static void openUser(Context context, long userId) {
    RNShellActivity.launch(context, getUserPath(userId), Arguments.createMap(), Arguments.createMap());
  }

  public static void openTopicCommentsOnly(Context context, long topicId) {
    WritableMap props = Arguments.createMap();
    props.putBoolean("commentsOnly", true);
    // Uses the same path as a plain topic route; only the commentsOnly flag set to true
    // distinguishes this entry.
    RNShellActivity.launch(context, getTopicPath(topicId), props, Arguments.createMap());
  }

  public static void openEditProfile(Context context) {
    RNShellActivity.launch(context, getEditProfilePath(), Arguments.createMap(), Arguments.createMap());
  }

  public static void openTopicCreate(Context context, ReadableMap props) {
    // The caller's props are forwarded as they are to the create route, with nothing added.
    RNShellActivity.launch(context, topicCreatePath, props, Arguments.createMap());
  }

  public static void openReplyCreate(Context context, ReadableMap props) {
    RNShellActivity.launch(context, getReplyCreatePath(), props, Arguments.createMap());
  }

  public static void openBookmarks(Context context) {
    RNShellActivity.launch(context, getBookmarksPath(), Arguments.createMap(), Arguments.createMap());
  }

  public static void openPremiumHome(Context context, String hashtag, String pageSource) {
    WritableMap props = Arguments.createMap();
    props.putString("hashtag", hashtag);
    // Premium screens receive the snake_case key page_source, whereas openVideoTopicCreate sends
    // camelCase pageSource.
    props.putString("page_source", pageSource);
    // Starts RNPremiumActivity rather than RNShellActivity, with the same four-argument shape.
    RNPremiumActivity.start(context, getPremiumHomePath(), props, Arguments.createMap());
  }

  public static void openPremiumMyHashtag(Context context, String hashtag, String pageSource) {
    WritableMap props = Arguments.createMap();
    props.putString("hashtag", hashtag);
    props.putString("page_source", pageSource);
    RNPremiumActivity.start(context, getPremiumMyPath(), props, Arguments.createMap());
  }

  public static Intent createGemStoreIntent(Context context) {
    // Returns the Intent without starting it, so the caller decides when and how to start it.
    return RNShellActivity.createIntent(context, getGemStorePath(), Arguments.createMap(), Arguments.createMap());
  }

  public static Intent createGemPreviewIntent(Context context, String gemId) {
    return RNShellActivity.createIntent(context, getGemPreviewPath(gemId), Arguments.createMap(), Arguments.createMap());
  }

  public static Intent createPremiumHashtagIntent(
    Context context,
    String hashtag,
    String pageSource
  ) {
    WritableMap props = Arguments.createMap();
    props.putString("hashtag", hashtag);
    props.putString("page_source", pageSource);
    // This call passes only the props, with no second empty map, unlike RNPremiumActivity.start in
    // openPremiumHome.
    return RNPremiumActivity.createIntent(context, getPremiumHomePath(), props);
  }

  public static Intent createRouteIntent(
    Context context,
    String route
  ) {
    // route is used as given, with no prefix or check, so it must already be a full path such as
    // "/premium/my".
    return RNShellActivity.createIntent(context, route, Arguments.createMap(), Arguments.createMap());
  }

  public static Intent createEditProfileIntent(Context context) {
    return RNShellActivity.createIntent(context, getEditProfilePath(), Arguments.createMap(), Arguments.createMap());
  }

  /**
   * Routes without parameters appear both as these two fields and as getters below; the launch
   * methods above use both forms.
   */
  public static String topicCreatePhotoPath = "/community/topic/create_photo";

  public static String topicCreatePath = "/community/topic/create";

  public static String getCommentPath(long commentId) {
    // Plain concatenation: commentId 7 yields "/community/comment/7", and a negative id keeps its
    // minus sign.
    return "/community/comment/" + commentId;
  }

  public static String getGroupPath(long groupId) {
    return "/community/group/" + groupId;
  }

  public static String getUserPath(long userId) {
    return "/community/user/" + userId;
  }

  public static String getTopicPath(long topicId) {
    return "/community/topic/" + topicId;
  }

  public static String getEditProfilePath() {
    return "/community/edit_profile";
  }

  public static String getReplyCreatePath() {
    return "/community/reply/create";
  }

  public static String getBookmarksPath() {
    return "/community/bookmarks";
  }

  public static String getPremiumHomePath() {
    return "/premium/home";
  }

  public static String getPremiumMyPath() {
    return "/premium/my";
  }

  public static String getGemStorePath() {
    return "/eve/gem_store";
  }

  public static String getGemPreviewPath(String gemId) {
    // gemId is inserted without encoding: "abc" gives "/eve/gem/abc/preview", and a null id gives
    // "/eve/gem/null/preview".
    return "/eve/gem/" + gemId + "/preview";
  }
}
