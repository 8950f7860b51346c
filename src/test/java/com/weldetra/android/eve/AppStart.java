/*
 * Helpers shared by the Robolectric tests for starting the app, signing users in and acting on
 * screens as a user would. Accounts and content go into the BackendServer first (account,
 * attribute); the screen helpers then build activities from the launcher intent and follow each
 * intent the app starts through next. Every user action is a real touch or key event sent to a
 * view's root (tap, press, swipe, back). Every wait goes through await, which idles the main
 * looper so that work posted back from other threads runs. Views are found by a depth-first search
 * that returns the first match.
 */
package com.weldetra.android.eve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuView;

import com.evernote.android.job.JobManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.job.SyncJob;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import server.BackendServer;
import server.CoreRoutes;

/**
 * How every test begins, as the program begins: the manifest's application (TestLexieApplication)
 * has built the component; the backend stand-in answers the app's calls; a new user gets started
 * or signs up on the welcome screen; the screens the app starts are waited for on the main looper.
 */
public final class AppStart {
  private AppStart() {}

  /** The component that the manifest's application built. */
  public static DaggerAppComponent component() {
    // The cast holds only while the manifest's application is a LexieApplication whose
    // appComponent is the Dagger-built DaggerAppComponent.
    return (DaggerAppComponent) ((LexieApplication) RuntimeEnvironment.getApplication()).appComponent;
  }

  /** The backend stand-in, started and emptied, to hold what a test puts up before the app starts. */
  public static BackendServer server() {
    BackendServer server = BackendServer.start();
    // reset comes right after start, so whatever an earlier test put on the server is emptied
    // before this test fills it.
    server.reset();
    return server;
  }

  /**
   * A guest from the launcher: it opens the welcome screen, whose "Get started" signs her up on the
   * stand-in (with the given gems, JSON as the server sends them, in its home feed); LoginSuccessAction
   * stores the reply's user and syncs. Returns the screen that opens next, the onboarding.
   */
  public static Intent getStarted(String... gems) {
    BackendServer server = BackendServer.start();
    for (String gem : gems) {
      // Each gem must be a JSON object; an unparsable string or any other JSON value throws and
      // fails the test.
      CoreRoutes.gems(server).add(JsonParser.parseString(gem).getAsJsonObject());
    }
    tap(welcome().binding.primaryButton);
    return next();
  }

  /** The welcome screen, as the launcher opens it for a user who is not signed in. */
  public static WelcomeActivity welcome() {
    Context app = RuntimeEnvironment.getApplication();
    // RootActivity is built from the launch intent and decides where to go; Robolectric does not
    // follow the start, and next() reads the intent it made.
    Robolectric.buildActivity(RootActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    Intent welcome = next();
    // The launcher reaching the welcome screen is asserted here, since every caller then uses its
    // buttons.
    Assert.assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    return Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
  }

  /**
   * An account that the stand-in holds, as sign-up makes one (push notifications on): email
   * "user<id>@example.com", password "secret1", token "token-<id>".
   */
  public static CoreRoutes.Account account(BackendServer server, long id, String firstName) {
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", id);
    account.user.addProperty("first_name", firstName);
    account.user.addProperty("email", "user" + id + "@example.com");
    account.user.addProperty("encrypted_token", "token-" + id);
    account.user.addProperty("is_temporary", 0);
    account.user.addProperty("receive_push_notification", 1);
    account.password = "secret1";
    // The same Account object is added and returned, so later edits to its user JSON, as logInAnn
    // makes to the email, are what the server holds.
    CoreRoutes.accounts(server).add(account);
    return account;
  }

  /**
   * A member from the launcher: the welcome screen's "Log in" opens the sign-in, where she types the
   * email and password of an account the stand-in holds. Returns the screen that opens next.
   */
  public static Intent logIn(String email, String password) {
    signIn(signInScreen(), email, password);
    return next();
  }

  /** The sign-in screen, as the welcome screen's "Log in" opens it from the launcher. */
  public static SignInActivity signInScreen() {
    // The secondary button starts the sign-in screen; next() takes that intent, and the activity
    // is built from it.
    tap(welcome().binding.secondaryButton);
    return Robolectric.buildActivity(SignInActivity.class, next()).setup().get();
  }

  /** She types the email and password on the sign-in screen and taps "Sign in". */
  public static SignInActivity signIn(SignInActivity screen, String email, String password) {
    screen.binding.emailInput.setText(email);
    screen.binding.password.setText(password);
    tap(screen.binding.signInButton);
    return screen;
  }

  /**
   * A member who signed up: the stand-in holds her account (Ann, ann@example.com, "secret1", id 1)
   * and she logs in from the launcher (the screen that opens is not followed). Returns her token.
   */
  public static String logInAnn() {
    // AsyncTask's pool is shared by every test of the JVM, and a task another test left blocked
    // would starve this test's tasks: they get threads of their own.
    ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
    // The account must be on the server before logIn, so the typed email and password match one it
    // holds; the email is replaced before logging in.
    CoreRoutes.Account ann = account(BackendServer.start(), 1, "Ann");
    ann.user.addProperty("email", "ann@example.com");
    logIn("ann@example.com", "secret1");
    // Each call takes one recorded start off the application's queue, so the loop runs until none
    // is left and a later next() waits for a new screen.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) {
      // the screens that the way in started, as Robolectric also records them, are not followed
    }
    // The token is read back from the account JSON, the "token-1" that account() set.
    return ann.user.get("encrypted_token").getAsString();
  }

  /** A content attribute on the stand-in (its signature "s1"), as the sync hands it out. */
  public static void attribute(String name, String data) {
    JsonObject attribute = new JsonObject();
    attribute.addProperty("name", name);
    attribute.addProperty("data", data);
    attribute.addProperty("signature", "s1");
    CoreRoutes.attributes(BackendServer.start()).put(name, attribute);
  }

  /** Runs the main looper (work on other threads posts back to it) until the condition holds, or fails after 10 s. */
  public static void await(BooleanSupplier done) {
    Assert.assertTrue("waited 10 s", await(done, 10000));
  }

  /** Runs the main looper until the condition holds, for the given time at most; returns whether it holds. */
  public static boolean await(BooleanSupplier done, long millis) {
    // The condition is checked before each round, so one that already holds returns at once after
    // a single idle.
    long end = System.currentTimeMillis() + millis;
    while (!done.getAsBoolean()) {
      // The deadline is checked after the condition, so the last round can overrun it by one idle
      // and a 5 ms sleep before returning false.
      if (System.currentTimeMillis() > end) return false;
      shadowOf(Looper.getMainLooper()).idle();
      try {
        // The short sleep gives other threads time to post their results back to the main looper
        // before the next idle.
        Thread.sleep(5);
      } catch (InterruptedException e) {
        // An interrupt fails the test rather than being swallowed.
        throw new AssertionError(e);
      }
    }
    // One more idle after success runs what the state change posted, so callers see a settled
    // screen.
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }

  /**
   * The view that shows the words (as its text, or its field's hint) where the screen shows it, as
   * a user finds a row or button by what it says; fails where no shown view says them.
   */
  public static View withWords(View screen, String words) {
    View found = shown(screen, words);
    Assert.assertNotNull("no shown view says '" + words + "'", found);
    return found;
  }

  /** The view that the screen shows with these words (its text, hint or description), or null. */
  public static View shown(View root, String words) {
    // The test groups as isShown and (TextView text or hint match, or content description match);
    // String.valueOf turns a missing hint or description into "null", which matches only the words
    // "null".
    return find(root, v -> v.isShown() && (v instanceof TextView && (words.contentEquals(((TextView) v).getText())
        || words.contentEquals(String.valueOf(((TextView) v).getHint())))
        || words.contentEquals(String.valueOf(v.getContentDescription()))));
  }

  /**
   * Runs the sync that a screen asked the job manager for, as the job manager runs it (no job
   * scheduler runs jobs here): waits for the request, then runs its job.
   */
  public static void runRequestedSync() {
    // Waits until a request tagged glow.syncJob.now exists, then cancels all of them before
    // running the job, so a later call waits for a new request instead of finding this one.
    await(() -> !JobManager.instance().getAllJobRequestsForTag("glow.syncJob.now").isEmpty());
    JobManager.instance().cancelAllForTag("glow.syncJob.now");
    sync();
  }

  /** The sync job, as the job manager runs it. */
  public static void sync() {
    ((SyncJob) ((LexieApplication) RuntimeEnvironment.getApplication()).jobCreator.create("glow.syncJob.now"))
        .onRunJob(null);
  }

  /**
   * A user's tap on the view: a touch at its middle, where the screen shows it, which goes to the
   * view on top there. A view that is hidden, has no size or lies under another is not tapped.
   */
  public static void tap(View view) {
    // 50 ms is below the 1000 ms mark at which press makes a long press, so this is a short tap.
    press(view, 50);
  }

  /** As a tap, with her finger held down for the given time: from a second on, a long press. */
  public static void press(View view, long held) {
    // a long press waits till the last touch has let the view go
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held < 1000 ? 0 : 500));
    // A tap on a hidden or zero-size view fails here instead of landing on whatever lies at the
    // computed point.
    Assert.assertTrue("not shown with a size: " + view,
        view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    // The midpoint is taken in window coordinates, which the root view also uses; for example, a
    // view at (100, 200) sized 80×40 is touched at (140, 220).
    float y = at[1] + view.getHeight() / 2f;
    long time = SystemClock.uptimeMillis();
    // The events go to the root, so the normal hit test picks the view on top at that point.
    view.getRootView().dispatchTouchEvent(
        MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
    // For a long press the looper clock moves on by the whole hold between down and up, so the
    // view's long-press timer can fire; shorter holds lift at once.
    if (held >= 1000) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
    view.getRootView().dispatchTouchEvent(
        MotionEvent.obtain(time, time + held, MotionEvent.ACTION_UP, x, y, 0));
    // The idle runs the click that the view posts after ACTION_UP.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A user's tap on the screen's menu item: on the toolbar, the bottom bar or a popup menu where it
   * shows there, else in the menu that the toolbar's "More options" opens. Fails where the menu
   * lacks the item or hides it.
   */
  public static void tapMenuItem(Activity screen, int id) {
    // The idle comes first, so a menu the screen has only just invalidated is built before the
    // search.
    shadowOf(Looper.getMainLooper()).idle();
    View item = menuItem(id);
    if (item == null) {
      // The overflow button is found by appcompat's own content description, so the search matches
      // whatever language the strings resolve to.
      String more = screen.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description);
      View overflow = find(screen.getWindow().getDecorView(),
          v -> more.contentEquals(String.valueOf(v.getContentDescription())));
      Assert.assertNotNull("no menu shows on " + screen, overflow);
      tap(overflow);
      // The search is repeated after the overflow's popup window has opened.
      item = menuItem(id);
    }
    Assert.assertNotNull("the menu shows no such item", item);
    // tapRow is used because an overflow popup is a list that clicks its row only after showing it
    // pressed.
    tapRow(item);
  }

  /** A tap on a list's row, which the list clicks once the row has shown pressed. */
  public static void tapRow(View row) {
    tap(row);
    // 300 ms of looper time lets the list's delayed click run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }

  /** The phone's back key, pressed and let go on the window of a screen or dialog. */
  public static void back(Window window) {
    // Down, then up, as a key press arrives; each is a new KeyEvent sent to the window's decor
    // view.
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      window.getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Her finger drags across the view's middle, by the given shares of its width and height (to the
   * left and up below 0), frame by frame, and lifts; the view then settles.
   */
  public static void swipe(View view, float across, float down) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The start is set back by half the move, so the drag is centered on the view; for example,
    // across 0.5 on a 200-wide view at x 0 runs from 50 to 150.
    float x = at[0] + view.getWidth() * (1 - across) / 2;
    float y = at[1] + view.getHeight() * (1 - down) / 2;
    long time = SystemClock.uptimeMillis();
    // Eleven events: down at step 0, moves at steps 1 to 9, up at step 10, with 16 ms of looper
    // time after each, as frames would give.
    for (int i = 0; i <= 10; i++) {
      // Every event keeps the first time as its down time, while its event time is the current
      // uptime, as in one gesture.
      view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(),
          i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
          x + view.getWidth() * across * i / 10, y + view.getHeight() * down * i / 10, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    // 500 ms of looper time lets a fling or snap that the drag started finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** The item's view in a toolbar or a menu that a window shows, or null. */
  private static View menuItem(int id) {
    View found = null;
    // Every window is searched, and a later shown match replaces an earlier one, so the last shown
    // item in window order is returned.
    for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
      View item = find(WindowManagerGlobal.getInstance().getRootView(window),
          v -> v instanceof MenuView.ItemView && ((MenuView.ItemView) v).getItemData().getItemId() == id
              || v instanceof com.android.internal.view.menu.MenuView.ItemView // the framework's popup menus
              && ((com.android.internal.view.menu.MenuView.ItemView) v).getItemData().getItemId() == id);
      if (item != null && item.isShown()) found = item;
    }
    return found;
  }

  /**
   * Depth-first, with a parent tested before its children; the first match wins even if it is
   * hidden, so callers check isShown in the predicate or afterwards.
   */
  private static View find(View view, Predicate<View> match) {
    if (match.test(view)) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), match);
      if (found != null) return found;
    }
    return null;
  }

  /** The next screen that the app starts, waited for. */
  public static Intent next() {
    // peek is used for the wait so nothing is taken off the queue; get then removes the intent, so
    // successive calls return successive screens.
    await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
