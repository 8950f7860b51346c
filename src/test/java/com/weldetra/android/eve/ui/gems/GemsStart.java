package com.weldetra.android.eve.ui.gems;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.model.gems.Gems;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.util.GsonUtil;
import com.weldetra.android.trion.data.SimpleDate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Assert;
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
    String[] all = Arrays.copyOf(others, others.length + 1);
    all[others.length] = gem;
    AppStart.server();
    AppStart.getStarted(all);
    return open(gem);
  }

  /**
   * Gets started with today's gems, goes home and taps the home gem of the given name (a hexagon
   * of home's gem list); returns the pager that the tap opens.
   */
  static GemsContainerActivity openFromHome(String name, String... gems) {
    AppStart.server();
    HomeActivity home = HomeStart.open(gems);
    // home's tutorial comes first: she taps through it
    AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("home tutorial fragment") != null);
    HomeStart.tapThroughTutorial(home);
    return tapHomeGem(home, name, gems.length);
  }

  /** Taps the home gem of the given name among home's gems (how many the server has); returns the pager it opens. */
  static GemsContainerActivity tapHomeGem(HomeActivity home, String name, int gems) {
    RecyclerView list = HomeStart.gemList(home);
    AppStart.await(() -> list.getAdapter().getItemCount() > gems);
    AppStart.tap(scrollTo(list, () -> {
      for (int i = 0; i < list.getChildCount(); i++) {
        HexagonCircleGemView view = list.getChildAt(i).findViewById(R.id.gem_view);
        if (view != null && name.contentEquals(view.binding.subtitleText.getText())) return view;
      }
      return null;
    }));
    return Robolectric.buildActivity(GemsContainerActivity.class, AppStart.next()).setup().get();
  }

  /**
   * Drags the list as a user does (a finger on its shown part, moved up or down; the bar that
   * scrolls with it goes too) until the view that it shows is wholly in sight; returns the view.
   */
  static View scrollTo(RecyclerView list, Supplier<View> find) {
    int down = 1;
    for (int step = 0; step < 60; step++) {
      AppStart.await(() -> find.get() != null, 200); // rows the server's reply fills come in
      View view = find.get();
      // the part of the list that the window shows (none yet when a bar above it fills the screen)
      Rect shown = new Rect();
      list.getGlobalVisibleRect(shown);
      View root = list.getRootView();
      shown.bottom = Math.max(shown.top, Math.min(shown.bottom, root.getHeight()));
      int[] at = new int[2];
      int distance;
      if (view != null && view.isShown() && view.getHeight() > 0) {
        view.getLocationInWindow(at);
        if (at[1] >= shown.top && at[1] + view.getHeight() <= shown.bottom) return view;
        // a little further than the view's hidden part, as a finger does
        distance = at[1] < shown.top ? at[1] - shown.top - 40 : at[1] + view.getHeight() - shown.bottom + 40;
      } else {
        // down the list to its end, then back up
        if (!list.canScrollVertically(down)) down = -down;
        distance = down * list.getHeight() / 2;
      }
      int most = Math.max(shown.height(), root.getHeight() / 2);
      drag(list, shown, Math.max(-most, Math.min(most, distance)));
    }
    throw new AssertionError("not in sight in the list");
  }

  /**
   * A finger on the shown part of the list moved slowly so that the list moves by the distance (up
   * for a positive one): the finger goes the touch slop further, which starts the drag.
   */
  private static void drag(View list, Rect shown, int distance) {
    distance += Integer.signum(distance) * ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
    View root = list.getRootView();
    int[] window = new int[2];
    root.getLocationOnScreen(window);
    float x = shown.centerX() - window[0];
    // on the list, or on the bar above it when the list is not in sight yet
    float y = (distance < 0 ? shown.top + 2 : shown.height() >= 80 ? shown.bottom - 2 : root.getHeight() / 2) - window[1];
    long time = SystemClock.uptimeMillis();
    int steps = 10;
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= steps; i++) {
      root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100,
          MotionEvent.ACTION_MOVE, x, y - distance * i / (float) steps, 0));
    }
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + steps * 100 + 500,
        MotionEvent.ACTION_UP, x, y - distance, 0));
    AppStart.await(() -> true);
  }

  /** The shown text view of the tree with this text, or null. */
  static TextView text(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView
        && text.equals(((TextView) view).getText().toString())) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = text(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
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
  static boolean shows(Activity activity, String text) {
    return AppStart.await(() -> shows(activity.getWindow().getDecorView(), text), 10000);
  }

  private static boolean shows(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return false;
    if (view instanceof TextView
        && text.equals(((TextView) view).getText().toString())) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /**
   * Taps the share of the page's comment thread; the share sheet gets the server's text for the one
   * share it kept (of this share_type), which ends with that share's link, and the page's image as
   * a content URI that the chosen app may read. Returns the text.
   */
  static String share(View page, int shareType) {
    RecyclerView list = comments(page);
    AppStart.tap(scrollTo(list, () -> list.findViewById(R.id.text_view_four)));
    Intent sheet = AppStart.next();
    Map<String, JsonObject> shares = table("shares");
    Assert.assertEquals(1, shares.size());
    Map.Entry<String, JsonObject> kept = shares.entrySet().iterator().next();
    Assert.assertEquals(shareType, kept.getValue().get("share_type").getAsInt());
    String text = sheet.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
        .getStringExtra(Intent.EXTRA_TEXT);
    Assert.assertTrue(text, text.endsWith("/share/" + kept.getKey()));
    Assert.assertEquals("content", sheet.<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
        .<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    return text;
  }

  /** The comment thread's list of the page (the gem's content, then its comments). */
  static RecyclerView comments(View page) {
    if (page instanceof RecyclerView) return (RecyclerView) page;
    if (page instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
        RecyclerView list = comments(((ViewGroup) page).getChildAt(i));
        if (list != null) return list;
      }
    }
    return null;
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
