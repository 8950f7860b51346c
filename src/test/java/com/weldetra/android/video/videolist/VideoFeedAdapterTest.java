package com.weldetra.android.video.videolist;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.video.MediaTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.BackendServer;
import server.MediaRoutes;

/**
 * V1: for a user who is not ad-free, the feed opened by the tag link puts an ad row (id 0) where
 * the server's ad settings start, and then every interval.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedAdapterTest {

  @Test
  public void adRowsAtStartAndEveryInterval() {
    BackendServer server = AppStart.server();
    AppStart.signUp();
    for (int id = 1; id <= 4; id++) {
      MediaRoutes.addVideo(server, JsonParser.parseString(
          "{\"id\":" + id + ",\"title\":\"Day " + id + "\",\"tags\":[\"ttc\"]}").getAsJsonObject());
    }
    MediaRoutes.feedAds(server).addProperty("start", 0);
    MediaRoutes.feedAds(server).addProperty("interval", 3);

    VideoListActivity2 screen = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().get();
    VideoListFragment feed = (VideoListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    AppStart.await(() -> feed.adapter.getTopicCount() == 6);
    assertEquals(Arrays.asList(0L, 4L, 3L, 0L, 2L, 1L), feed.adapter.getTopicIds());
  }
}
