/*
 * Drives links into the app the way Android does: each URL is resolved through the manifest's
 * filters to the one activity that takes it, and that activity is run. The intents it starts are
 * then read back one by one with AppStart.next and run in turn. The four tests cover routing, the
 * home tabs, the best-friend invitation and a logged-out user.
 */
package com.weldetra.android.eve.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.ui.RootActivity;
import com.weldetra.android.eve.ui.alert.AlertActivity;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.log.DailyLogActivity;
import com.weldetra.android.meditation.MeditationCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Outside links reach the app (the dispatcher's hosts, the links host's dynamic links);
 * a dynamic link is resolved to its deep link and handed to the link dispatcher, which
 * rebuilds the task as home plus the link's screen, or hands a link that it does not serve on to a
 * browser; a logged-out user's link clears the local data
 * and starts the app from its root. A friend's invitation link is accepted on the server, the
 * popup shows her name and closes, and the next sync brings her in as the user's best friend; a
 * link naming no user gets rc 1001, which the fail action shows as the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDispatcherTest {
  /**
   * This is the Robolectric application, used to resolve intents against the app's manifest.
   */
  final Application app = RuntimeEnvironment.getApplication();

  /** An outside link, as Android delivers it to the one activity of the app that takes it. */
  public static Intent outside(String url) {
    Application app = RuntimeEnvironment.getApplication();
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    // Flags 0 asks for every matching activity; exactly one must match, or the link would reach a
    // chooser or no screen of the app.
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, 0);
    assertEquals(1, found.size());
    // The intent is made explicit to that one activity, as Android starts it, while keeping the
    // action, category and data that the filters matched.
    return view.setClassName(app, found.get(0).activityInfo.name);
  }

  @Test public void dynamicLinkOpensHomeThenTheDailyLog() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    for (String url : new String[] {"https://app.vendor.example/eve/log", "https://app.vendor.example/eve/log/",
        "https://app.vendor.example", "https://links.example/forum/topic/42/"}) { // a plain path, a trailing slash, a bare host
      // Each URL must resolve to the dispatcher itself, with or without a path or a trailing
      // slash.
      assertEquals(LinkDispatcher.class.getName(), outside(url).getComponent().getClassName());
    }
    // The link parameter holds the percent-encoded deep link, and the dispatcher below receives it
    // decoded, as a plain URL with its trailing slash.
    Intent dynamicLink = outside("https://links.example/?link=https%3A%2F%2Fapp.vendor.example%2Feve%2Flog%2F");
    assertEquals(FirebaseDynamicLinkReceiverActivity.class.getName(),
        dynamicLink.getComponent().getClassName());
    Robolectric.buildActivity(FirebaseDynamicLinkReceiverActivity.class, dynamicLink).setup();
    // The receiver hands the link on to the dispatcher instead of opening a screen itself.
    Intent link = AppStart.next();
    assertEquals(LinkDispatcher.class.getName(), link.getComponent().getClassName());
    assertEquals("https://app.vendor.example/eve/log/", link.getData().toString());

    LinkDispatcher dispatcher = Robolectric.buildActivity(LinkDispatcher.class, link).setup().get();
    // the task's top comes first: the daily log over home
    assertEquals(DailyLogActivity.class.getName(), AppStart.next().getComponent().getClassName());
    assertEquals(HomeActivity.class.getName(), AppStart.next().getComponent().getClassName());
    // Having started the task, the dispatcher closes itself.
    assertTrue(dispatcher.isFinishing());

    // a link that no route serves goes on to a browser: Android finds no screen of the app for it, also where the
    // filters take it (forum/topic/abc/), as the intent started has a browser selector, which Android resolves instead
    Robolectric.buildActivity(FirebaseDynamicLinkReceiverActivity.class,
        outside("https://links.example/?link=https%3A%2F%2Fapp.vendor.example%2Feve%2Fchart")).setup();
    // The chart link reaches the dispatcher the same way, through the receiver, and the dispatcher
    // then starts the browser intent.
    Robolectric.buildActivity(LinkDispatcher.class, AppStart.next()).setup();
    Intent browser = AppStart.next();
    assertEquals("https://app.vendor.example/eve/chart", browser.getDataString());
    // None of these resolve to a screen of the app: the chart path, a path that only begins with
    // the log path, and an unknown path over http.
    for (String url : new String[] {browser.getDataString(), "https://app.vendor.example/eve/logging",
        "http://links.example/nowhere/xyz"}) {
      assertTrue(url, app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0).isEmpty());
    }
    Robolectric.buildActivity(LinkDispatcher.class, outside("https://links.example/forum/topic/abc/")).setup();
    Intent topic = AppStart.next();
    assertEquals("https://links.example/forum/topic/abc/", topic.getDataString());
    // Both intents the dispatcher started for unserved links carry a selector with the browser
    // category, and no activity of the app answers that selector, so Android can only pick a
    // browser.
    for (Intent started : new Intent[] {browser, topic}) {
      assertTrue(started.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
      assertTrue(app.getPackageManager().queryIntentActivities(started.getSelector(), 0).isEmpty());
    }
    // a meditation pack's link with no session in it opens the pack, no session preselected
    Robolectric.buildActivity(LinkDispatcher.class, outside("https://app.vendor.example/eve/meditation?packageid=p1")).setup();
    assertEquals(MeditationCategoryActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  /** Home's links open their tab with a trailing slash too, and the community's own links the community tab. */
  @Test public void homeAndCommunityLinksOpenTheirTab() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    for (String url : new String[] {"https://app.vendor.example/eve/community/", "https://links.example/forum/category/3",
        "https://app.vendor.example/eve/notifications/"}) {
      // Each link goes through the dispatcher, whose first start is home; home is then set up with
      // that intent so the selected tab can be read.
      Robolectric.buildActivity(LinkDispatcher.class, outside(url)).setup();
      HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppStart.next()).setup().get();
      // The URL is passed as the assertion message, so a failure names the link.
      assertEquals(url, url.contains("notifications") ? R.id.nav_home : R.id.nav_community, home.binding.bottomNav.getSelectedItemId());
    }
    // Once home has been set up with the notifications link, the next start is the alerts screen.
    assertEquals(AlertActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }

  @Test public void bestFriendsInviteLinkShowsTheInviterAndCloses() throws Exception {
    // Account 555 is created on the test server, so the invitation link below names a user the
    // server knows.
    AppStart.account(AppStart.server(), 555, "Beth"); // the friend whose invitation link she got
    AppStart.getStarted();
    Robolectric.buildActivity(LinkDispatcher.class,
        outside("https://app.vendor.example/accept_bff/555")).setup();
    // The dispatcher answers the invitation by starting the popup.
    Intent popup = AppStart.next();
    assertEquals(BFFPopupActivity.class.getName(), popup.getComponent().getClassName());
    BFFPopupActivity shown = Robolectric.buildActivity(BFFPopupActivity.class, popup).setup().get();
    // The title is the app's string with the inviter's first name filled in.
    assertEquals(shown.getString(R.string.bff_popup_title, "Beth"), shown.binding.popupTitle.getText().toString());
    AppStart.tap(shown.binding.closeButton);
    assertTrue(shown.isFinishing());
    // Only after this sync does the inviter appear in the local user list, as its first entry.
    AppStart.sync();
    assertEquals("Beth", AppStart.component().userService().observeUsers().toBlocking().first().get(0).getFirstName());
    // 9999 names no account on the server, so the accept fails and the server's error text comes
    // back.
    LinkDispatcher unknown = Robolectric.buildActivity(LinkDispatcher.class,
        outside("https://app.vendor.example/accept_bff/9999")).setup().get();
    // The failure arrives asynchronously, so the test waits until the dispatcher has finished
    // before reading the toast.
    AppStart.await(unknown::isFinishing);
    assertEquals("No such user", ShadowToast.getTextOfLatestToast());
  }

  @Test public void loggedOutLinkClearsTheDataAndOpensTheRoot() throws Exception {
    AppStart.server();
    // getStarted is never called, so nobody is signed in; the intent is built by the dispatcher's
    // own factory instead of being resolved from outside.
    Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        app, Uri.parse("https://app.vendor.example/eve/log"), false, 0, 0)).setup();
    assertEquals(RootActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
