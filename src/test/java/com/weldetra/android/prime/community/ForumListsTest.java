package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.loader.NewTopicsLoader;
import com.weldetra.android.prime.community.ui.FeedsTopicsFragment;
import com.weldetra.android.prime.community.ui.ListItemLoaderFragment;
import com.weldetra.android.prime.community.ui.RecommendedGroupArraysFragment;
import com.weldetra.android.prime.community.ui.TopicDetailActivity;
import com.weldetra.android.prime.community.ui.utils.PageInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Jobs 11 and 12: the native forum home's lists. Their tab bar is not in the code, so each
 * is shown on a forum screen of its own, signed in, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {
  private BackendServer server;

  @Before public void seedGroups() {
    server = AppStart.server();
    AppStart.signUp();
    server.<Map<Long, JsonObject>>table("prime.categories", java.util.TreeMap::new)
        .put(7L, new Gson().fromJson("{id:7,name:'Pregnancy'}", JsonObject.class));
    Map<Long, JsonObject> groups = server.table("prime.groups", java.util.concurrent.ConcurrentHashMap::new);
    groups.put(1000L, new Gson().fromJson("{id:1000,name:'Spring babies',category_id:7}", JsonObject.class));
    groups.put(1001L, new Gson().fromJson("{id:1001,name:'Twins',category_id:7,featured:true}", JsonObject.class));
    server.<Map<Long, JsonObject>>table("prime.topics", java.util.TreeMap::new).put(5000L,
        new Gson().fromJson("{id:5000,group_id:1000,title:'Welcome!',author:{id:21,first_name:'Bea'}}", JsonObject.class));
  }

  private static <T extends Fragment> T show(T fragment) {
    PrimeBaseActivity screen = Robolectric.buildActivity(PrimeBaseActivity.class).setup().get();
    screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /** Job 11: the groups to join, by category, under a recommended section. */
  @Test public void recommendedGroupsListsTheGroupsToJoin() {
    RecommendedGroupArraysFragment groups = show(new RecommendedGroupArraysFragment());
    ListView list = groups.requireView().findViewById(R.id.item_list);
    // Two sections (recommended, the category), each a header and its two groups.
    await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
  }

  /** Job 12: the feed's "Get started" opens the forum's welcome topic. */
  @Test public void getStartedOpensTheWelcomeTopic() {
    server.<Map<String, Object>>table("prime.config", java.util.concurrent.ConcurrentHashMap::new)
        .put("welcome_topic_id", 5000L);
    FeedsTopicsFragment feed = new FeedsTopicsFragment();
    feed.setArguments(ListItemLoaderFragment.createArguments(new NewTopicsLoader(), new PageInfo(4, "new")));
    show(feed).requireView().findViewById(R.id.get_start_button).performClick();
    await(() -> shadowOf(feed.requireActivity()).peekNextStartedActivity() != null);
    Intent topic = shadowOf(feed.requireActivity()).getNextStartedActivity();
    assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
    assertEquals(5000L, topic.getLongExtra("keyTopicId", 0));
  }
}
