/*
 * Follows one path: a tap in a ttc tag feed opens PickChannelForPostActivity from the intent that
 * tap starts, and it shows only the ttc chip although the server offers two channels. Confirming
 * saves the choice in VideoPrefs and starts PickVideoActivity. The picker is built from that same
 * intent and run through pickAndTrim, and its result is handed back so the channel screen moves on
 * to the post form.
 */
package com.weldetra.android.video.videopost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;
import com.weldetra.android.video.prefs.VideoPrefs;
import com.weldetra.android.video.videoeditor.PickVideoActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.MediaRoutes;

/**
 * The channel picker, as the feed's "add your vlog" starts it: the feed's tag comes preselected among the channels
 * that the server serves; the choice is kept; the video she picks from her album and trims goes,
 * with its cover, to the post form.
 */
@RunWith(RobolectricTestRunner.class)
public class PickChannelForPostActivityTest {

  @Test
  public void channelThenVideoOpenThePostForm() {
    BackendServer server = AppStart.server();
    AppStart.logInAnn();
    // The section lists ttc and period, so a single chip under R.id.w4 shows that only the feed's
    // tag was taken.
    MediaRoutes.channelSections(server).add(JsonParser.parseString(
        "{\"section\":\"Popular\",\"channels\":[{\"name\":\"ttc\",\"icon\":\"\"},{\"name\":\"period\",\"icon\":\"\"}]}")
        .getAsJsonObject());
    // VideoPrefs is built on the application context to read the choice the activity saved.
    Application app = RuntimeEnvironment.getApplication();
    VideoListActivity2 feed = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().visible().get();
    AppStart.tap(feed.findViewById(R.id.e0));
    Activity activity = Robolectric.buildActivity(PickChannelForPostActivity.class, AppStart.next()).setup().visible().get();

    ViewGroup chips = activity.findViewById(R.id.w4);
    AppStart.await(() -> chips.getChildCount() == 1);
    assertEquals("ttc", ((TextView) chips.getChildAt(0).findViewById(R.id.d3)).getText().toString());
    // the count line tells how many channels she may pick (the server sends no limit: 3)
    assertTrue(((TextView) activity.findViewById(R.id.q1)).getText().toString().contains("3"));

    // The search starts at the window's root view, so the d1 text is found wherever it sits.
    AppStart.tap(AppStart.withWords(activity.findViewById(R.id.g3).getRootView(), activity.getString(R.string.d1)));
    assertEquals("ttc", new VideoPrefs(app).getLatestSelectChannels().get(0).getName());
    // getNextStartedActivity consumes the intent, so the last call returns only what starts after
    // the picker's result.
    Intent pick = shadowOf(activity).getNextStartedActivity();
    assertEquals(PickVideoActivity.class.getName(), pick.getComponent().getClassName());

    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class, pick).setup().visible().get();
    MediaTestSupport.pickAndTrim(picker);
    // receiveResult matches pick to the activity's pending request and passes the picker's result
    // code and data.
    shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    MediaTestSupport.isPostForm(shadowOf(activity).getNextStartedActivity());
  }
}
