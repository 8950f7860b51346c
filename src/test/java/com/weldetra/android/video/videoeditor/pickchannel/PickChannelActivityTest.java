package com.weldetra.android.video.videoeditor.pickchannel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;
import com.weldetra.android.video.prefs.VideoPrefs;
import com.weldetra.android.video.rest.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.BackendServer;
import server.MediaRoutes;

/** V3 first step: channels come from the server; a preselected channel that no longer exists drops out. */
@RunWith(RobolectricTestRunner.class)
public class PickChannelActivityTest {

  @Test
  public void keepsOnlyServedChannelsAndReturnsTheChoice() {
    BackendServer server = BackendServer.start();
    server.reset();
    MediaRoutes.channelSections(server).add(JsonParser.parseString(
        "{\"section\":\"Popular\",\"channels\":[{\"name\":\"ttc\",\"icon\":\"\"},{\"name\":\"period\",\"icon\":\"\"}]}")
        .getAsJsonObject());
    Application app = RuntimeEnvironment.getApplication();
    Activity activity = Robolectric.buildActivity(PickChannelActivity.class,
        PickChannelActivity.Companion.createIntent(app, Arrays.asList(channel("ttc"), channel("gone")))).setup().get();

    ViewGroup chips = activity.findViewById(R.id.w4);
    MediaTestSupport.await(() -> chips.getChildCount() == 1);
    assertEquals("ttc", ((TextView) chips.getChildAt(0).findViewById(R.id.d3)).getText().toString());

    activity.findViewById(R.id.g3).performClick();
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("ttc", new JsonParser().parse(result.getStringExtra(PickChannelActivity.KEY_SELECTED_CHANNELS))
        .getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
    assertEquals("ttc", new VideoPrefs(app).getLatestSelectChannels().get(0).getName());
  }

  private static Channel channel(String name) {
    Channel channel = new Channel();
    channel.setName(name);
    return channel;
  }
}
