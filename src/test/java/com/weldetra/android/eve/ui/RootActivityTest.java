/*
 * Starts the launcher as the app does and checks where it leads: the welcome screen when no one is
 * logged in, home after onboarding. It then reads the launcher shortcuts that the manifest links
 * to RootActivity through meta-data. Each shortcut's intent is replayed into the launcher, and the
 * destination it starts is recorded.
 */
package com.weldetra.android.eve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.cycle.CycleViewActivity;
import com.weldetra.android.eve.ui.home.HomeActivity;
import com.weldetra.android.eve.ui.home.HomeStart;
import com.weldetra.android.eve.ui.landing.WelcomeActivity;
import com.weldetra.android.eve.ui.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher opens the welcome screen for a user who is not logged in, and home for one who
 * has got started and finished the onboarding; the launcher's shortcuts (the manifest's) open the
 * log, the calendar (each over home), the community and the notifications (on home).
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
  /**
   * Namespace used to read the android: attributes of the shortcuts XML.
   */
  private static final String ANDROID = "http://schemas.android.com/apk/res/android";

  @Test
  public void coldStartLoggedOutOpensWelcome() {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The package's launch intent resolves to RootActivity, so this test starts the real entry
    // point.
    assertEquals(RootActivity.class.getName(), launch.getComponent().getClassName());
    RootActivity root = Robolectric.buildActivity(RootActivity.class, launch).setup().get();
    Intent next = AppStart.next();
    assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    // The launcher finishes itself after handing the user on to the welcome screen.
    assertTrue(root.isFinishing());
    Robolectric.buildActivity(WelcomeActivity.class, next).setup();
  }

  @Test
  public void coldStartAfterOnboardingOpensHome() throws Exception {
    // The server is set up before getting started, because onboarding talks to it.
    AppStart.server();
    OnBoardingActivity onboarding = // got started: a guest, onboarding in progress
        Robolectric.buildActivity(OnBoardingActivity.class, AppStart.getStarted()).setup().get();
    // Finishing onboarding at step 1 leads to the cycle view; only then does the launcher open
    // home.
    assertEquals(CycleViewActivity.class.getName(),
        HomeStart.onboard(onboarding, 1).getComponent().getClassName());
    Context context = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(RootActivity.class,
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    assertEquals(HomeActivity.class.getName(), AppStart.next().getComponent().getClassName());

    // The shortcuts resource id is the "android.app.shortcuts" meta-data on RootActivity's
    // manifest entry.
    XmlResourceParser shortcuts = context.getResources().getXml(context.getPackageManager().getActivityInfo(
        new ComponentName(context, RootActivity.class), PackageManager.GET_META_DATA).metaData.getInt("android.app.shortcuts"));
    List<String> opened = new ArrayList<>();
    // The XML pull parser is walked until END_DOCUMENT, and every intent start tag is replayed
    // through the launcher with its action and target class.
    for (int e = shortcuts.next(); e != XmlResourceParser.END_DOCUMENT; e = shortcuts.next()) {
      if (e == XmlResourceParser.START_TAG && "intent".equals(shortcuts.getName())) {
        Robolectric.buildActivity(RootActivity.class, new Intent(shortcuts.getAttributeValue(ANDROID, "action"))
            .setClassName(context, shortcuts.getAttributeValue(ANDROID, "targetClass"))).setup();
        Intent next = AppStart.next();
        opened.add(next.getComponent().getShortClassName() + " " + next.getAction());
        // The shortcut can also start home under its own screen, so the remaining started intents
        // are drained before the next shortcut reads its own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {} // home
      }
    }
    // The log and calendar shortcuts carry no action; the community and notifications shortcuts
    // open home with its matching action.
    assertEquals(List.of(".ui.log.DailyLogActivity null", ".ui.calendar.CalendarActivity null",
        ".ui.home.HomeActivity " + HomeActivity.ACTION_COMMUNITY,
        ".ui.home.HomeActivity " + HomeActivity.ACTION_NOTIFICATION), opened);
  }
}
