package com.weldetra.android.video;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.eve.link.LinkDispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's link dispatcher, through which media's screens open. */
public final class MediaTestSupport {
  /** Opens the link from inside the app (LinkDispatcher); returns the intent of the screen it starts. */
  public static Intent link(String uri) {
    LinkDispatcher link = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        RuntimeEnvironment.getApplication(), Uri.parse(uri), true, 0, -1)).setup().get();
    return shadowOf(link).getNextStartedActivity();
  }
}
