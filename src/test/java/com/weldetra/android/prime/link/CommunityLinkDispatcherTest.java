package com.weldetra.android.prime.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.prime.PrimeTestApplication;
import com.weldetra.android.trion.base.BaseActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19: a community link to a video topic opens the video list on that topic, with the comment
 * it names, and the link's screen finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PrimeTestApplication.class)
public class CommunityLinkDispatcherTest {

  @Test public void aVideoTopicLinkOpensTheVideoListOnItsTopic() {
    BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    Uri uri = Uri.parse("https://links.example/community/topic/42?video=1&tag=yoga&reply_id=7");

    new CommunityLinkDispatcher().dispatch(host, new Intent(), uri, null, true);

    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(VideoListActivity2.class.getName(), started.getComponent().getClassName());
    assertEquals(42L, started.getLongExtra("TOPIC_ID", -1));
    assertEquals("yoga", started.getStringExtra("TAG"));
    assertEquals(7L, started.getLongExtra("REPLY_ID", -1));
    assertTrue(host.isFinishing());
  }
}
