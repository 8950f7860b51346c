/*
 * Keeps sticker packs in memory, keyed by pack id and backed by a JSON cache file and the
 * sticker-pack update endpoint. Readers go through loadPackMap, which fills an empty map from the
 * cache file, or from the network when there is no cache, and then emits a copy. getAllPacks,
 * getPack and getRecentUsePacks reshape that copy. Refreshes and recent-sticker saves run on one
 * background thread, and updatePacks refills the map and posts a PackUpdatedEvent.
 */
package com.weldetra.android.prime.sticker;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.weldetra.android.prime.community.bean.PackInfo;
import com.weldetra.android.prime.community.bean.StickerInfo;
import com.weldetra.android.prime.community.prefs.ForumPrefs;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.community.rest.PackListResponse;
import com.weldetra.android.prime.community.rest.PackUpdates;
import com.weldetra.android.prime.utils.IOUtils;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import timber.log.Timber;

public class PackManager {

  /**
   * Insertion order follows updates.getData(), and every copy built from the map keeps that order.
   */
  public final LinkedHashMap<String, PackInfo> packMap = new LinkedHashMap<>();

  public final Context context;
  public final GroupService groupService;
  public final ForumPrefs forumPrefs;
  /**
   * Has a single thread, so saves and refreshes run one at a time, in the order they were
   * submitted.
   */
  public final ExecutorService executor;

  /**
   * Set only when fetchPackList succeeds. Loading from the cache file leaves it unchanged, so the
   * next syncIfStale still fetches.
   */
  public volatile long lastFetchTime;

  public PackManager(Context context, GroupService groupService) {
    this.context = context;
    this.groupService = groupService;
    this.forumPrefs = new ForumPrefs(context);
    this.executor = Executors.newSingleThreadExecutor();
  }

  public Observable<RecentUsePackInfo> addRecentSticker(final StickerInfo stickerInfo) {
    return getRecentUsePacks()
        .map(new Func1<RecentUsePackInfo, RecentUsePackInfo>() {
          @Override public RecentUsePackInfo call(RecentUsePackInfo packInfo) {
            // Works on a fresh copy of the stickers. remove relies on StickerInfo equality, so a
            // reused sticker moves to the front instead of appearing twice.
            final ArrayList<StickerInfo> list = Lists.newArrayList(packInfo.getStickerInfos());
            // move to beginning of the list
            list.remove(stickerInfo);
            list.add(0, stickerInfo);
            // Caps the list at 8. With eight stickers, adding a new one makes nine and drops the
            // last, oldest entry; re-adding one already present keeps eight.
            if (list.size() > 8) {
              list.remove(list.size() - 1);
            }
            packInfo.setStickerInfos(list);
            // The prefs write runs on the executor, not on the caller's thread; the emitted
            // packInfo already has the new order.
            executor.submit(new Runnable() {
              @Override public void run() {
                final String[] ids = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                  ids[i] = list.get(i).getId();
                }
                forumPrefs.saveRecentStickers(ids);
              }
            });
            return packInfo;
          }
        });
  }

  /**
   * Returns at once; syncIfStale runs later on the executor, with ageMs as the freshness limit.
   */
  public void scheduleRefresh(final long ageMs) {
    executor.submit(new Runnable() {
      @Override public void run() {
        syncIfStale(ageMs);
      }
    });
  }

  /**
   * A null response or null updates, which is what a failed fetch gives, leaves the current packs
   * untouched. Otherwise the map is cleared and refilled, and when a pid repeats the later pack
   * wins.
   */
  public final void updatePacks(PackListResponse resp) {
    if (resp == null) {
      return;
    }
    final PackUpdates updates = resp.getUpdates();
    if (updates == null) {
      return;
    }
    packMap.clear();
    for (PackInfo packInfo : updates.getData()) {
      packMap.put(packInfo.getPid(), packInfo);
    }
    EventBus.getDefault().post(new PackUpdatedEvent());
  }

  public Observable<PackInfo[]> getAllPacks() {
    return loadPackMap().map(new Func1<Map<String, PackInfo>, PackInfo[]>() {
      @Override public PackInfo[] call(Map<String, PackInfo> stringPackInfoMap) {
        List<PackInfo> packs = new ArrayList<>(stringPackInfoMap.values());
        return packs.toArray(new PackInfo[packs.size()]);
      }
    });
  }

  public final File getCacheFile() {
    File cacheFile = new File(context.getCacheDir(), "sticker_pack.json");
    if (cacheFile.isDirectory()) {
      // the cache path has to be a plain file
      IOUtils.deleteRecursively(cacheFile);
    }
    return cacheFile;
  }

  public Observable<PackInfo> getPack(final String packId) {
    return loadPackMap()
        .map(new Func1<Map<String, PackInfo>, PackInfo>() {
          @Override public PackInfo call(Map<String, PackInfo> packInfoMap) {
            // Emits null when no pack has that id.
            return packInfoMap == null ? null : packInfoMap.get(packId);
          }
        });
  }

  /**
   * No Scheduler is set, so the cache read, and the network fetch when there is no cache, run on
   * the subscribing thread.
   */
  public final Observable<Map<String, PackInfo>> loadPackMap() {
    return Observable.create(
        new Observable.OnSubscribe<Map<String, PackInfo>>() {
          @Override public void call(final Subscriber<? super Map<String, PackInfo>> subscriber) {
            if (packMap.size() == 0) {
              try {
                loadFromCache();
              } catch (IOException e) {
                // A load failure is only logged; the subscriber still receives a copy, which may
                // be empty.
                Timber.e("Load data fail: " + e.toString());
              }
            }
            final Map<String, PackInfo> copy;
            // Copied under the same lock as loadFromCache and syncIfStale, so a copy is not taken
            // while those methods rebuild the map, and subscribers cannot change the live map.
            synchronized (PackManager.this) {
              copy = new LinkedHashMap<String, PackInfo>(packMap);
            }
            subscriber.onNext(copy);
            subscriber.onCompleted();
          }
        });
  }

  public Observable<RecentUsePackInfo> getRecentUsePacks() {
    return loadPackMap()
        .map(new Func1<Map<String, PackInfo>, Map<String, StickerInfo>>() {
          @Override public Map<String, StickerInfo> call(Map<String, PackInfo> packInfoMap) {
            // When a sticker id appears in several packs, the sticker from the later pack in map
            // order is kept.
            final Map<String, StickerInfo> stickerMap = new ArrayMap<>();
            for (PackInfo packInfo : packInfoMap.values()) {
              StickerInfo[] stickerInfos = packInfo.getStickerInfos();
              if (stickerInfos == null) continue;
              for (StickerInfo stickerInfo : stickerInfos) {
                stickerMap.put(stickerInfo.getId(), stickerInfo);
              }
            }
            return stickerMap;
          }
        })
        .map(new Func1<Map<String, StickerInfo>, RecentUsePackInfo>() {
          @Override public RecentUsePackInfo call(Map<String, StickerInfo> stickerInfoMap) {
            final String[] recentStickers = forumPrefs.getRecentStickers();
            final List<StickerInfo> list = new ArrayList<>(recentStickers.length);
            // Saved ids that match no sticker in the current packs are skipped, and the order from
            // prefs is kept.
            for (String sid : recentStickers) {
              final StickerInfo stickerInfo = stickerInfoMap.get(sid);
              if (stickerInfo != null) {
                list.add(stickerInfo);
              }
            }
            return new RecentUsePackInfo(list.toArray(new StickerInfo[list.size()]));
          }
        });
  }

  public final synchronized void loadFromCache() throws IOException {
    // Checked again under the lock, because loadPackMap tests for an empty map without it and two
    // subscribers may both get here.
    if (packMap.size() > 0) {
      return;
    }
    PackListResponse cache = readCachedResponse();
    // The network is called only when there is no cached response, and then with an empty
    // signature.
    updatePacks(cache == null ? fetchPackList("") : cache);
  }

  public final PackListResponse readCachedResponse() {
    File cacheFile = getCacheFile();
    String cache = null;
    try {
      cache = IOUtils.readFile(cacheFile, false);
    } catch (IOException e) {
      Timber.e("Read file fail");
    }
    if (TextUtils.isEmpty(cache)) {
      return null;
    }
    return new Gson().fromJson(cache, PackListResponse.class);
  }

  public final synchronized void syncIfStale(long age) {
    // Example: if the last fetch was at 1,000,000 ms and age is 60,000, calls before 1,060,000
    // return here and later calls fetch. With lastFetchTime still 0, any age below the current
    // epoch time fetches.
    if (lastFetchTime + age > System.currentTimeMillis()) {
      return;
    }
    PackListResponse cache = readCachedResponse();
    // Sends the cached response's signature, or null when there is no cache or the cache has no
    // updates.
    PackListResponse resp =
        fetchPackList(cache == null || cache.getUpdates() == null
                ? null : cache.getUpdates().getSignature());
    updatePacks(resp);
  }

  public final PackListResponse fetchPackList(String sign) {
    try {
      Response<PackListResponse> response =
          groupService.getStickerPackUpdates(sign).execute();
      // A non-2xx response or a nonzero rc yields null, so callers keep their current packs.
      if (!response.isSuccessful() || response.body().getRc() != 0) {
        return null;
      }
      PackListResponse respFromNetwork = response.body();
      if (respFromNetwork.getUpdates() == null) {
        return null;
      }
      // write cache to file system
      IOUtils.writeFile(getCacheFile(), new Gson().toJson(respFromNetwork));
      // The cache file is written before this, so the next syncIfStale sends this response's
      // signature.
      lastFetchTime = System.currentTimeMillis();
      return respFromNetwork;
    } catch (IOException e) {
      // An IOException from execute() is swallowed and reported as null, the same as a failed
      // response.
      return null;
    }
  }

  /**
   * Posted on the default EventBus after each refill in updatePacks; it carries no data.
   */
  public static final class PackUpdatedEvent {
  }
}
