/*
 * Applies a JSON tree of changes, shaped as table name to action arrays, to the local database and
 * then signals what changed. applyChanges routes each DbKey entry to its own update method in a
 * fixed order. Nearly all of these split the entry into created, updated and deleted arrays with
 * ChangedData, then save or delete each row through LexieJsonModel; several then post an event
 * through Train. It relies on dataItemCache and userManager being injected after construction, and
 * it hands only the insight results back to the caller.
 */
package com.weldetra.android.eve.api.sync;

import android.content.Context;

import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.dbflow.LexieJsonModel;
import com.weldetra.android.eve.db.model.DataItem;
import com.weldetra.android.eve.db.model.HealthProfile;
import com.weldetra.android.eve.db.model.Insight;
import com.weldetra.android.eve.db.model.Journal;
import com.weldetra.android.eve.db.model.Notification;
import com.weldetra.android.eve.db.model.Period;
import com.weldetra.android.eve.db.model.SyncableAttribute;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.NotificationService;
import com.weldetra.android.eve.event.BFFChanged;
import com.weldetra.android.eve.event.DataItemChanged;
import com.weldetra.android.eve.event.HealthProfileChanged;
import com.weldetra.android.eve.event.NotificationChanged;
import com.weldetra.android.eve.event.UserPrefChanged;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PeriodUpdateEvent;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.weldetra.android.eve.prediction.PredictionOutOfDateEvent;
import com.weldetra.android.eve.pref.AppPrefs;
import com.weldetra.android.eve.pref.SyncPrefs;
import com.weldetra.android.meditation.audio.content.MusicLibrary;
import com.weldetra.android.meditation.prefs.MTPrefs;
import com.weldetra.android.trion.base.Train;
import com.weldetra.android.trion.utils.TouchwizUtil;
import com.google.common.collect.Sets;
import com.raizlabs.android.dbflow.sql.language.Delete;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Apply the given JSONObject to local database and refresh relevant views.
 */
public class LocalUpdater {

  public final Context context;

  /**
   * Read on each notification update to decide whether the badge count is pushed.
   */
  public final AppPrefs appPrefs;

  /**
   * Set after construction by LocalUpdater_MembersInjector; updateDataItems refreshes it for every
   * non-null data item entry, so it must be set before any such call.
   */
  public DataItemCache dataItemCache;

  /**
   * Also injected after construction; updateUser passes each created or updated user JSON to it.
   */
  public UserManager userManager;

  public LocalUpdater(Context context) {
    this.context = context;
    new SyncPrefs(context);
    this.appPrefs = new AppPrefs(context);
  }

  /**
   * Runs under the instance lock, so two calls never interleave their writes. A key missing from
   * jsonChanges gives null, and that step returns at once. Journal and bff_journal entries both
   * land in the Journal table, and bff is read as an array, not an object. Only the Insight result
   * is put, so getResult for any other class returns null.
   */
  public synchronized DbOperationResult applyChanges(JSONObject jsonChanges) {
    DbOperationResult result = new DbOperationResult();
    updateUser(jsonChanges.optJSONObject(Change.DbKey.USER.toString()));
    updatePeriods(jsonChanges.optJSONObject(Change.DbKey.PERIOD.toString()));
    updateHealthProfiles(jsonChanges.optJSONObject(Change.DbKey.HEALTH_PROFILE.toString()));
    updateDataItems(jsonChanges.optJSONObject(Change.DbKey.DATA_ITEM.toString()));
    updateNotifications(jsonChanges.optJSONObject(Change.DbKey.NOTIFICATION.toString()));
    DbTableOperationResult<Insight> insightResult = updateInsights(jsonChanges.optJSONObject(
        Change.DbKey.INSIGHT.toString()));
    updateJournals(jsonChanges.optJSONObject(Change.DbKey.JOURNAL.toString()));
    updateJournals(jsonChanges.optJSONObject(Change.DbKey.BFF_JOURNAL.toString()));
    updateBff(jsonChanges.optJSONArray(Change.DbKey.BFF.toString()));
    updateSyncableAttributes(
        jsonChanges.optJSONObject(Change.DbKey.SYNCABLE_ATTRIBUTE.toString()));
    result.putResult(Insight.class, insightResult);
    return result;
  }

  /**
   * The whole User table is cleared before saving, so even an empty array wipes it. Entries that
   * are not JSON objects are skipped, and BFFChanged is posted whenever the array is present.
   */
  public final void updateBff(JSONArray jsonChanges) {
    if (jsonChanges == null) return;

    // delete older ones
    Delete.table(User.class);

    for (int i = 0; i < jsonChanges.length(); i++) {
      JSONObject bffUserJson = jsonChanges.optJSONObject(i);
      if (bffUserJson != null) {
        LexieJsonModel<User> bffUser = new LexieJsonModel<>(bffUserJson, User.class);
        bffUser.save();
      }
    }
    Train.getInstance().post(new BFFChanged());
  }

  /**
   * Created and updated rows are saved first, then deleted rows are removed. The cache is
   * refreshed even when nothing changed, but DataItemChanged is posted only if at least one row
   * was saved or deleted.
   */
  public final void updateDataItems(JSONObject dataItemChanges) {
    if (dataItemChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(dataItemChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<DataItem> dataItem = new LexieJsonModel<>(object, DataItem.class);
      dataItem.save();
    }

    for (JSONObject object : changedData.deleted) {
      LexieJsonModel<DataItem> dataItem = new LexieJsonModel<>(object, DataItem.class);
      dataItem.delete();
    }

    dataItemCache.refresh();

    if (changedData.getCreatedOrUpdated().length > 0 || changedData.deleted.length > 0) {
      Train.getInstance().post(new DataItemChanged());
    }
  }

  /**
   * Each created or updated profile is saved and then passed to HealthProfileService; deleted
   * entries are read but not acted on.
   */
  public final void updateHealthProfiles(JSONObject healthProfileChanges) {
    if (healthProfileChanges == null) return;

    HealthProfileService service = new HealthProfileService(context);
    ChangedData changedData = ChangedData.fromJson(healthProfileChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<HealthProfile> healthProfile = new LexieJsonModel<>(object,
          HealthProfile.class);
      healthProfile.save();
      service.applyProfileJson(object);
    }

    // The event carries whether any top-level key in the changed profiles is a prediction key;
    // e.g. changed keys {a, b} against prediction keys {b, c} give predDirty true. No event is
    // posted when only deletions arrive.
    if (changedData.getCreatedOrUpdated().length > 0) {
      Set<String> allChangedNames = new HashSet<>();
      for (JSONObject o : changedData.getCreatedOrUpdated()) {
        Iterator<String> keys = o.keys();
        while (keys.hasNext()) {
          allChangedNames.add(keys.next());
        }
      }
      // prediction needs a refresh when any changed key is one it depends on
      boolean predDirty =
          Sets.intersection(allChangedNames,
              PredictionEngine.companion.getPredictionKeys()).size() > 0;
      Train.getInstance().post(new HealthProfileChanged(predDirty));
    }
  }

  /**
   * A missing entry yields a result with two empty lists rather than null, so callers can read
   * both lists without a null check. Otherwise each row is saved or deleted, and its model, as
   * toModel returns it after that call, is collected.
   */
  public final DbTableOperationResult<Insight> updateInsights(JSONObject insightChanges) {
    if (insightChanges == null) return new DbTableOperationResult<>();

    List<Insight> updated = new ArrayList<>();
    List<Insight> deleted = new ArrayList<>();

    ChangedData changedData = ChangedData.fromJson(insightChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<Insight> insightJsonModel = new LexieJsonModel<>(object, Insight.class);
      insightJsonModel.save();
      updated.add(insightJsonModel.toModel());
    }

    for (JSONObject object : changedData.deleted) {
      LexieJsonModel<Insight> insightJsonModel = new LexieJsonModel<>(object, Insight.class);
      insightJsonModel.delete();
      deleted.add(insightJsonModel.toModel());
    }
    return new DbTableOperationResult<>(updated, deleted);
  }

  /**
   * Used for both the Journal and bff_journal keys; it only writes rows and posts no event.
   */
  public final void updateJournals(JSONObject journalChanges) {
    if (journalChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(journalChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<Journal> journal = new LexieJsonModel<>(object, Journal.class);
      journal.save();
    }

    for (JSONObject object : changedData.deleted) {
      LexieJsonModel<Journal> journal = new LexieJsonModel<>(object, Journal.class);
      journal.delete();
    }

  }

  /**
   * NotificationChanged is posted whenever the entry is present, even with empty arrays. The badge
   * count is read after the writes and is pushed only while the badge preference is on.
   */
  public final void updateNotifications(JSONObject jsonChanges) {
    if (jsonChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(jsonChanges);
    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<Notification> notification = new LexieJsonModel<>(object,
          Notification.class);
      notification.save();
    }

    for (JSONObject object : changedData.deleted) {
      LexieJsonModel<Notification> notif = new LexieJsonModel<>(object, Notification.class);
      notif.delete();
    }

    // set badge count
    if (appPrefs.getShowBadgeIcon()) {
      int badgeCount = NotificationService.getBadgeCount();
      Timber.d("Touchwiz badge count: %d", badgeCount);
      TouchwizUtil.setBadgeCount(context, badgeCount);
    }

    Train.getInstance().post(new NotificationChanged());
  }

  /**
   * Prediction is marked out of date only when a period was saved or deleted. The
   * PeriodUpdateEvent goes to the default EventBus as sticky, so subscribers that register later
   * still receive the latest one.
   */
  public final void updatePeriods(JSONObject periodChanges) {
    if (periodChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(periodChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<Period> period = new LexieJsonModel<>(object, Period.class);
      period.save();
    }

    for (JSONObject object : changedData.deleted) {
      LexieJsonModel<Period> period = new LexieJsonModel<>(object, Period.class);
      period.delete();
    }

    if (changedData.getCreatedOrUpdated().length > 0 || changedData.deleted.length > 0) {
      Train.getInstance().post(new PredictionOutOfDateEvent());
      EventBus.getDefault().postSticky(new PeriodUpdateEvent());
    }
  }

  /**
   * A meditation attribute whose data is a string loads the music library before the row is saved;
   * non-string data is skipped. Deletions post no event.
   */
  public final void updateSyncableAttributes(JSONObject syncableChanges) {
    if (syncableChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(syncableChanges);

    for (JSONObject object : changedData.getCreatedOrUpdated()) {
      LexieJsonModel<SyncableAttribute> jsonModel = new LexieJsonModel<>(object,
          SyncableAttribute.class);
      if ("meditation".equals(jsonModel.getValue("name"))) {
        Object data = jsonModel.getValue("data");
        if (data != null && data instanceof String) {
          MusicLibrary.INSTANCE.loadFromSync((String) data, new MTPrefs(context));
        }
      }
      jsonModel.save();
      // The forecast ran on the periods before its rules came (they are applied last): it runs again.
      if ("forecast_rules".equals(jsonModel.getValue("name"))) {
        Train.getInstance().post(new PredictionOutOfDateEvent());
      }
    }

    for (JSONObject object : changedData.deleted) {
      new LexieJsonModel<>(object, SyncableAttribute.class).delete();
    }
  }

  /**
   * Deleted user entries are ignored; UserPrefChanged is posted whenever the entry is present,
   * even if it holds no rows.
   */
  public final void updateUser(JSONObject userChanges) {
    if (userChanges == null) return;

    ChangedData changedData = ChangedData.fromJson(userChanges);

    for (JSONObject json : changedData.getCreatedOrUpdated()) {
      userManager.updateFromJson(json);
    }

    Train.getInstance().post(new UserPrefChanged());
  }

  /**
   * Splits one table's entry into its created, updated and deleted row arrays; none of them is
   * ever null, since parseArray returns an empty array for a missing key.
   */
  public static class ChangedData {

    public final JSONObject[] created;

    public final JSONObject[] updated;

    public final JSONObject[] deleted;

    public ChangedData(JSONObject[] created, JSONObject[] updated, JSONObject[] deleted) {
      this.created = created;
      this.updated = updated;
      this.deleted = deleted;
    }

    public static ChangedData fromJson(JSONObject target) {
      return new ChangedData(parseArray(target, Operation.CREATE.getAction()),
          parseArray(target, Operation.UPDATE.getAction()),
          parseArray(target, Operation.DELETE.getAction()));
    }

    /**
     * Keeps the array's length and order: a slot that is not a JSON object becomes an empty
     * object, e.g. [{"id":1}, 5] gives [{"id":1}, {}].
     */
    public static JSONObject[] parseArray(JSONObject target, String key) {
      JSONArray array = target.optJSONArray(key);
      if (array == null) return new JSONObject[0];
      JSONObject[] items = new JSONObject[array.length()];
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.optJSONObject(i);
        items[i] = object != null ? object : new JSONObject();
      }
      return items;
    }

    /**
     * Returns a new array on each call, with created rows before updated ones; e.g. 2 created and
     * 1 updated give length 3 in the order c0, c1, u0.
     */
    public JSONObject[] getCreatedOrUpdated() {
      JSONObject[] data = new JSONObject[created.length + updated.length];
      int count = 0;
      for (JSONObject item : created) {
        data[count++] = item;
      }
      for (JSONObject item : updated) {
        data[count++] = item;
      }
      return data;
    }
  }
}
