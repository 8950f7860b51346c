/*
 * Shared steps for the media tests: opening links through LinkDispatcher, granting permissions
 * through Dexter's screen, picking a video through the system chooser, and running it through the
 * trimmer. Each step takes the next started intent from AppStart.next in turn, so callers must not
 * take intents in between. pick registers a stream for the picked content uri with the content
 * resolver's shadow before returning the result, so the picker reads exactly the given bytes.
 * pickAndTrim gives the picker the trimmer's result by hand, since transcoding does not run under
 * Robolectric.
 */
package com.weldetra.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.videoeditor.PickVideoActivity;
import com.weldetra.android.video.videoeditor.trimmer.VideoTrimmerActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The app's link dispatcher, through which media's screens open; Dexter's permission screen; the album's pick. */
public final class MediaTestSupport {
  /** Opens the link from inside the app (LinkDispatcher); returns the intent of the screen it starts. */
  public static Intent link(String uri) {
    // The values after the uri are passed as they stand. The dispatcher is built like any activity
    // and then polled until it starts its target screen.
    LinkDispatcher link = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        RuntimeEnvironment.getApplication(), Uri.parse(uri), true, 0, -1)).setup().get();
    // peekNextStartedActivity leaves the intent queued, so the following getNextStartedActivity
    // returns that same intent.
    AppStart.await(() -> shadowOf(link).peekNextStartedActivity() != null);
    return shadowOf(link).getNextStartedActivity();
  }

  /** Dexter's screen asks the system for the permissions; the user allows them all in its dialog. */
  public static void allowInDialog(Intent dexterScreen) {
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterScreen).setup().get();
    ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
    // Granting at the application's shadow makes later permission checks pass, and Dexter is told
    // of the result separately below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[asked.requestedPermissions.length]);  // PERMISSION_GRANTED is 0
    // Dexter's screen closes on its own once every permission it asked for is granted.
    AppStart.await(dexter::isFinishing);
  }

  /**
   * She taps the picker's Album and allows its permissions; she picks a video in the system's video
   * picker: it opens in the trimmer (its cancel button to see; "Done" shows its progress over the
   * screen), and the trimmer hands the picker back the trimmed video /v.mp4 with its cover (it
   * transcodes with MediaCodec, which does not run here).
   */
  public static void pickAndTrim(PickVideoActivity picker) {
    // The stream's bytes are not checked as a video here; the trimmer gets the length from the
    // metadata shadow below instead.
    pick(picker, new ByteArrayInputStream(new byte[] {0, 0, 0, 24}));
    Intent trim = AppStart.next();
    while (trim.getComponent() == null) trim = AppStart.next();  // past the system's permission dialog
    // The shadow answers 5000 ms only for this exact path, so the path is read from the trimmer's
    // own intent.
    ShadowMediaMetadataRetriever.addMetadata(VideoTrimmerActivity.Companion.getVideoPath(trim),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
    VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().visible().get();
    // The cover image must already have a drawable when setup returns.
    assertNotNull(((ImageView) trimmer.findViewById(R.id.C0)).getDrawable());
    View progress = trimmer.findViewById(R.id.z0);
    // Done is tapped again on each poll until the progress view appears.
    AppStart.await(() -> {
      AppStart.tap(trimmer.findViewById(R.id.J1));  // "Done" waits for the video's length
      return progress.isShown();
    });
    // isShown alone would pass for a view of zero size; width and height prove the progress view
    // was laid out.
    assertTrue(progress.getWidth() > 0 && progress.getHeight() > 0);
    // The picker gets the trimmer's result directly, with the /v.mp4 path that isPostForm later
    // expects, a cover path and a 5000 ms length.
    shadowOf(picker).receiveResult(trim, Activity.RESULT_OK, new Intent()
        .putExtra("VideoTrimmerActivity.videoPath", "/v.mp4")
        .putExtra("VideoTrimmerActivity.coverPath", "/c.jpg")
        .putExtra("VideoTrimmerActivity.lengthMS", 5000L));
  }

  /** She taps the picker's Album, allows its permissions and picks the video that the stream reads. */
  public static void pick(PickVideoActivity picker, InputStream video) {
    AppStart.tap(picker.findViewById(R.id.r3));
    allowInDialog(AppStart.next());
    Intent album = AppStart.next();
    // The album intent is a chooser that wraps an ACTION_GET_CONTENT intent in EXTRA_INTENT.
    assertEquals(Intent.ACTION_CHOOSER, album.getAction());
    assertEquals(Intent.ACTION_GET_CONTENT, album.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    Uri picked = Uri.parse("content://media/external/video/media/7");
    // The shadow serves the given stream when the picker opens this uri.
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, video);
    shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
  }

  /** The post form that the trimmed video goes on to. */
  public static void isPostForm(Intent form) {
    // The post form is an RN screen whose url and videoPath come through its initialProps bundle.
    assertEquals("/community/topic/create_photo", form.getBundleExtra("initialProps").getString("url"));
    assertEquals("/v.mp4", form.getBundleExtra("initialProps").getString("videoPath"));
  }
}
