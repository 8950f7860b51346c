/*
 * Turns a deep-link URI into a screen launch. dispatch stores the calling activity, its original
 * intent and the directLaunch flag in fields. It then classifies the URI with
 * BaseLinkMatcher.matchCode and calls one open* handler. Most handlers build a target Intent and
 * pass it to launchIntent, which starts it and finishes the activity. Handlers read the fields, so
 * they only work after dispatch has set them.
 */
package com.weldetra.android.prime.link;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.facebook.react.bridge.Arguments;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.freeway.premium.DebugPremiumStatus;
import com.weldetra.android.freeway.rn.RNShellActivity;
import com.weldetra.android.freeway.util.NativeNavigatorUtil;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * A hub for re-directing requested Urls.
 */
public class CommunityLinkDispatcher {
  /**
   * These fields are public and are overwritten on every dispatch call.
   */
  public Intent intent;
  public BaseActivity activity;
  public boolean directLaunch;

  public void dispatch(BaseActivity activity, Intent intent, Uri uri, CommunityInvalidUriHandler
      invalid, boolean directLaunch) {
    this.activity = activity;
    this.intent = intent;
    this.directLaunch = directLaunch;

    int uriMatchResult = BaseLinkMatcher.matchCode(uri);

    switch (uriMatchResult) {
      case BaseLinkMatcher.MATCH_BOOKMARK:
        openBookmark(uri);
        break;
      case BaseLinkMatcher.MATCH_COMMUNITY:
      case BaseLinkMatcher.MATCH_CATEGORY:
        openCommunity(uri);
        break;
      case BaseLinkMatcher.MATCH_TOPIC:
        openTopic(uri);
        break;
      case BaseLinkMatcher.MATCH_CONVERSATION_CREATE:
      case BaseLinkMatcher.MATCH_CONVERSATION_VIEW:
        viewConversation(uri);
        break;

      case BaseLinkMatcher.MATCH_NATIVE_ASK_QUESTION:
      case BaseLinkMatcher.MATCH_NATIVE_ADD_ANSWER:
      case BaseLinkMatcher.MATCH_NATIVE_TAGS:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_TAG:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_PRODUCT:
      case BaseLinkMatcher.MATCH_NATIVE_WEEKLY_REPORT:
      case BaseLinkMatcher.MATCH_NATIVE_DAILY_ESSENTIAL:
        openNativeUrl(uri);
        break;
      case BaseLinkMatcher.MATCH_REACT_NATIVE:
        openGotoParam(uri);
        break;
      // registry links open in the React Native shell
      case BaseLinkMatcher.REGISTRY_PARTNER_REFER_USER:
        openReactNative(uri);
        break;
      case BaseLinkMatcher.MATCH_VIDEO_TOPIC:
        openVideoTopic(uri);
        break;
      case BaseLinkMatcher.MATCH_VIDEO_TAG:
        openCommunityVideoTag(uri);
        break;
      case BaseLinkMatcher.DAILYMOTION_VIDEO_LIST:
        openDailyMotionVideos(uri);
        break;
      case BaseLinkMatcher.DEBUG_PREMIUM_STATUS:
        openDebugPremium();
        break;
      // Codes without their own case reach here, including MATCH_GROUP, START_NOW, the offer
      // codes, the /gfp/ promo and NO_MATCH. NativeNavigatorUtil then routes them by the full URI
      // string.
      default:
        openNativeUrl(uri);
        break;
    }
  }

  /**
   * With directLaunch set, only mainTask starts. Otherwise the task stack is built as the original
   * intent's parent chain, then that intent, with mainTask on top, so Back returns to the original
   * screen. The activity is finished in both cases.
   */
  public final void launchIntent(Intent mainTask) {
    if (directLaunch) {
      activity.startActivity(mainTask);
    } else {
      TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).addNextIntent(mainTask).startActivities();
    }
    activity.finish();
  }

  public final void openBookmark(Uri uri) {
    // just open community
    openCommunity(uri);
  }

  public final void openCommunity(Uri uri) {
    // The URI and directLaunch are ignored here: the original intent is relaunched as a new task
    // stack. Category and bookmark links therefore land on the same screen.
    TaskStackBuilder.create(activity).addNextIntent(intent).startActivities();
    activity.finish();
  }

  public final void openTopic(Uri uri) {
    // Only the exact value "1" selects the video screen. ?video=true or a missing parameter goes
    // to openNativeUrl.
    if (Objects.equals(uri.getQueryParameter("video"), "1")) {
      openVideoTopic(uri);
    } else {
      openNativeUrl(uri);
    }
  }

  public final void viewConversation(Uri uri) {
    Timber.d("#ForumLinkDp viewConversation uri:%s", uri);
    launchIntent(new Intent(activity, ConversationActivity.class));
  }

  public final void openDailyMotionVideos(Uri uri) {
    // Objects.toString turns a missing query into "", so the contains checks work on any URI. A
    // parameter whose name is absent becomes "" instead of null.
    String query = Objects.toString(uri.getQuery(), "");

    String anchorVideoId = query.contains("anchor_video_id") ?
        uri.getQueryParameter("anchor_video_id") : "";
    String playlistId = query.contains("playlist_id") ?
        uri.getQueryParameter("playlist_id") : "";
    String ownerId = query.contains("owner_id") ?
        uri.getQueryParameter("owner_id") : "";
    String pageSource = query.contains("page_source") ?
        uri.getQueryParameter("page_source") : "";
    boolean showComments = query.contains("show_comments") ?
        uri.getBooleanQueryParameter("show_comments", false) : false;
    // Only a non-empty, all-digit value is parsed. "123" gives 123, while "12a" or a missing
    // reply_id gives -1.
    String replyIdStr = uri.getQueryParameter("reply_id");
    long replyId = !TextUtils.isEmpty(replyIdStr) && TextUtils.isDigitsOnly(replyIdStr) ?
        Long.parseLong(replyIdStr) : -1;

    launchIntent(DailyMotionVideoListActivity.Companion.createIntentWithReply(activity, anchorVideoId, playlistId, ownerId, pageSource, showComments, replyId));
  }

  public final void openDebugPremium() {
    // This repeats launchIntent's two launch modes inline and then finishes the activity.
    Intent mainTask = new Intent(activity, DebugPremiumStatus.class);
    if (directLaunch) {
      activity.startActivity(mainTask);
    } else {
      TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).addNextIntent(mainTask).startActivities();
    }
    activity.finish();
  }

  public final void openGotoParam(Uri uri) {
    String gotoURL = uri.getQueryParameter("goto");
    // When goto is missing or empty, nothing is launched and the activity is not finished.
    if (gotoURL != null && gotoURL.length() > 0) {
      Intent mainTask = NativeNavigatorUtil.createRouteIntent(activity, gotoURL);
      launchIntent(mainTask);
    }
  }

  public final void openNativeUrl(Uri uri) {
    Intent mainTask = NativeNavigatorUtil.createRouteIntent(activity, uri.toString());
    launchIntent(mainTask);
  }

  public final void openReactNative(Uri uri) {
    // The RN shell receives the whole URI and two empty maps. The activity is finished without
    // building a task stack, whatever directLaunch says.
    RNShellActivity.launch(activity, uri.toString(), Arguments.createMap(), Arguments.createMap());
    activity.finish();
  }

  public final void openCommunityVideoTag(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    // The tag is the last path segment: community/video/tag/cats gives "cats".
    String videoTag = pathSegments.get(pathSegments.size() - 1);
    Intent intent = VideoListActivity2.Companion.createTagIntent(activity, videoTag);
    launchIntent(intent);
  }

  public final void openVideoTopic(Uri uri) {
    List<String> pathSegments = uri.getPathSegments();
    // Under the MATCH_VIDEO_TOPIC pattern the last segment is the '#' segment, so it is all digits
    // and parses as a long below.
    String topicIdStr = pathSegments.get(pathSegments.size() - 1);
    String videoTag = uri.getQueryParameter("tag");
    String pageSource = uri.getQueryParameter("page_source");
    boolean showComments = Objects.equals(uri.getQueryParameter("show_comments"), "1");
    String replyIdStr = uri.getQueryParameter("reply_id");
    long replyId;
    // A valid reply_id also turns comments on. reply_id=77 gives replyId 77 and showComments true,
    // even when show_comments is absent.
    if (!TextUtils.isEmpty(replyIdStr) && TextUtils.isDigitsOnly(replyIdStr)) {
      replyId = Long.parseLong(replyIdStr);
      showComments = true;
    } else {
      replyId = -1;
    }

    Intent intent = VideoListActivity2.Companion.createTopicIntent(activity, Long.parseLong(topicIdStr), videoTag,
        pageSource, showComments, replyId);
    launchIntent(intent);
  }

  public interface CommunityInvalidUriHandler {
    void invalidUriHandler(boolean b, String s);
  }

  public interface PushLinkDispatcherFactory {
  }
}
