/*
 * Exposes three React Native bridge methods that launch native screens: one picks a video, one
 * picks tags, and one picks a video together with tags. Each method reports the outcome through
 * the two JavaScript callbacks. Each method first registers a listener through a static method on
 * the target activity class and only then starts that activity. The results are turned into bridge
 * values: chosen channels become {tag: name} maps, and local file paths become file URI strings.
 * When there is no current activity, neither callback is invoked.
 */
package com.weldetra.android.prime.community.rn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.modules.BaseReactContextBaseJavaModule;
import com.weldetra.android.video.rest.Channel;
import com.weldetra.android.video.videoeditor.PickVideoActivity;
import com.weldetra.android.video.videoeditor.pickchannel.PickChannelActivity;
import com.weldetra.android.video.videopost.PickChannelForPostActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPickerModule extends BaseReactContextBaseJavaModule {

  public VideoPickerModule(IAppInfo appInfo, ReactApplicationContext reactContext) {
    super(appInfo, reactContext);
  }

  /**
   * No constants are exported; each call returns a new empty map.
   */
  @Override public Map<String, Object> getConstants() {
    return new HashMap<>();
  }

  /**
   * Success receives two strings: the url reported by the picker and the chosen path as a file
   * URI. A cancel invokes the error callback with no arguments. The options map is not read.
   */
  @ReactMethod public void openSelectDialog(ReadableMap options, final Callback successCallback,
      final Callback errorCallback) {
    Activity activity = getCurrentActivityWrapper();
    // With no foreground activity, this returns without invoking either callback, so the
    // JavaScript side never hears back.
    if (activity == null) return;
    WeakReference<Activity> mActivityRef = new WeakReference<>(activity);
    Activity currentActivity = mActivityRef.get();
    if (currentActivity == null) return;

    PickVideoActivity.setVideoChooseListener(new PickVideoActivity.VideoChooseListener() {
      @Override public void onVideoChosen(String url, String path, long duration) {
        successCallback.invoke(url, Uri.fromFile(new File(path)).toString());
      }

      @Override public void onCancelled() {
        errorCallback.invoke();
      }
    });
    Intent intent = new Intent(currentActivity, PickVideoActivity.class);
    currentActivity.startActivity(intent);
  }

  /**
   * Opens the channel picker preselected from options.selectedTags, an array of {tag: string}
   * maps. It answers with {tags: [{tag: name}, ...]}, built from the chosen channels.
   */
  @ReactMethod public void selectTags(ReadableMap options, final Callback successCallback,
      final Callback errorCallback) {
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    WeakReference<Activity> mActivityRef = new WeakReference<>(activity);
    Activity currentActivity = mActivityRef.get();
    if (currentActivity == null) return;
    PickChannelActivity.registerTagChooseListener(new PickChannelActivity.TagChooseListener() {
      @Override public void onChannelsChosen(List<Channel> channels) {
        WritableArray array = Arguments.createArray();
        for (Channel channel : channels) {
          WritableMap map = Arguments.createMap();
          map.putString("tag", channel.getName());
          array.pushMap(map);
        }
        WritableMap map = Arguments.createMap();
        map.putArray("tags", array);
        successCallback.invoke(map);
      }

      @Override public void onCancel() {
        errorCallback.invoke();
      }
    });
    // Null entries and entries whose tag is null are skipped, so [{tag: "a"}, null, {tag: "b"}]
    // preselects two channels named a and b.
    ReadableArray selectedTags = options.getArray("selectedTags");
    ArrayList<Channel> tags = new ArrayList<>();
    if (selectedTags != null) {
      for (int i =0; i < selectedTags.size(); i++) {
        ReadableMap map = selectedTags.getMap(i);
        if (map != null) {
          Channel channel = new Channel();
          String tag  = map.getString("tag");
          if (tag != null) {
            channel.setName(tag);
            tags.add(channel);
          }
        }
      }
    }
    Intent intent = PickChannelActivity.Companion.createIntent(currentActivity, tags);
    currentActivity.startActivity(intent);
  }

  /**
   * Success gets a single map {videoUrl, coverImageUrl, tags}. Here tags has the same {tag: name}
   * shape as in selectTags, and the cover path is turned into a file URI.
   */
  @ReactMethod public void selectVideoAndTags(final ReadableMap options,
      final Callback successCallback, final Callback errorCallback) {
    Activity activity = getCurrentActivityWrapper();
    if (activity == null) return;
    WeakReference<Activity> mActivityRef = new WeakReference<>(activity);
    Activity currentActivity = mActivityRef.get();
    if (currentActivity == null) return;
    PickChannelForPostActivity.setVideoChooseListener(new PickChannelForPostActivity.VideoChooseListener() {
      @Override public void onVideoChosen(String url, String coverImagePath, long duration,
          List<Channel> channels) {
        WritableArray array = Arguments.createArray();
        for (Channel channel : channels) {
          WritableMap map = Arguments.createMap();
          map.putString("tag", channel.getName());
          array.pushMap(map);
        }
        WritableMap map = Arguments.createMap();
        map.putString("videoUrl", url);
        map.putString("coverImageUrl", Uri.fromFile(new File(coverImagePath)).toString());
        map.putArray("tags", array);
        successCallback.invoke(map);
      }

      @Override public void onCancelled() {
        errorCallback.invoke();
      }
    });
    Intent intent =
        PickChannelForPostActivity.Companion.createIntent(currentActivity, "", "community_home");
    currentActivity.startActivity(intent);
  }

  /**
   * JavaScript looks the module up by this exact name, so renaming it breaks existing callers.
   */
  @Override public String getName() {
    return "GLRNVideoPicker";
  }

  /**
   * Keeps the app info so that a module can be built for whichever React context is passed to
   * create.
   */
  public static class Factory {

    public final IAppInfo appInfo;

    public Factory(IAppInfo appInfo) {
      this.appInfo = appInfo;
    }

    public VideoPickerModule create(ReactApplicationContext context) {
      return new VideoPickerModule(appInfo, context);
    }
  }
}
