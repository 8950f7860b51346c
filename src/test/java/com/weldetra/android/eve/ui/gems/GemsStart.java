package com.weldetra.android.eve.ui.gems;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The gem screens as a tap on a home gem opens them, after a guest got started (AppStart) with
 * the day's gems on the backend stand-in.
 */
final class GemsStart {
  /** Gets started with today's gems and opens the pager on the first one, as a tap on its home gem does. */
  static GemsContainerActivity openPager(String gem, String... others) {
    String[] all = java.util.Arrays.copyOf(others, others.length + 1);
    all[others.length] = gem;
    AppStart.server();
    AppStart.getStarted(all);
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
    AppStart.await(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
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

  /** Whether a shown view of the activity has this text (waited for). */
  static boolean shows(android.app.Activity activity, String text) {
    return AppStart.await(() -> shows(activity.getWindow().getDecorView(), text), 10000);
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

  /**
   * Taps the share of the page's comment thread; the share sheet gets the server's text for the one
   * share it kept (of this share_type), which ends with that share's link. Returns the text.
   */
  static String share(android.view.View page, int shareType) {
    AppStart.await(() -> page.findViewById(com.weldetra.android.eve.R.id.text_view_four) != null);
    page.findViewById(com.weldetra.android.eve.R.id.text_view_four).performClick();
    android.content.Intent sheet = AppStart.next();
    java.util.Map<String, JsonObject> shares = table("shares");
    org.junit.Assert.assertEquals(1, shares.size());
    java.util.Map.Entry<String, JsonObject> kept = shares.entrySet().iterator().next();
    org.junit.Assert.assertEquals(shareType, kept.getValue().get("share_type").getAsInt());
    String text = sheet.<android.content.Intent>getParcelableExtra(android.content.Intent.EXTRA_INTENT)
        .getStringExtra(android.content.Intent.EXTRA_TEXT);
    org.junit.Assert.assertTrue(text, text.endsWith("/share/" + kept.getKey()));
    return text;
  }

  /** A table of the backend stand-in (what the server keeps), once the app's calls made it. */
  static <T> T table(String name) {
    AppStart.await(() -> BackendServer.start().store.containsKey(name));
    return BackendServer.start().table(name, () -> { throw new AssertionError("the server keeps no " + name); });
  }

  /** A gem as the app reads it from today's home gems reply. */
  static Gems gem(String json) {
    JsonObject gem = JsonParser.parseString(json).getAsJsonObject();
    gem.addProperty("date", SimpleDate.now().toString());
    return GsonUtil.createGson().fromJson(gem, Gems.class);
  }
}
