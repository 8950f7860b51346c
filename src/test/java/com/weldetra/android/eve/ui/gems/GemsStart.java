package com.weldetra.android.eve.ui.gems;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.CoreRoutes;

/**
 * The app's start for the gem tests: the backend stand-in offers the day's gems, and the welcome
 * screen's "get started" signs a guest up on it, as a new user does.
 */
final class GemsStart {
  static BackendServer server;

  /** Starts the stand-in with the given gems (JSON as the server sends them) and gets started. */
  static void getStarted(String... gems) {
    server = BackendServer.start();
    server.reset();
    for (String gem : gems) {
      CoreRoutes.gems(server).add(JsonParser.parseString(gem).getAsJsonObject());
    }
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    welcome.binding.primaryButton.performClick();
    Intent next = idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null)
        ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
    if (next == null) throw new AssertionError("get started opened no screen");
  }

  /** A gem as the app reads it from today's home gems reply. */
  static Gems gem(String json) {
    JsonObject gem = JsonParser.parseString(json).getAsJsonObject();
    gem.addProperty("date", SimpleDate.now().toString());
    return GsonUtil.createGson().fromJson(gem, Gems.class);
  }

  /** Runs the main looper (and waits for background work) until the condition holds, for up to 10 s. */
  static boolean idleUntil(BooleanSupplier condition) {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return true;
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    return false;
  }
}
