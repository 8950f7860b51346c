package com.weldetra.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.rest.Contest;
import com.weldetra.android.video.videoeditor.PickVideoActivity;
import com.weldetra.android.video.videoeditor.recorder.VideoRecorderActivity;
import com.weldetra.android.video.videoeditor.trimmer.VideoTrimmerActivity;
import com.weldetra.android.video.videolist.VideoListActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;

import server.BackendServer;
import server.MediaRoutes;

/** Home's contest card shows the running contests with their counts from the server; a contest opens its feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoContestViewTest {

  @Test
  public void homeCardOpensTheContestsFeed() throws Exception {
    BackendServer server = contestOnServer();
    MediaRoutes.addVideo(server, JsonParser.parseString("{\"id\":1,\"tags\":[\"ttc\"]}").getAsJsonObject());
    RecyclerView contests = contests(HomeStart.open("{gem_id: 40, type: 100}"), 1);

    View contest = contests.getChildAt(0);
    assertEquals("1 videos", ((TextView) contest.findViewById(R.id.videoCount)).getText().toString());
    AppStart.tap(HomeStart.scrolledTo(contest));
    Intent feed = AppStart.next();
    assertEquals(VideoListActivity2.class.getName(), feed.getComponent().getClassName());
    assertEquals("ttc", ((Contest) feed.getSerializableExtra("CONTEST")).getTag());
  }

  /**
   * The contest card's "add your video": the picker asks for its permissions through Dexter's screen, and once the
   * user allows them in the system's dialog, Album opens the system's video picker; the video she
   * picks and trims goes on to the post form. Her next "add your video" records one instead.
   */
  @Test
  public void addVideoAsksPermissionsThenPicksOrRecords() {
    contestOnServer();
    HomeActivity home = HomeStart.open("{gem_id: 40, type: 100}");
    View add = contests(home, 1).getChildAt(1);
    AppStart.tap(HomeStart.scrolledTo(add));
    Intent pick = AppStart.next();
    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class, pick).setup().visible().get();

    MediaTestSupport.pickAndTrim(picker);
    shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    MediaTestSupport.isPostForm(AppStart.next());

    AppStart.tap(add);
    picker = Robolectric.buildActivity(PickVideoActivity.class, AppStart.next()).setup().visible().get();
    AppStart.tap(picker.findViewById(R.id.b4));
    MediaTestSupport.allowInDialog(AppStart.next());
    assertEquals(VideoRecorderActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  /**
   * She opens the recorder from the picker's Record and turns the phone before its camera has opened
   * (Robolectric draws no texture, so the preview's surface is handed over as the system would): the
   * screen is made anew at once, without waiting for a camera open that only its own thread can end.
   */
  @Test(timeout = 60000)
  public void recorderTurnedBeforeItsCameraOpens() {
    CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
        StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
    shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PickVideoActivity.class)).setup().visible().get();
    AppStart.tap(picker.findViewById(R.id.b4));
    MediaTestSupport.allowInDialog(AppStart.next());
    ActivityController<VideoRecorderActivity> recorder =
        Robolectric.buildActivity(VideoRecorderActivity.class, AppStart.next()).setup().visible();
    ((TextureView) recorder.get().findViewById(R.id.vTextureView)).getSurfaceTextureListener()
        .onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
    recorder.recreate();
    AppStart.await(() -> true);
    assertTrue(recorder.get().findViewById(R.id.vRecordStartImageView).isShown());
  }

  /** A picked video that can't be read: the picker says so and closes, cancelled. */
  @Test
  public void unreadablePickCancels() {
    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PickVideoActivity.class)).setup().visible().get();
    MediaTestSupport.pick(picker, new InputStream() {
      @Override public int read() throws IOException {
        throw new IOException("unreadable");
      }
    });
    AppStart.await(picker::isFinishing);
    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    assertEquals(picker.getString(R.string.L0), ShadowToast.getTextOfLatestToast());
  }

  /** The trimmer hands back a video that is still there once it has closed (no transcoding runs here). */
  @Test
  public void trimmedVideoOutlivesTheTrimmer() throws Exception {
    Movie movie = new Movie();
    TextTrackImpl track = new TextTrackImpl();
    track.getSubs().add(new TextTrackImpl.Line(0, 5000, "hi"));
    movie.addTrack(track);
    ByteArrayOutputStream mp4 = new ByteArrayOutputStream();
    new DefaultMp4Builder().build(movie).writeContainer(Channels.newChannel(mp4));
    PickVideoActivity picker = Robolectric.buildActivity(PickVideoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), PickVideoActivity.class)).setup().visible().get();
    MediaTestSupport.pick(picker, new ByteArrayInputStream(mp4.toByteArray()));
    Intent trim = AppStart.next();
    while (trim.getComponent() == null) trim = AppStart.next();
    ShadowMediaMetadataRetriever.addMetadata(VideoTrimmerActivity.Companion.getVideoPath(trim),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    ActivityController<VideoTrimmerActivity> trimmer =
        Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().visible();
    View progress = trimmer.get().findViewById(R.id.z0);
    AppStart.await(() -> {
      if (!progress.isShown()) AppStart.tap(trimmer.get().findViewById(R.id.J1));
      return trimmer.get().isFinishing();
    });
    String video = shadowOf(trimmer.get()).getResultIntent().getStringExtra("VideoTrimmerActivity.videoPath");
    trimmer.pause().stop().destroy();
    assertTrue(new File(Uri.parse(video).getPath()).length() > 0);
  }

  /** The contest board on the server: its description and one contest, "ttc". */
  private static BackendServer contestOnServer() {
    BackendServer server = AppStart.server();
    MediaRoutes.contestBoard(server).add("description",
        JsonParser.parseString("{\"type\":\"pure_text\",\"text\":\"Join now\"}"));
    MediaRoutes.contestBoard(server).add("contests", JsonParser.parseString(
        "[{\"name\":\"TTC\",\"tag\":\"ttc\",\"logo\":\"\",\"background_image\":\"\"}]"));
    return server;
  }

  /** Home's contest card, once it lists the given number of contests and its "add your video". */
  private static RecyclerView contests(HomeActivity home, int count) {
    RecyclerView gems = HomeStart.gemList(home);
    VideoContestView[] card = new VideoContestView[1];
    AppStart.await(() -> (card[0] = card(gems)) != null && card[0].getVisibility() == View.VISIBLE);
    RecyclerView contests = card[0].findViewById(R.id.contestList);
    AppStart.await(() -> contests.getChildCount() == count + 1);
    return contests;
  }

  private static VideoContestView card(RecyclerView gems) {
    for (int i = 0; i < gems.getChildCount(); i++) {
      View view = gems.getChildAt(i).findViewById(R.id.video_view);
      if (view != null) return (VideoContestView) view;
    }
    return null;
  }
}
