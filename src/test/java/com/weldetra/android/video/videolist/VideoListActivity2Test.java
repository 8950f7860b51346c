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

/** V1: the video tag link opens the feed of that tag's vlogs, newest first, from the server. */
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
}
