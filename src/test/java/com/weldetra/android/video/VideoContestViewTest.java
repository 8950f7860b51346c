package com.weldetra.android.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.rest.Contest;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.MediaRoutes;

/** V2: home's contest card shows the running contests with their counts from the server; a contest opens its feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoContestViewTest {

  @Test
  public void homeCardOpensTheContestsFeed() throws Exception {
    BackendServer server = AppStart.server();
    MediaRoutes.contestBoard(server).add("description",
        JsonParser.parseString("{\"type\":\"pure_text\",\"text\":\"Join now\"}"));
    MediaRoutes.contestBoard(server).add("contests", JsonParser.parseString(
        "[{\"name\":\"TTC\",\"tag\":\"ttc\",\"logo\":\"\",\"background_image\":\"\"}]"));
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":1,\"tags\":[\"ttc\"]}").getAsJsonObject());
    HomeActivity home = HomeStart.open("{gem_id: 40, type: 100}");
    RecyclerView gems = HomeStart.gemList(home);
    VideoContestView[] card = new VideoContestView[1];
    AppStart.await(() -> (card[0] = card(gems)) != null && card[0].getVisibility() == View.VISIBLE);
    RecyclerView contests = card[0].findViewById(R.id.contestList);
    AppStart.await(() -> contests.getChildCount() == 2);  // the contest, then "add your video"

    View contest = contests.getChildAt(0);
    assertEquals("1 videos", ((TextView) contest.findViewById(R.id.videoCount)).getText().toString());
    contest.performClick();
    Intent feed = AppStart.next();
    assertEquals(VideoListActivity2.class.getName(), feed.getComponent().getClassName());
    assertEquals("ttc", ((Contest) feed.getSerializableExtra("CONTEST")).getTag());
  }

  private static VideoContestView card(RecyclerView gems) {
    for (int i = 0; i < gems.getChildCount(); i++) {
      View view = gems.getChildAt(i).findViewById(R.id.video_view);
      if (view != null) return (VideoContestView) view;
    }
    return null;
  }
}
