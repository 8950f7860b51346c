/*
 * Runs one two-way sync round with the server. Queued PushItem rows go out as sync_items, together
 * with the user's sync token and extra device info, and the reply's synced_count, sync_token and
 * change data are then applied locally. syncWithServer does the blocking work under the instance
 * lock; sync and syncAsync are entry points, and syncAsync moves the work onto an IO thread.
 * notifyNewInsights turns the insight part of the applied changes into an unread count and a
 * sticky event. The injected fields accountManager, userManager and context must be set before any
 * sync runs, because syncWithServer reads all three.
 */
package com.weldetra.android.eve.sync;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.sync.DbOperationResult;
import com.weldetra.android.eve.api.sync.DbTableOperationResult;
import com.weldetra.android.eve.api.sync.LocalUpdater;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.model.PushItem;
import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.db.service.UserService;
import com.weldetra.android.eve.event.NewInsightStickyEvent;
import com.weldetra.android.eve.event.TokenExpiredEvent;
import com.weldetra.android.eve.event.UserNotFoundEvent;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.rest.JsonDataResponse;
import com.weldetra.android.trion.rx.RetrofitException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SyncManager {

  /**
   * Applies the change data from a successful response to the local database and returns per-table
   * results.
   */
  public final LocalUpdater localUpdater;
  public final UserApi userApi;
  /**
   * Supplies the user id and current sync token placed in each request.
   */
  public UserManager userManager;
  public UserService userService;
  /**
   * Used to open AppPrefs, MTPrefs and UserPref; notifyNewInsights also needs it.
   */
  public Context context;
  public AccountManager accountManager;

  public SyncManager(UserApi userApi, LocalUpdater localUpdater) {
    this.userApi = userApi;
    this.localUpdater = localUpdater;
  }

  /**
   * Adds the updated insights to the unread count and posts a sticky event
   * announcing the new insights.
   */
  public final void notifyNewInsights(DbTableOperationResult<Insight> insights) {

    // A null result, or one with no updated rows, returns before touching prefs, so no event is
    // posted.
    if (insights == null || insights.getUpdated().isEmpty()) {
      Timber.d("no new insight");
      return;
    }

    AppPrefs appPrefs = new AppPrefs(context);
    // Counts accumulate across syncs: with 2 unread and 3 updated insights, the stored count
    // becomes 5.
    appPrefs.setInsightUnreadCount(appPrefs.getInsightUnreadCount() + insights.getUpdated().size());

    if (insights.getUpdated().size() > 0) {
      appPrefs.setInsightUnreadDate(SimpleDate.now().toString());
    }
    Timber.d("new insight event triggered%s", insights.getUpdated().size());
    // Sticky posting keeps the event in EventBus, so a subscriber that registers later still
    // receives it.
    EventBus.getDefault().postSticky(new NewInsightStickyEvent(insights));
  }

  /**
   * Always asks for the insight popup; it takes the same lock that syncWithServer takes, and Java
   * monitors are re-entrant, so the nested acquire does not block.
   */
  public synchronized boolean sync() {
    return syncWithServer(true);
  }

  /**
   * Runs one sync on the caller's thread, because the network call uses toBlocking. Returns false
   * for an empty auth token, a JSON parse failure of the response data, or any non-zero rc.
   */
  public boolean syncWithServer(boolean showInsightNotification) {
    // Holding the instance lock lets only one sync run at a time, so two rounds cannot send the
    // same PushItems at once.
    synchronized (this) {
      // The account's auth token, passed to syncUser as its first argument.
      String userId = accountManager.getAuthToken();
      if (TextUtils.isEmpty(userId)) {
        Timber.e(new Exception(), "Invalid user id when sync");
        return false;
      }

      Timber.i("Start syncing, show insight popup: " + showInsightNotification);

      // Every queued PushItem is read once here, and the same list, in query order, later decides
      // which rows are deleted.
      List<PushItem> pushItems = new Select().from(PushItem.class)
      .queryList();

      Gson gson = new Gson();
      JsonParser parser = new JsonParser();
      try {
        JsonObject requestObject = new JsonObject();
        JsonArray syncItemArray = new JsonArray();
        for (PushItem pushItem : pushItems) {
          // Each item's stored data is a JSON string that is parsed back into a tree, so the array
          // nests real objects rather than quoted strings.
          syncItemArray.add(parser.parse(pushItem.getData()));
        }
        requestObject.add("user_id", gson.toJsonTree(userManager.getUser().getId()));
        requestObject.add("sync_token", gson.toJsonTree(userManager.getUser().getSyncToken()));
        requestObject.add("sync_items", syncItemArray);
        requestObject.add("need_pull", gson.toJsonTree(1));

        AppPrefs appPrefs = new AppPrefs(context);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("notification_last_read_time",
            gson.toJsonTree(appPrefs.getNotificationLastReadTime()));
        jsonObject.add("time_zone", gson.toJsonTree(TimeZone.getDefault().getID()));
        // Stored in milliseconds and sent in whole seconds: 5,500 ms becomes 5.
        jsonObject.add("last_seen", gson.toJsonTree(appPrefs.getLastOpenEpochTimeMs() / 1000));
        //add syncable info to additional data

        Map<String, String> nameToSignatureMap = new HashMap<>();
        // Collects each stored attribute's signature by name.
        for (SyncableAttribute s :
            new Select().from(SyncableAttribute.class).queryList()) {
          nameToSignatureMap.put(s.getName(), s.getSignature());
          // Load the meditation library from the synced data when it is empty
          if (s.getName().equals("meditation")) {
            MusicLibrary library = MusicLibrary.INSTANCE;

            // Loads only into an empty library, so data already loaded is not overwritten on each
            // sync.
            if (library.isLibraryEmpty()) {
              MTPrefs mtPrefs = new MTPrefs(context);
              library.loadFromSync(s.getData(), mtPrefs);
            }
          }
        }

        // Make sure that we have all the signatures.
        boolean missingSignature = false;
        // Any name in SyncableAttribute.NAMES without a stored row gets an empty signature and
        // forces the map to be sent this round.
        for (String key : SyncableAttribute.NAMES) {
          if (!nameToSignatureMap.containsKey(key)) {
            nameToSignatureMap.put(key, "");
            missingSignature = true;
          }
        }

        // Send syncable attributes if signature is missing or we have passed a certain time.
        long currentTime = System.currentTimeMillis();
        // 86,400,000 ms, one day.
        long syncSchedule = 86400 * 1000;

        // Example: if the last send was 25 hours ago, 90,000,000 > 86,400,000, so the map is sent
        // and the timestamp reset; at 23 hours it is left out unless a signature is missing.
        if (missingSignature ||
            currentTime - appPrefs.getSyncableAttributesUpdateTime() > syncSchedule) {
          jsonObject.add("syncable_attributes", gson.toJsonTree(
              nameToSignatureMap));

          appPrefs.setSyncableAttributesUpdateTime(currentTime);
        }

        requestObject.add("additional_info", jsonObject);
        JsonDataResponse<JsonObject> response =
        userApi.syncUser(userId, requestObject).toBlocking().first();
        switch (response.getRc()) {
          case 0x0:
            JsonObject data = response.getData();
            // The server's synced_count is taken as the number of leading sent items to drop from
            // the queue.
            if (data != null && data.has("synced_count")) {
              int syncedCount = data.get("synced_count").getAsInt();
              //remove uploaded item from local cache
              Timber.d("synced_count: %d/%d", syncedCount, pushItems.size());
              // Deletes the first synced_count items in the order they were sent: with 5 items and
              // synced_count 3, items 1 to 3 are deleted and items 4 and 5 stay queued for the
              // next sync.
              for (PushItem pushItem : pushItems) {
                if (syncedCount <= 0) {
                  break;
                }
                new Delete().from(PushItem.class)
                    .byIds(pushItem.getId())
                    .query();

                syncedCount--;
              }
            }

            if (data != null && data.has("sync_token")) {
              String syncToken = response.getData().get("sync_token").getAsString();
              UserPref userPref = new UserPref(context);
              // Persists the returned token in UserPref.
              userPref.setSyncToken(syncToken);
            }

            //apply changes
            if (data != null) {
              try {
                // applyChanges takes an org.json object, so the Gson tree is serialized and parsed
                // again; a parse failure ends the sync with false.
                DbOperationResult result = localUpdater.applyChanges(new JSONObject(data.toString()));
                if (showInsightNotification) {
                  // Runs only when the caller asked for it; a null Insight result is ignored by
                  // notifyNewInsights.
                  notifyNewInsights(result.getResult(Insight.class));
                }
              } catch (JSONException e) {
                Timber.e(e, e.toString());
                return false;
              }
            }
            break;
          case 0x03E9: // No such user
            // Both known error codes broadcast an event through Train and end the sync with false.
            Train.getInstance().post(new UserNotFoundEvent());
            return false;
          case 0x03EA: // Token expired
            Train.getInstance().post(new TokenExpiredEvent());
            return false;
          // Any other rc returns false without touching local data.
          default:
            return false;
        }
      } catch (RetrofitException e) {
        Timber.e(e, "sync failed");
      }
      Timber.i("Sync completed");
      return true;
    }
  }

  public Observable<Boolean> syncAsync(final boolean showInsightPopup) {
    Timber.i("sync async, show insight popup: " + showInsightPopup);

    // defer delays syncWithServer until subscription, so building the Observable does no work.
    // subscribeOn moves that call onto the IO scheduler, and the stream emits one Boolean and then
    // completes.
    return Observable.defer(
        new Func0<Observable<Boolean>>() {
          @Override
          public Observable<Boolean> call() {
            return Observable.just(syncWithServer(showInsightPopup));
          }
        })
        .subscribeOn(Schedulers.io());
  }
}
