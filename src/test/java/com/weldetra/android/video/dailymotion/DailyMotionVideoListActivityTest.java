/*
 * Opens the Dailymotion screen through an in-app link naming playlist pl1 and anchor video x1,
 * with the server's playlist seeded as a list of weeks. The first load shows the anchor's week: a
 * loading row, the week's title and its two videos, four items in all. Dragging the list down
 * loads the week before, giving five items. The second test swaps the server's playlist between
 * drags so that one request for the week before fails, and checks that a later drag asks again.
 */
package com.weldetra.android.video.dailymotion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import server.BackendServer;
import server.MediaRoutes;

/**
 * The Dailymotion link opens the playlist's page around its anchor video: the week's title,
 * then its videos, under a loading row for the week before; she scrolls up to it, and that week
 * loads above.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyMotionVideoListActivityTest {

  @Test
  public void playlistLinkShowsTheAnchorsPageAndScrollsUpToTheWeekBefore() {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // Week 13 comes first in the list, and the anchor x1 is in Week 12, so Week 13 is the week
    // before that the loading row stands for.
    MediaRoutes.dailyMotion(server).put("pl1", List.of(
        JsonParser.parseString("{\"name\":\"Week 13\",\"pregnancy_week\":13,\"videos\":[{\"id\":\"x0\",\"title\":\"Hiccups\"}]}")
            .getAsJsonObject(),
        JsonParser.parseString("{\"name\":\"Week 12\",\"pregnancy_week\":12,\"videos\":[{\"id\":\"x1\",\"title\":\"Kicks\"},"
            + "{\"id\":\"x2\",\"title\":\"Sleep\"}]}").getAsJsonObject()));

    DailyMotionVideoListActivity screen = Robolectric.buildActivity(DailyMotionVideoListActivity.class,
        MediaTestSupport.link("https://links.example/dailymotion/videos?playlist_id=pl1&anchor_video_id=x1"))
        .setup().visible().get();
    RecyclerView list = screen.findViewById(R.id.dailyMotionList);
    // Four items: the loading row, the Week 12 title, and its two videos.
    AppStart.await(() -> list.getAdapter().getItemCount() == 4);
    DailyMotionVideoAdapter adapter = (DailyMotionVideoAdapter) list.getAdapter();
    // Index 1 holds the title because index 0 is the loading row.
    assertEquals("Week 12", adapter.getItemTitle(1));

    AppStart.swipe(list, 0, 0.8f); // she drags the list down
    AppStart.await(() -> {
      // Each poll lets 100 ms of main-looper time pass so that delayed list work can run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // Five items: the loading row gives way to the Week 13 title and its video x0, one item more
      // overall.
      return adapter.getItemCount() == 5;
    });
    // After the load, Week 13's title sits at the top.
    assertEquals("Week 13", adapter.getItemTitle(0));
  }

  /** The week before fails to come once (the server errs): her next drag up to it loads it. */
  @Test
  public void aWeekThatFailedToComeLoadsOnTheNextDrag() {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    JsonObject week13 = JsonParser.parseString("{\"name\":\"Week 13\",\"pregnancy_week\":13,\"videos\":[{\"id\":\"x0\"}]}")
        .getAsJsonObject();
    JsonObject week12 = JsonParser.parseString("{\"name\":\"Week 12\",\"pregnancy_week\":12,\"videos\":[{\"id\":\"x1\"},"
        + "{\"id\":\"x2\"}]}").getAsJsonObject();
    MediaRoutes.dailyMotion(server).put("pl1", List.of(week13, week12));
    DailyMotionVideoListActivity screen = Robolectric.buildActivity(DailyMotionVideoListActivity.class,
        MediaTestSupport.link("https://links.example/dailymotion/videos?playlist_id=pl1&anchor_video_id=x1"))
        .setup().visible().get();
    RecyclerView list = screen.findViewById(R.id.dailyMotionList);
    AppStart.await(() -> list.getAdapter().getItemCount() == 4);
    // The view model is scoped to the fragment in llContent, so the provider returns the instance
    // the screen already uses.
    DailyMotionVideoListViewModel model = new ViewModelProvider(
        screen.getSupportFragmentManager().findFragmentById(R.id.llContent)).get(DailyMotionVideoListViewModel.class);

    // With only Week 12 on the server, the request for the week before gets nothing back, which is
    // the failure the test comment describes.
    MediaRoutes.dailyMotion(server).put("pl1", List.of(week12));
    AppStart.swipe(list, 0, 0.8f);
    // The test waits until the failed request is no longer loading before the server data is put
    // back.
    AppStart.await(() -> !model.isLoading());
    MediaRoutes.dailyMotion(server).put("pl1", List.of(week13, week12));
    // Dragging away and then back to the top starts the load again.
    AppStart.swipe(list, 0, -0.8f);
    AppStart.swipe(list, 0, 0.8f);
    AppStart.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // Five items show that the week before loaded on the second try.
      return list.getAdapter().getItemCount() == 5;
    });
  }
}
