package com.weldetra.android.eve.ui.gems;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
    if (nextStarted() == null) throw new AssertionError("get started opened no screen");
  }

  /** Gets started with today's gems and opens the pager on the first one, as a tap on its home gem does. */
  static GemsContainerActivity openPager(String gem, String... others) {
    String[] all = java.util.Arrays.copyOf(others, others.length + 1);
    all[others.length] = gem;
    getStarted(all);
    return open(gem);
  }

  /** Opens the pager on one of today's gems, as a tap on its home gem does. */
  static GemsContainerActivity open(String gem) {
    return Robolectric.buildActivity(GemsContainerActivity.class, GemsContainerActivity.Companion
        .createIntent(RuntimeEnvironment.getApplication(), gem(gem), new int[] {0, 0}, true)).setup().get();
  }

  /** Waits for a fragment of the type with its view, among the activity's fragments and theirs. */
  static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    Fragment[] found = new Fragment[1];
    idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
    if (found[0] == null) throw new AssertionError("no " + type.getSimpleName() + " shows");
    return type.cast(found[0]);
  }

  private static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f) && f.getView() != null) return f;
      Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
      if (child != null) return child;
    }
    return null;
  }

  /** The next screen that the app starts, waited for. */
  static Intent nextStarted() {
    idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Whether a shown view of the activity has this text (waited for). */
  static boolean shows(android.app.Activity activity, String text) {
    return idleUntil(() -> shows(activity.getWindow().getDecorView(), text));
  }

  private static boolean shows(android.view.View view, String text) {
    if (view.getVisibility() != android.view.View.VISIBLE) return false;
    if (view instanceof android.widget.TextView
        && text.equals(((android.widget.TextView) view).getText().toString())) return true;
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** A table of the backend stand-in (what the server keeps). */
  static <T> T table(String name) {
    return server.table(name, () -> { throw new AssertionError("the server keeps no " + name); });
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
