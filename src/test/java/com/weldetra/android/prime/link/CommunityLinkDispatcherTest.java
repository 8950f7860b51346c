/*
 * Feeds deep links through MediaTestSupport.link and inspects the intent it returns: which
 * activity it targets and which extras it carries, taken from the link's path and query. Each test
 * first sets up a server and a logged-in user.
 */
package com.weldetra.android.prime.link;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.video.MediaTestSupport;
import com.weldetra.android.video.dailymotion.DailyMotionVideoListActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An in-app community link to a video topic, opened by the app's link screen, opens the
 * video list on that topic with the comment it names.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityLinkDispatcherTest {

  @Test public void aVideoTopicLinkOpensTheVideoListOnItsTopic() {
    AppStart.server();
    AppStart.logInAnn();
    // The path segment 42 becomes TOPIC_ID, tag becomes TAG and reply_id becomes REPLY_ID.
    Intent started = MediaTestSupport.link("https://links.example/community/topic/42?video=1&tag=yoga&reply_id=7");
    assertEquals(VideoListActivity2.class.getName(), started.getComponent().getClassName());
    // The -1 defaults make a missing extra fail the equality instead of passing for a value of 0.
    assertEquals(42L, started.getLongExtra("TOPIC_ID", -1));
    assertEquals("yoga", started.getStringExtra("TAG"));
    assertEquals(7L, started.getLongExtra("REPLY_ID", -1));
  }

  @Test public void aDailymotionLinkWithNoQueryOpensTheVideoList() {
    AppStart.server();
    AppStart.logInAnn();
    // A link with no query string at all must still resolve, here to DailyMotionVideoListActivity.
    Intent started = MediaTestSupport.link("https://links.example/dailymotion/videos");
    assertEquals(DailyMotionVideoListActivity.class.getName(), started.getComponent().getClassName());
  }
}
