package com.weldetra.android.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user and the app's link dispatcher, through which media's screens open. */
public final class MediaTestSupport {
  /** Ann (user 42, token "tok") signed in: her log-in reply stored as LoginSuccessAction stores it. */
  public static void signIn() {
    JsonObject user = new JsonObject();
    user.addProperty("id", 42);
    user.addProperty("first_name", "Ann");
    user.addProperty("encrypted_token", "tok");
    new LoginSuccessAction(Robolectric.buildActivity(Activity.class).get(), null, false, null).storeUser(user);
  }

  /** Opens the link from inside the app (LinkDispatcher); returns the intent of the screen it starts. */
  public static Intent link(String uri) {
    LinkDispatcher link = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        RuntimeEnvironment.getApplication(), Uri.parse(uri), true, 0, -1)).setup().get();
    return shadowOf(link).getNextStartedActivity();
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}
