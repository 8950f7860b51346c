/*
 * Keeps the gems list in memory and persists it as JSON in NewGemsPref. getGemsWrapper either
 * parses the stored JSON and caches the result, or emits the cached wrapper. markAsRead and
 * updateGems chain edit steps onto that stream, and those steps call saveGems, which writes the
 * JSON, stamps the update time and replaces the cache. gson is set after construction and is
 * needed for loading and saving.
 */
package com.weldetra.android.eve.gems;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.pref.NewGemsPref;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.Observable;

public class GemsModel {
  Gson gson;

  GemsWrapper gemsWrapper = null;
  final NewGemsPref gemsPref;

  GemsModel(Context context) {
    this.gemsPref = new NewGemsPref(context);
  }

  /**
   * Stale when nothing is stored, when no update time was saved, or when the save day differs from
   * today. Example: a stored time of 90,000,000 ms becomes 90,000 seconds before the day
   * comparison.
   */
  public boolean isStale() {
    if (gemsPref.getGemsJson() == null || gemsPref.getUpdateTime() == 0L) {
      return true;
    }

    // The update time is saved in milliseconds
    SimpleDate fetchDate = SimpleDate.fromSeconds(gemsPref.getUpdateTime() / 1000);
    final int today = SimpleDate.today().daysBetween(fetchDate);
    return today != 0;
  }

  public Observable<GemsWrapper> getGemsWrapper(boolean forceRefresh) {
    // A forced refresh reloads from the stored JSON even when a cache exists. When nothing is
    // stored, the loaded value is null and becomes the cache.
    if (this.gemsWrapper == null || forceRefresh) {
      return loadWrapper().a(rx.d.a_2.b()).b(rx.d.a_2.b()).b(new GemsModel$CacheWrapper(this));
    } else {
      return Observable.defer(new GemsModel$CachedGems(this));
    }
  }

  private Observable<GemsWrapper> loadWrapper() {
    return Observable.defer(new GemsModel$LoadWrapper(this));
  }

  public Observable<Void> markAsRead(GemsManager$GemType gemsType, long gemsId) {
    return getGemsWrapper(false).a(rx.d.a_2.b()).b(rx.d.a_2.b())
        .b(new GemsModel$MarkRead(this, gemsType, gemsId));
  }

  public void updateGems(Gems gems) {
    if (gems == null || gems.isEmpty()) {
      return;
    }

    getGemsWrapper(false).a(rx.d.a_2.b()).b(rx.d.a_2.b())
        .b(new GemsModel$ReplaceAndSave(this, gems))
        .h();
  }

  /**
   * With needMerge, the stored JSON is parsed and merged into wrapper, replacing its list. The
   * wrapper becomes the cache only after its JSON is written.
   */
  public boolean saveGems(GemsWrapper wrapper, boolean needMerge) {
    if (wrapper == null || wrapper.gemses == null) {
      return false;
    }

    if (needMerge) {
      GemsWrapper localWrapper = gson.fromJson(gemsPref.getGemsJson(), GemsWrapper.class);
      ArrayList<Gems> gemses = mergeGems(localWrapper, wrapper);
      wrapper.setGemses(gemses);
    }

    String gemsJson = gson.toJson(wrapper);
    if (!TextUtils.isEmpty(gemsJson)) {
      gemsPref.setGemsJson(gemsJson);
      gemsPref.setUpdateTime(System.currentTimeMillis());
      this.gemsWrapper = wrapper;
      return true;
    }

    return false;
  }

  /**
   * Builds the result from the remote list alone, so local entries without a remote counterpart
   * are dropped. Example: local [A read] and remote [A2 matching A, empty B with no local match]
   * give [A2 marked read].
   */
  public ArrayList<Gems> mergeGems(GemsWrapper localWrapper,
                                          GemsWrapper remoteWrapper) {
    if (localWrapper == null || localWrapper.isEmpty()) {
      return remoteWrapper.getGemses();
    }

    ArrayList<Gems> gemses = remoteWrapper.getGemses();
    ArrayList<Gems> ret = new ArrayList<>();
    for (Gems remoteGems : gemses) {
      Gems localGems = localWrapper.find(remoteGems);
      if (localGems == null || localGems.isEmpty()) {
        if (remoteGems != null && !remoteGems.isEmpty()) {
          ret.add(remoteGems);
        }
      } else {
        // Keep the local read state; fall back to the local gems when the remote one is empty
        remoteGems.setRead(localGems.isRead());
        if (remoteGems.isEmpty()) {
          ret.add(localGems);
        } else {
          ret.add(remoteGems);
        }
      }
    }

    return ret;
  }

  /**
   * Only the preferences are cleared; the in-memory gemsWrapper keeps its value until a forced
   * load or a save replaces it.
   */
  public void clearGems() {
    gemsPref.clear();
  }
}
