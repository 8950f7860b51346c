/*
 * Seeds three groups in two categories, marks one of category 7's groups as joined for the
 * signed-in session, then opens the recommended groups screen for category 7 and waits until its
 * list holds exactly one group. The group left should be "Spring babies": 1002 is dropped by
 * category and 1001 because it is joined. The list's adapter is a HeaderViewListAdapter, so counts
 * and items are read through its wrapped adapter, which skips header rows.
 */
package com.weldetra.android.prime.community;

import static com.weldetra.android.eve.AppStart.await;
import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.community.bean.Group;
import com.weldetra.android.prime.community.ui.RecommendedGroupActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The groups of a category to join. The forum home's native tabs (my groups, the topic feed
 * with its welcome) are not in this version, and nothing opens the recommended groups screen but
 * the discover page those tabs held, so the screen starts by its intent, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {
  @Test public void recommendedGroupsListTheCategorysGroupsNotJoined() {
    BackendServer server = AppStart.server();
    // The returned token keys the subscription entry below, so signing in has to come before that
    // seeding.
    String token = AppStart.logInAnn();
    Map<Long, JsonObject> groups = server.table("prime.groups", java.util.concurrent.ConcurrentHashMap::new);
    groups.put(1000L, new Gson().fromJson("{id:1000,name:'Spring babies',category_id:7}", JsonObject.class));
    groups.put(1001L, new Gson().fromJson("{id:1001,name:'Twins',category_id:7}", JsonObject.class));
    groups.put(1002L, new Gson().fromJson("{id:1002,name:'Runners',category_id:8}", JsonObject.class));
    // Only 1001 is marked joined; category 7 holds 1000 and 1001, so the screen should leave a
    // single row.
    server.<Map<String, java.util.Set<Long>>>table("prime.subscribed", java.util.concurrent.ConcurrentHashMap::new)
        .put(token, new java.util.concurrent.ConcurrentSkipListSet<>(java.util.Set.of(1001L)));

    // The window is attached before resume: the list drops a page that comes back unseen.
    RecommendedGroupActivity screen = Robolectric.buildActivity(RecommendedGroupActivity.class,
        RecommendedGroupActivity.createIntent(RuntimeEnvironment.getApplication(), 7, "Pregnancy"))
        .create().start().postCreate(null).visible().resume().get();
    ListView list = screen.findViewById(R.id.list_view);
    // The adapter is set only once the page loads, so the wait checks for null before casting. A
    // count of 1 rather than 2 is what shows the joined group was left out.
    await(() -> list.getAdapter() != null
        && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
    // Item 0 of the wrapped adapter is the first group row, with the headers already skipped.
    assertEquals("Spring babies",
        ((Group) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0)).getName());
  }
}
