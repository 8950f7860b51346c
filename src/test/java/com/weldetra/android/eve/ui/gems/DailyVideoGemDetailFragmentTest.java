package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.MediaRoutes;

/** G19: the daily video gem page plays the feed of the gem's tag from the server. */
@RunWith(RobolectricTestRunner.class)
public class DailyVideoGemDetailFragmentTest {
  @Test public void videoGemShowsTheTagsFeed() {
    String video = "{\"id\":501,\"title\":\"Cramps 101\",\"tags\":[\"cramps\"],\"author\":{\"id\":7}}";
    String gem = "{\"gem_id\":25,\"type\":25,\"gem_name\":\"Video\",\"video_topic\":{\"tag\":\"cramps\","
        + "\"video\":" + video + "}}";
    AppStart.server();
    AppStart.getStarted(gem);
    MediaRoutes.videos(BackendServer.start()).put(501L, JsonParser.parseString(video).getAsJsonObject());
    MediaRoutes.videos(BackendServer.start()).put(502L, JsonParser.parseString(
        "{\"id\":502,\"title\":\"Other\",\"tags\":[\"sleep\"],\"author\":{\"id\":7}}").getAsJsonObject());
    DailyVideoGemDetailFragment page = fragment(GemsStart.open(gem), DailyVideoGemDetailFragment.class);
    // the tag's one video and the feed's footer
    AppStart.await(() -> page.adapter.getItemCount() == 2);
  }
}
