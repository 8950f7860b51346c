/*
 * Holds two tests. The first opens the pager with the fact-or-fiction gem and then the video gem,
 * swipes to the video page, and checks its toolbar title, its vlog button and the rows of the
 * tag's feed. The second opens a playlist gem and waits for its video's player to be added. Both
 * tests fill the server's media tables through MediaRoutes after getStarted and before opening, so
 * the page's requests find the videos.
 */
package com.weldetra.android.eve.ui.gems;

import static com.weldetra.android.eve.ui.gems.GemsStart.fragment;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.video.DailyMotionGemDetailFragment;
import com.weldetra.android.eve.ui.video.DailyVideoGemDetailFragment;
import com.weldetra.android.video.videopost.PickChannelForPostActivity;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.MediaRoutes;

/**
 * Swiped to, the daily video gem page puts its tag and the "add your vlog" button on the
 * toolbar, and plays the feed of the gem's tag from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyVideoGemDetailFragmentTest {
  @Test public void videoGemShowsTheTagsFeed() {
    String video = "{\"id\":501,\"title\":\"Cramps 101\",\"tags\":[\"cramps\"],\"author\":{\"id\":7}}";
    String gem = "{\"gem_id\":25,\"type\":25,\"gem_name\":\"Video\",\"video_topic\":{\"tag\":\"cramps\","
        + "\"video\":" + video + "}}";
    AppStart.server();
    // FOF is handed first and the video gem second, which gives the pager its two pages.
    AppStart.getStarted(GemsContainerActivityTest.FOF, gem);
    MediaRoutes.videos(BackendServer.start()).put(501L, JsonParser.parseString(video).getAsJsonObject());
    // Video 502 is tagged sleep, so a feed of the cramps tag leaves it out; that is why the feed
    // waited for below holds one video.
    MediaRoutes.videos(BackendServer.start()).put(502L, JsonParser.parseString(
        "{\"id\":502,\"title\":\"Other\",\"tags\":[\"sleep\"],\"author\":{\"id\":7}}").getAsJsonObject());
    // opened on the other gem, then swiped to the video: the toolbar takes its tag and the vlog button
    GemsContainerActivity pager = GemsStart.open(GemsContainerActivityTest.FOF);
    ViewPager pages = pager.findViewById(R.id.gems_pager);
    AppStart.await(() -> pages.getAdapter().getCount() == 2);
    assertEquals(View.GONE, pager.findViewById(R.id.e0).getVisibility());
    // The page the pager starts on is not fixed here, so the direction comes from the current
    // item. A negative fraction moves forward from page 0, and a positive one moves back to it.
    AppStart.swipe(pages, pages.getCurrentItem() == 0 ? -0.8f : 0.8f, 0);
    assertEquals("cramps", ((Toolbar) pager.findViewById(R.id.gems_toolbar)).getTitle().toString());
    AppStart.tap(AppStart.withWords(pager.getWindow().getDecorView(), pager.getString(R.string.video_add_your_vlog)));
    // The vlog button starts channel picking.
    assertEquals(PickChannelForPostActivity.class.getName(), AppStart.next().getComponent().getClassName());
    DailyVideoGemDetailFragment page = fragment(pager, DailyVideoGemDetailFragment.class);
    // the tag's one video and the feed's footer
    AppStart.await(() -> page.adapter.getItemCount() == 2);
  }

  /** The daily video gem's Dailymotion page loads the gem's playlist from the server and plays its video unscrolled. */
  @Test public void dailyMotionGemPlaysItsPlaylist() {
    // The gem's playlist_id pl1 is the key the playlist is stored under below, and its video id x1
    // is the one video in that playlist.
    String gem = "{\"gem_id\":26,\"type\":26,\"gem_name\":\"Week\",\"dailymotion_video\":{\"id\":\"x1\",\"playlist_id\":\"pl1\"}}";
    AppStart.server();
    AppStart.getStarted(gem);
    MediaRoutes.dailyMotion(BackendServer.start()).put("pl1", List.of(JsonParser.parseString(
        "{\"name\":\"Week 12\",\"pregnancy_week\":12,\"videos\":[{\"id\":\"x1\",\"title\":\"Kicks\"}]}").getAsJsonObject()));
    DailyMotionGemDetailFragment page = fragment(GemsStart.open(gem), DailyMotionGemDetailFragment.class);
    // The list's id comes from the prime module's R, not from this app's.
    RecyclerView list = page.requireView().findViewById(com.weldetra.android.prime.R.id.dailyMotionList);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(1) != null);  // the week's title, then its video
    ViewGroup player = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.weldetra.android.prime.R.id.playerWrapper);
    // The player is placed into its wrapper after the row binds; the test waits for exactly one
    // child.
    AppStart.await(() -> player.getChildCount() == 1);
  }
}
