package com.weldetra.android.video.videopost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;
import com.weldetra.android.video.prefs.VideoPrefs;
import com.weldetra.android.video.videoeditor.PickVideoActivity;
import com.weldetra.android.video.videoeditor.trimmer.VideoTrimmerActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;

import server.BackendServer;
import server.MediaRoutes;

/**
 * V3 as the feed's "add your vlog" starts it: the feed's tag comes preselected among the channels
 * that the server serves; the choice is kept; she picks a video from her album, which opens in
 * the trimmer (with its cancel button to see; "Done" shows its progress over the screen), and
 * the trimmed video with its cover goes to the post form.
 */
@RunWith(RobolectricTestRunner.class)
public class PickChannelForPostActivityTest {

  @Test
  public void channelThenVideoOpenThePostForm() {
    BackendServer server = AppStart.server();
    AppStart.signUp();
    MediaRoutes.channelSections(server).add(JsonParser.parseString(
        "{\"section\":\"Popular\",\"channels\":[{\"name\":\"ttc\",\"icon\":\"\"},{\"name\":\"period\",\"icon\":\"\"}]}")
        .getAsJsonObject());
    Application app = RuntimeEnvironment.getApplication();
    VideoListActivity2 feed = Robolectric.buildActivity(VideoListActivity2.class,
        MediaTestSupport.link("https://links.example/community/video/tag/ttc")).setup().visible().get();
    AppStart.tap(feed.findViewById(R.id.e0));
    Activity activity = Robolectric.buildActivity(PickChannelForPostActivity.class, AppStart.next()).setup().visible().get();

    ViewGroup chips = activity.findViewById(R.id.w4);
    AppStart.await(() -> chips.getChildCount() == 1);
    assertEquals("ttc", ((TextView) chips.getChildAt(0).findViewById(R.id.d3)).getText().toString());

    AppStart.tap(activity.findViewById(R.id.g3));
    assertEquals("ttc", new VideoPrefs(app).getLatestSelectChannels().get(0).getName());
    Intent pick = shadowOf(activity).getNextStartedActivity();
    assertEquals(PickVideoActivity.class.getName(), pick.getComponent().getClassName());

    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class, pick).setup().visible().get();
    AppStart.tap(picker.findViewById(R.id.r3));
    MediaTestSupport.allowInDialog(AppStart.next());
    Intent album = AppStart.next();
    Uri picked = Uri.parse("content://media/external/video/media/7");
    shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {0, 0, 0, 24}));
    shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
    Intent trim = AppStart.next();
    while (trim.getComponent() == null) trim = AppStart.next();  // past the system's permission dialog
    ShadowMediaMetadataRetriever.addMetadata(VideoTrimmerActivity.Companion.getVideoPath(trim),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().visible().get();
    assertNotNull(((ImageView) trimmer.findViewById(R.id.C0)).getDrawable());
    View progress = trimmer.findViewById(R.id.z0);
    AppStart.await(() -> {
      AppStart.tap(trimmer.findViewById(R.id.J1));  // "Done" waits for the video's length
      return progress.isShown();
    });
    assertTrue(progress.getWidth() > 0 && progress.getHeight() > 0);

    // What the trimmer hands back once done (it transcodes with MediaCodec, which does not run here).
    shadowOf(picker).receiveResult(trim, Activity.RESULT_OK, new Intent()
        .putExtra("VideoTrimmerActivity.videoPath", "/v.mp4")
        .putExtra("VideoTrimmerActivity.coverPath", "/c.jpg")
        .putExtra("VideoTrimmerActivity.lengthMS", 5000L));
    shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    Bundle form = shadowOf(activity).getNextStartedActivity().getBundleExtra("initialProps");
    assertEquals("/community/topic/create_photo", form.getString("url"));
    assertEquals("/v.mp4", form.getString("videoPath"));
  }
}
