/*
 * Exposes app, device and user data to React Native JavaScript as the native module "AppInfo", and
 * carries out platform actions that JS asks for. Fixed values go out once through getConstants,
 * and per-call data comes back through promises. Slower work, the unread count and the image size,
 * runs on AsyncTask's thread pool inside the two nested task classes, each of which settles the
 * promise it holds. Window, review, notification and calendar actions are posted to the UI thread
 * and do nothing when no activity is current. Bundle calls pass through to the injected
 * BundleManager, and most other data comes from IAppInfo.
 */
package com.weldetra.android.freeway.modules;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.weldetra.android.freeway.bundle.BundleInfo;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.di.IAppInfo;
import com.weldetra.android.freeway.util.RnMapUtil;
import com.weldetra.android.prime.ui.widget.RatingFlow;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

public class AppInfoModule extends BaseReactContextBaseJavaModule {

  public AppInfoModule(final IAppInfo iAppInfo, ReactApplicationContext reactContext,
      BundleManager bundleManager) {
    super(iAppInfo, reactContext);
    this.iAppInfo = iAppInfo;
    this.bundleManager = bundleManager;
  }

  /**
   * Kept here as well as in the base class, because the base class holds its own copy privately
   * and this module reads user, device and event data from it in almost every method.
   */
  private final IAppInfo iAppInfo;
  private BundleManager bundleManager;

  private static final String CONSTANT_KEY_APP_VERSION = "appVersion";
  private static final String CONSTANT_KEY_DEVICE_ID = "deviceId";
  private static final String CONSTANT_KEY_LOCALE = "locale";
  private static final String CONSTANT_KEY_TIMEZONE = "timeZone";
  private static final String CONSTANT_KEY_LANGUAGE = "language";
  private static final String CONSTANT_KEY_BUNDLE_ID = "bundleId";
  private static final String CONSTANT_KEY_DEVICE_MODEL = "deviceModel";
  private static final String CONSTANT_KEY_BUILD_NUMBER = "buildNumber";
  private static final String CONSTANT_KEY_PACKAGE_NAME = "packageName";
  private static final String CONSTANT_KEY_APPSFLYER_ID = "appsFlyerUid";

  /**
   * Scheme names that route an image URI through the ContentResolver; a URI starting with any
   * other text, such as http, is opened as a URL connection instead.
   */
  private static final List<String> LOCAL_URI_PREFIXES =
      Arrays.asList(
          ContentResolver.SCHEME_FILE,
          ContentResolver.SCHEME_CONTENT,
          ContentResolver.SCHEME_ANDROID_RESOURCE);

  @NonNull
  @Override
  public String getName() {
    return "AppInfo";
  }

  /**
   * The map is built each time the bridge asks for constants, and JS then sees it as fixed values.
   * Locale gives the full tag, for example "en_US", and language gives only "en".
   */
  @Override
  public Map<String, Object> getConstants() {
    final Map<String, Object> constants = new HashMap<>();
    constants.put(CONSTANT_KEY_APP_VERSION, iAppInfo.getAppVersion());
    constants.put(CONSTANT_KEY_DEVICE_ID, iAppInfo.getDeviceId());
    constants.put(CONSTANT_KEY_LOCALE, Locale.getDefault().toString());
    constants.put(CONSTANT_KEY_TIMEZONE, TimeZone.getDefault().getID());
    constants.put(CONSTANT_KEY_LANGUAGE, Locale.getDefault().getLanguage());
    constants.put(CONSTANT_KEY_BUNDLE_ID, iAppInfo.getBundleId());
    constants.put(CONSTANT_KEY_DEVICE_MODEL, iAppInfo.getDeviceModel());
    constants.put(CONSTANT_KEY_BUILD_NUMBER, iAppInfo.getBuildNumber());
    constants.put(CONSTANT_KEY_PACKAGE_NAME, iAppInfo.getPackageName());
    constants.put(CONSTANT_KEY_APPSFLYER_ID, iAppInfo.getAppsFlyerUid());
    return constants;
  }

  /**
   * Forwards an event sent from RN to the native event logger.
   *
   * @param event the event's name
   * @param data  the event's parameters
   */
  @ReactMethod
  public void log(String event, ReadableMap data) {
    Timber.i("RN Call Native method for logging with eventName: %s, eventData: %s", event,
        data.toString());
    // The cast requires the bridge's native map type, because toHashMap comes from that class.
    // data must also be non-null, since the log line above already calls toString on it.
    Map<String, Object> map = ((ReadableNativeMap) data).toHashMap();
    iAppInfo.logEvent(event, map);
  }

  @ReactMethod
  public void openNotifications() {
    // Posted to the UI thread, so the call returns to JS at once and nothing reports whether the
    // screen opened.
    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        iAppInfo.openNotifications();
      }
    });
  }

  @ReactMethod
  public void requestReview() {
    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The cast needs the current activity to be an AppCompatActivity, because the rating flow
        // is shown through its support fragment manager; when no activity is current the request
        // is dropped.
        AppCompatActivity activity = (AppCompatActivity) getCurrentActivity();
        if (activity != null) {
          RatingFlow.show(activity.getSupportFragmentManager());
        }
      }
    });
  }

  @ReactMethod
  public void getCurrentUser(Promise promise) {
    WritableMap user = RnMapUtil.convertObjectToWritableMap(iAppInfo.getUserInfo());
    // Adds an "id" alias only when the user info lacks one, so {user_id:"42"} gains id "42", while
    // an existing id is left untouched. The four flags below are written afterwards and override
    // any same-named keys from the user info.
    if (!user.hasKey("id") && user.hasKey("user_id")) {
      user.putString("id", user.getString("user_id"));
    }
    user.putBoolean("is_premium", iAppInfo.isPremium());
    user.putBoolean("is_guest", iAppInfo.isGuest());
    user.putBoolean("show_premium_look", iAppInfo.showPremiumLook());
    user.putBoolean("has_registry_feature", iAppInfo.hasRegistryFeature());
    promise.resolve(user);
  }

  @ReactMethod
  public void getUnreadNotificationsCount(Promise promise) {
    // Runs off the bridge thread on the shared thread pool; the task resolves the promise itself.
    new UnreadNotificationsTask(getReactApplicationContext(), iAppInfo, promise)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  @ReactMethod
  public void getUserToken(Promise promise) {
    promise.resolve(iAppInfo.getUserToken());
  }

  @ReactMethod
  public void getSessionId(Promise promise) {
    // Whole seconds go into the upper 32 bits and a fresh random int into the lower 32. For
    // example, 5 seconds with random -1 gives 5<<32 | 0xFFFFFFFF = 25769803775, which is resolved
    // as a decimal string.
    long time = System.currentTimeMillis();
    // The random int is masked to its low 32 bits before the OR, so a negative value does not
    // overwrite the time part.
    promise.resolve(String.valueOf((time / 1000) << 32 | (new SecureRandom().nextInt() & 0xFFFFFFFFL)));
  }

  /**
   * GIVEN: a photo image url
   * WHEN: image size is requested
   * THEN: the image size of that image url is returned
   */
  @ReactMethod
  public void getImageSize(String uri, Promise promise) {
    // A missing URI throws on the calling thread instead of rejecting the promise, so JS sees a
    // bridge error rather than a rejection.
    if (uri == null || uri.isEmpty()) {
      throw new JSApplicationIllegalArgumentException("Please specify a URI");
    }
    new GetImageSizeTask(getReactApplicationContext(), uri, promise)
        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  /**
   * The {@link #createEventInCalendar} builds an event creation Intent for the device calendar
   * and starts it on the UI Thread
   *
   * @param event the event data map from RN
   */
  @ReactMethod
  public void createEventInCalendar(ReadableMap event) {
    String title = event.getString("title");
    String description = event.getString("description");
    String location = event.getString("location");
    // The cast to long comes before the multiply, so converting seconds to milliseconds cannot
    // overflow int. For example, 2,000,000,000 s becomes 2,000,000,000,000 ms, far above int's
    // 2,147,483,647.
    long startDate = (long) event.getInt("startTime") * 1000L;
    long endDate = (long) event.getInt("endTime") * 1000L;
    boolean allDay = event.getBoolean("allDay");
    String rule = event.getString("rrule");
    String dates = event.getString("rdate");
    int availability = event.getInt("availability");

    // Link device Calendar
    createEvent(title, description, location, startDate, endDate, allDay, rule, dates, availability);
  }

  /**
   * Builds a calendar insert Intent that pre-fills the event; the user confirms it in the calendar
   * app, so nothing here reports whether the event was saved.
   */
  private void createEvent(String title,
      String description,
      String eventLocation,
      long startDate,
      long endDate,
      boolean allDay,
      String rule,
      String dates,
      int availability
  ) {

    Intent calIntent = new Intent(Intent.ACTION_INSERT)
        .setType("vnd.android.cursor.item/event")
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
        .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.DESCRIPTION, description)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)
        .putExtra(CalendarContract.Events.RRULE, rule)
        .putExtra(CalendarContract.Events.RDATE, dates)
        .putExtra(CalendarContract.Events.AVAILABILITY, availability)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // Start the intent from the UI thread
    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The activity is read on the UI thread when the Runnable runs, not when the intent was
        // built; with no activity the intent is dropped silently.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
          currentActivity.startActivity(calIntent);
        }
      }
    });
  }

  /**
   * A plain prefix test on the raw string, so the first matching scheme name decides and returns
   * true.
   */
  private static boolean isLocalUri(String uri) {
    for (String localPrefix : LOCAL_URI_PREFIXES) {
      if (uri.startsWith(localPrefix)) {
        return true;
      }
    }
    return false;
  }

  @ReactMethod
  public void getIsIdleTimerDisabled(final Promise promise) {
    // Unlike the setters, this reads the window flags directly on the calling thread, and a
    // missing activity rejects the promise rather than being ignored.
    Activity currentActivity = getCurrentActivity();
    if (currentActivity != null) {
      promise.resolve((currentActivity.getWindow().getAttributes().flags &
          android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    } else {
      promise
          .reject("IllegalStateError", "Activity is not active, cannot get flag");
    }
  }

  @ReactMethod
  public void setIdleTimerDisabled(final boolean disable) {
    // Adding or clearing FLAG_KEEP_SCREEN_ON only affects the activity that is current when the UI
    // thread runs this lambda.
    UiThreadUtil.runOnUiThread(() -> {
      Activity activity = getCurrentActivity();
      if (activity != null) {
        if (disable) {
          activity.getWindow()
              .addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
          activity.getWindow()
              .clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
      }
    });
  }

  /**
   * Sets the soft input mode of the current activity's window.
   *
   * @param windowFlags map holding the "softInputMode" value to apply.
   */
  @ReactMethod
  public void setSoftInputMode(ReadableMap windowFlags) {
    // Read on the calling thread, before posting, so a missing key throws there and only the plain
    // int is captured for the UI thread.
    final int softInputMode = windowFlags.getInt("softInputMode");

    UiThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
          currentActivity.getWindow().setSoftInputMode(softInputMode);
        }
      }
    });
  }

  @ReactMethod
  public void downloadBundleFromUrl(final String url, final String bundleName) {
    bundleManager.downloadBundleFromUrl(url, bundleName);
  }

  @ReactMethod
  public void applyBetaBundleByCommitHash(final String betaBundleCommitHash) {
    bundleManager.applyBetaBundleByCommitHash(betaBundleCommitHash);
  }

  /**
   * Resolves the promise with a list of bundle information, which contain:
   *  bundle version, react native version, commit_hash
   */
  @ReactMethod
  public void getAvailableBundles(Promise promise) {
    // Each BundleInfo becomes one map with three string fields, in list order; an empty list
    // resolves to an empty array.
    List<BundleInfo> bundleInfoList = bundleManager.getBundleInfos();

    WritableArray bundles = Arguments.createArray();
    for (BundleInfo bundleInfo : bundleInfoList) {
      WritableMap writableMap = Arguments.createMap();
      writableMap.putString("version", bundleInfo.getVersion());
      writableMap.putString("rnVersion", bundleInfo.getRnVersion());
      writableMap.putString("commit_hash", bundleInfo.getCommit_hash());
      bundles.pushMap(writableMap);
    }
    promise.resolve(bundles);
  }

  /**
   * GuardedAsyncTask passes exceptions thrown in the background to the React context's exception
   * handler. The promise here is only ever resolved, so a failing count never rejects it.
   */
  public static class UnreadNotificationsTask extends GuardedAsyncTask<Void, Void> {

    public final IAppInfo appInfo;
    public final Promise promise;

    private UnreadNotificationsTask(ReactContext reactContext, IAppInfo appInfo,
        Promise promise) {
      super(reactContext);
      this.appInfo = appInfo;
      this.promise = promise;
    }

    @Override
    public void doInBackgroundGuarded(Void... params) {
      promise.resolve(appInfo.getUnreadNotificationsCount());
    }
  }

  /**
   * Reads only an image's dimensions in the background, without decoding its pixels, and settles
   * the promise with either a size map or the thrown exception.
   */
  public static class GetImageSizeTask extends GuardedAsyncTask<Void, Void> {

    public final Context context;
    public final String uri;
    public final Promise promise;

    private GetImageSizeTask(ReactContext reactContext, String uri, Promise promise) {
      super(reactContext);
      this.context = reactContext;
      this.uri = uri;
      this.promise = promise;
    }

    @Override
    public void doInBackgroundGuarded(Void... params) {
      try {

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With bounds-only decoding no bitmap is allocated and only outWidth and outHeight are
        // filled in. If the stream cannot be decoded they are left at -1, and the promise still
        // resolves with those values.
        bitmapOptions.inJustDecodeBounds = true;
        // Try-with-resources closes the stream whether decoding succeeds or throws; any exception,
        // including one from opening, reaches the outer catch and rejects the promise.
        try (InputStream inputStream = this.openInputStream()) {
          BitmapFactory.decodeStream(inputStream, null, bitmapOptions);

          WritableMap sizeMap = Arguments.createMap();
          sizeMap.putInt("height", bitmapOptions.outHeight);
          sizeMap.putInt("width", bitmapOptions.outWidth);
          promise.resolve(sizeMap);
        }
      } catch (Exception e) {
        promise.reject(e);
      }
    }

    /**
     * Local schemes go through the ContentResolver, which may return null, and other URIs open a
     * URL connection. A null stream becomes an IOException, so callers always get a usable stream
     * or an exception.
     */
    public final InputStream openInputStream() throws IOException {
      InputStream stream;
      if (AppInfoModule.isLocalUri(uri)) {
        stream = context.getContentResolver().openInputStream(Uri.parse(uri));
      } else {
        stream = new URL(uri).openConnection().getInputStream();
      }
      if (stream == null) {
        throw new IOException("Cannot open bitmap: " + uri);
      }
      return stream;
    }
  }
}
