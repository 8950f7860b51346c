/*
 * Drives one topic gem end to end against the test backend. The topic row is seeded into the
 * server's topics table, the gem is parsed from JSON and handed to the gem container through its
 * single-gem intent, and the test waits until the React page has a root view. It then checks the
 * route passed in the page's initial props and taps a menu item. Finally it polls the server's
 * bookmarks table until the logged-in token's set holds the topic id. The page helper scans the
 * activity's fragments, so it only finds anything after setup.
 */
package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.gems.GemsContainerActivity;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.prime.community.rn.TopicDetailRnFragment;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The forum's React Native topic page inside the app's gem pages. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailRnFragmentTest {

  /** A topic gem shows the topic's page, whose bookmark item bookmarks it on the server. */
  @Test public void aTopicGemBookmarksItsTopic() {
    BackendServer server = AppStart.server();
    String token = AppStart.logInAnn();
    // The row's key and id, 5000, match the bedsider id in the gem below, so the topic the gem
    // names exists on the server.
    server.<Map<Long, JsonObject>>table("prime.topics", java.util.TreeMap::new).put(5000L,
        new Gson().fromJson("{id:5000,group_id:1000,title:'Pill or ring?'}", JsonObject.class));
    Gems gem = GsonUtil.createGson().fromJson(
        "{gem_id:3,type:4,bedsider:{id:5000,title:'Pill or ring?'}}", Gems.class);
    GemsContainerActivity gems = Robolectric.buildActivity(GemsContainerActivity.class,
        GemsContainerActivity.Companion.createSingleGemIntent(RuntimeEnvironment.getApplication(), gem))
        .setup().get();
    // The fragment and its React root view are attached asynchronously, so both must be non-null
    // before the props are read; page() is called twice because the first call may still return
    // null.
    await(() -> page(gems) != null && page(gems).reactRootView != null);
    TopicDetailRnFragment page = page(gems);
    // The url is built from the topic id: 5000 gives /community/topic/5000.
    assertEquals("/community/topic/5000",
        page.reactRootView.getAppProperties().getBundle("initialProps").getString("url"));

    AppStart.tapMenuItem(gems, com.weldetra.android.prime.R.id.U2);
    Map<String, Set<Long>> bookmarks = server.table("prime.bookmarks", java.util.concurrent.ConcurrentHashMap::new);
    // The tap's request can land after the tap returns, so the token's entry and the id inside it
    // are polled rather than asserted at once.
    await(() -> bookmarks.containsKey(token) && bookmarks.get(token).contains(5000L));
  }

  /**
   * Returns the first TopicDetailRnFragment among the activity's fragments, or null when none is
   * attached yet; the await above keeps polling on that null.
   */
  private static TopicDetailRnFragment page(GemsContainerActivity gems) {
    for (Fragment fragment : gems.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof TopicDetailRnFragment) return (TopicDetailRnFragment) fragment;
    }
    return null;
  }
}
