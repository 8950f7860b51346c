/*
 * Gives the app one view of the signed-in user. The auth token comes from AccountManager, the
 * user's fields live as one JSON object in UserPref and are parsed into a fresh User on each read,
 * and the premium state is asked of Swerve. Server replies are written through updateFromJson,
 * which merges them into the stored JSON. clearAllData and logout tear all of this down in a fixed
 * order that ends by restarting the app.
 */
package com.weldetra.android.eve.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.Notification;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.swerve.Swerve;
import com.weldetra.android.swerve.di.UserManager2;
import com.weldetra.android.trion.widget.HomeAdsCache;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user: the account (auth token) and the user's fields as the server sent them.
 */
public class UserManager implements UserManager2 {
  public final Context context;
  public final AccountManager accountManager;
  public final DataItemCache dataItemCache;
  public final HomeAdsCache homeAdsCache;
  public final UserPref userPref;

  public UserManager(Context context, AccountManager accountManager, DataItemCache dataItemCache,
      HomeAdsCache homeAdsCache) {
    this.context = context;
    this.accountManager = accountManager;
    this.dataItemCache = dataItemCache;
    this.homeAdsCache = homeAdsCache;
    this.userPref = new UserPref(context);
  }

  /** The stored user; a user with id 0 and no fields when none is stored. */
  public User getUser() {
    // Parsed anew on every call, so the User returned is a copy: a change such as setInvited on it
    // is not stored, and updateFromJson is the way to change the stored user.
    return new Gson().fromJson(userPref.getUserJson().toString(), User.class);
  }

  public User getCurrentUser() {
    return getUser();
  }

  public String getUserToken() {
    return accountManager.getAuthToken();
  }

  public boolean isLoggedIn() {
    return !TextUtils.isEmpty(getUserToken());
  }

  public boolean isUserValid() {
    // An empty stored object parses to id 0, so this stays false until a reply with a positive id
    // has been merged in.
    return getUser().getId() > 0;
  }

  /** A guest user (signed up with a guest token only). */
  public boolean isTemporary() {
    return getUser().isTemporary();
  }

  public boolean isGuest() {
    return isTemporary();
  }

  /** No real account yet: logged out, or a guest. */
  public boolean isAccountMissing() {
    return !isLoggedIn() || isTemporary();
  }

  /** Whether the user has a premium plan (from the plan store: unpaid unless bought). */
  public boolean isPremium() {
    return Swerve.getInstance().isPremium();
  }

  public boolean isUserPremium() {
    return isPremium();
  }

  public Observable<Boolean> observePremium() {
    // defer reads isPremium when subscribed rather than when the Observable is built. It emits
    // that one value and does not emit again when the plan changes.
    return Observable.defer(() -> Observable.just(isPremium()));
  }

  public Observable<Boolean> observeSubscription() {
    return Observable.defer(() -> Observable.just(Swerve.getInstance().isSubscribed()));
  }

  public boolean hasBestFriend() {
    return new Select().count().from(com.weldetra.android.eve.db.model.User.class).count() > 0;
  }

  public String createUuid() {
    return UUID.randomUUID().toString();
  }

  /**
   * Merges the given fields into the stored user (nested objects field by field).
   */
  public synchronized void updateFromJson(JSONObject json) {
    JSONObject user = userPref.getUserJson();
    try {
      // Example: stored {"notification_setting":{"a":1,"b":2},"bio":"x"} merged with
      // {"notification_setting":{"b":3}} gives {"notification_setting":{"a":1,"b":3},"bio":"x"}.
      // Keys absent from json are kept.
      merge(user, json);
    } catch (JSONException e) {
      // When the merge fails, setUserJson is never reached, so the stored JSON stays as it was.
      throw new IllegalArgumentException(e);
    }
    userPref.setUserJson(user);
  }

  /**
   * Signs the user out of this device: what is still queued is pushed and the logs uploaded while
   * the account is there, then the account, the user, the synced rows, the health profile and the
   * cached plans are dropped, and the predictions are computed anew (from nothing).
   */
  public Observable<Void> clearAllData(final SyncManager syncManager,
      final HealthProfileService healthProfileService, final PredictionEngine predictionEngine,
      final LoggerManager loggerManager, final RNUserPlanManager planManager, final RNPubSub pubSub) {
    // Nothing runs until subscription, and then it runs on the subscribing thread; logout
    // subscribes on the io scheduler so the sync, upload and deletes stay off the main thread.
    return Observable.defer(() -> {
      if (isLoggedIn()) {
        syncManager.sync();
        loggerManager.uploadLogs();
      }
      accountManager.removeAllAccounts();
      userPref.clear();
      healthProfileService.clear();
      // Deletes every row of each listed table in turn. An exception here goes to the subscriber's
      // onError, and the steps after it are not run.
      for (Class table : new Class[] {PushItem.class, Period.class, DataItem.class,
          Notification.class, Insight.class, Journal.class,
          com.weldetra.android.eve.db.model.User.class, SyncableAttribute.class}) {
        new Delete().from(table).query();
      }
      // Reset after the DataItem rows are deleted, so the cache holds none of the signed-out
      // user's items.
      dataItemCache.reset();
      planManager.clearCache();
      // Runs after the Period rows and the profile are cleared. When no period begin is left,
      // compute builds no cycles at all, and the listeners are told of the empty result.
      predictionEngine.refresh();
      return Observable.just((Void) null);
    });
  }

  /**
   * Logs out from a screen: clears this device's data (see clearAllData) behind a progress
   * dialog, then her app settings (AppPrefs: the push token registration, read times), and
   * restarts the app at its launcher screen, whether the clearing succeeded or not.
   */
  public static void logout(Activity activity, UserManager userManager, SyncManager syncManager,
      HealthProfileService healthProfileService, PredictionEngine predictionEngine,
      LoggerManager loggerManager, RNUserPlanManager planManager, RNPubSub pubSub) {
    ProgressDialog progress =
        ProgressDialog.show(activity, "", activity.getString(R.string.logout_loading));
    userManager.clearAllData(syncManager, healthProfileService, predictionEngine, loggerManager,
        planManager, pubSub)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(cleared -> restart(activity, progress), error -> restart(activity, progress));
  }

  private static void restart(Activity activity, ProgressDialog progress) {
    new AppPrefs(activity).clear();
    progress.dismiss();
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
    // CLEAR_TASK with NEW_TASK finishes every activity of the current task before the launcher
    // screen starts, so Back cannot return to a logged-in screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  private static void merge(JSONObject into, JSONObject from) throws JSONException {
    Iterator<String> keys = from.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = from.get(key);
      JSONObject existing = into.optJSONObject(key);
      // Recurses only when both sides hold an object under the key. Any other value, an array
      // included, replaces what was stored, and a new key is simply added.
      if (value instanceof JSONObject && existing != null) {
        merge(existing, (JSONObject) value);
      } else {
        into.put(key, value);
      }
    }
  }
}
