package com.weldetra.android.video;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.DexterActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.link.LinkDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's link dispatcher, through which media's screens open; Dexter's permission screen. */
public final class MediaTestSupport {
  /** Opens the link from inside the app (LinkDispatcher); returns the intent of the screen it starts. */
  public static Intent link(String uri) {
    LinkDispatcher link = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        RuntimeEnvironment.getApplication(), Uri.parse(uri), true, 0, -1)).setup().get();
    return shadowOf(link).getNextStartedActivity();
  }

  /** Dexter's screen asks the system for the permissions; the user allows them all in its dialog. */
  public static void allowInDialog(Intent dexterScreen) {
    DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dexterScreen).setup().get();
    ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[asked.requestedPermissions.length]);  // PERMISSION_GRANTED is 0
    AppStart.await(dexter::isFinishing);
  }
}
