/*
 * Receives events from React Native JavaScript under the name "PubSubEmitter" and passes them to
 * native code. publishEvent hands the event name and its data map to handleEvent. handleEvent
 * matches the name against fixed strings and mostly posts an event object on the default EventBus.
 * One name, LAUNCH_APP, opens an app or its store page instead. Names it does not know are dropped
 * without any effect.
 */
package com.weldetra.android.freeway.modules;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.pubsub.event.AddGemToHomeEvent;
import com.weldetra.android.freeway.pubsub.event.BabyRegistryChangeEvent;
import com.weldetra.android.freeway.pubsub.event.BabyRegistryToCreateEvent;
import com.weldetra.android.freeway.pubsub.event.CommunityRedDotEvent;
import com.weldetra.android.freeway.pubsub.event.CommunityUpvoteEvent;
import com.weldetra.android.freeway.pubsub.event.ReplyCreatedEvent;
import com.weldetra.android.freeway.pubsub.event.UserProfileUpdatedEvent;
import com.weldetra.android.freeway.pubsub.event.UserVotePollEvent;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.prime.community.bean.Topic;
import com.weldetra.android.prime.utils.IntentUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NativePubSubModule extends BaseReactContextBaseJavaModule {

  public NativePubSubModule(IAppInfo appInfo, ReactApplicationContext reactContext) {
    super(appInfo, reactContext);
  }

  @Override public String getName() {
    return "PubSubEmitter";
  }

  /**
   * Uses the application context, not an activity, so the LAUNCH_APP case works even without a
   * foreground screen.
   */
  @ReactMethod public void publishEvent(String name, ReadableMap data) {
    Timber.i("NativePubSub publish event : %s , data: %s", name, data);
    RNPubEvents.handleEvent(name, data, getReactApplicationContext());
  }

  public static class RNPubEvents {
    /**
     * The match is an exact, case-sensitive string switch; a null name throws
     * NullPointerException.
     */
    public static void handleEvent(String name, ReadableMap data, Context context) {
      switch (name) {
        case "baby_registry_to_create":
          // Reads the integer "channelType" from the data; the other events carry no payload
          // except the vote poll.
          EventBus.getDefault().post(new BabyRegistryToCreateEvent(data.getInt("channelType")));
          break;
        case "BR_CHANGED_GENERAL":
          EventBus.getDefault().post(new BabyRegistryChangeEvent());
          break;
        case "event_community_user_upvote":
          EventBus.getDefault().post(new CommunityUpvoteEvent());
          break;
        case "event_show_community_red_dot":
          // This group is posted sticky, unlike the cases above, so a subscriber registering
          // later still gets the last one.
          EventBus.getDefault().postSticky(new CommunityRedDotEvent());
          break;
        // Both reply names produce the same ReplyCreatedEvent, so subscribers cannot tell them
        // apart.
        case "REPLY_CREATED":
        case "SUBREPLY_ADDED":
          EventBus.getDefault().postSticky(new ReplyCreatedEvent());
          break;
        case "event_user_profile_updated":
          EventBus.getDefault().postSticky(new UserProfileUpdatedEvent());
          break;
        case "LAUNCH_APP":
          // An installed package is launched, or its store page opened, through
          // launchOrOpenMarket; otherwise only the store page is opened.
          String packageId = data.getString("packageId");
          if (IntentUtil.isPackageInstalled(context, packageId)) {
            IntentUtil.launchOrOpenMarket(context, packageId);
          } else {
            IntentUtil.openMarket(context, packageId);
          }
          break;
        case "LX_EVENT_ADD_GEM_TO_HOME":
          EventBus.getDefault().postSticky(new AddGemToHomeEvent());
          break;
        case "event_user_vote_poll":
          try {
            // The whole map is converted to JSON, then its "topic" object is parsed with Gson into
            // a Topic. If "topic" is missing or is not an object, a JSONException is printed and
            // nothing is posted.
            JSONObject dataJson = RnMapUtil.toJsonObject(data);
            JSONObject topicJson = dataJson.getJSONObject("topic");
            Topic topic = new Gson().fromJson(topicJson.toString(), Topic.class);
            EventBus.getDefault().postSticky(new UserVotePollEvent(topic));
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        // Unknown event names are ignored.
        default:
          break;
      }
    }
  }
}
