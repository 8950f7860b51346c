package com.weldetra.android.video.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.BackendServer;
import server.MediaRoutes;
import server.PrimeRoutes;

/** V1: the video tag link opens the feed of that tag's vlogs, newest first, from the server; follow. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivity2Test {

  @Test
  public void tagLinkOpensTheTagsFeed() {
    BackendServer server = AppStart.server();
    AppStart.signUp();
    for (String video : new String[] {"{\"id\":1,\"title\":\"Day 1\",\"tags\":[\"ttc\"]}",
        "{\"id\":2,\"title\":\"Other\",\"tags\":[\"period\"]}", "{\"id\":3,\"title\":\"Day 2\",\"tags\":[\"ttc\"]}"}) {
      MediaRoutes.addVideo(server, JsonParser.parseString(video).getAsJsonObject());
    }

    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().get();
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    AppStart.await(() -> feed.adapter.getTopicCount() == 2);
    assertEquals(Arrays.asList(3L, 1L), feed.adapter.getTopicIds());
  }

  /**
   * V1 from the launcher: home's contest card opens the contest's feed, where a vlog's title
   * shows two lines and its "More" (a word to tap) the whole title with its tags; she follows the
   * vlog's author, and the forum's one follow store keeps it, and her author page counts her.
   */
  @Test
  public void moreAndFollowFromTheContestFeed() {
    BackendServer server = AppStart.server();
    MediaRoutes.contestBoard(server).add("description",
        JsonParser.parseString("{\"type\":\"pure_text\",\"text\":\"Join now\"}"));
    MediaRoutes.contestBoard(server).add("contests", JsonParser.parseString(
        "[{\"name\":\"TTC\",\"tag\":\"ttc\",\"logo\":\"\",\"background_image\":\"\"}]"));
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":1,\"title\":\"Day 1 of trying: what the doctor said\","
        + "\"tags\":[\"ttc\",\"doctor\"],\"author\":{\"id\":31,\"first_name\":\"Dee\"}}").getAsJsonObject());
    HomeActivity home = HomeStart.open("{gem_id: 40, type: 100}");
    RecyclerView gems = HomeStart.gemList(home);
    View[] contest = new View[1];
    AppStart.await(() -> (contest[0] = contest(gems)) != null);
    AppStart.tap(contest[0]);
    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class, AppStart.next()).setup().visible().get();
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    RecyclerView rows = screen.findViewById(R.id.recyclerView);
    AppStart.await(() -> feed.adapter.getTopicCount() == 1 && rows.getChildCount() > 0);
    View row = rows.getChildAt(0);

    TextView more = row.findViewById(R.id.V6);
    assertEquals(screen.getString(R.string.video_feed_more), more.getText().toString());
    AppStart.tap(more);
    assertTrue(row.findViewById(R.id.O6).isShown());
    assertEquals("#ttc #doctor", ((TextView) row.findViewById(R.id.X6)).getText().toString());

    AppStart.tap(row.findViewById(R.id.b0));
    AppStart.await(() -> PrimeRoutes.followers(server, 31) == 1);
    assertEquals(screen.getString(R.string.N0), ((Button) row.findViewById(R.id.b0)).getText().toString());
  }

  /** The first contest of home's contest card, once it shows. */
  private static View contest(RecyclerView gems) {
    for (int i = 0; i < gems.getChildCount(); i++) {
      RecyclerView contests = gems.getChildAt(i).findViewById(R.id.contestList);
      if (contests != null && contests.getChildCount() > 1) return contests.getChildAt(0);
    }
    return null;
  }
}
