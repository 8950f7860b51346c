/*
 * Starts the app under Robolectric from the command line and prints the screen it ends on. The
 * start property picks the first intent, which is resolved to an activity class and built through
 * setup. Each activity that screen starts is then built in turn, until none starts within 50
 * rounds of idling the main looper and sleeping 100 ms. The last screen's visible non-empty texts
 * are printed, indented, in view-tree order.
 */
package com.weldetra.android.eve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The app's start under Robolectric (README): the manifest's application is created, the launcher
 * activity (or the activity, by its full name or .name under the app's package, or the intent
 * action given as -Dstart=...) is started with the backend stand-in
 * running, the activities that it opens are followed, and the screen that shows is printed with its
 * visible texts. Not part of the test suite: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test public void start() throws Exception {
    BackendServer.start();
    Context context = RuntimeEnvironment.getApplication();
    String start = System.getProperty("start", "");
    Intent intent;
    // An empty value means the launcher intent; a leading dot is joined to the package name; a
    // name that resolves as an activity class is used as is; anything else is taken as an action
    // limited to this package.
    if (start.isEmpty()) {
      intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    } else if (start.startsWith(".")) {
      intent = new Intent().setClassName(context, context.getPackageName() + start);
    } else if (context.getPackageManager().resolveActivity(
        new Intent().setClassName(context, start), 0) != null) {
      intent = new Intent().setClassName(context, start);
    } else {
      intent = new Intent(start).setPackage(context.getPackageName());
    }
    Activity shown = null;
    while (intent != null) {
      // The intent is resolved through the package manager so that actions and short names end at
      // a concrete class; an intent that nothing resolves throws a NullPointerException here.
      Class<? extends Activity> type = Class.forName(context.getPackageManager()
          .resolveActivity(intent, 0).activityInfo.name).asSubclass(Activity.class);
      shown = Robolectric.buildActivity(type, intent).setup().get();
      intent = null;
      // Up to 50 rounds of 100 ms, about 5 s, are given for the screen to start another; the loop
      // stops at the first started intent.
      for (int i = 0; i < 50 && intent == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
          Thread.sleep(100);
        }
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Screen: " + shown.getClass().getName());
    print(shown.getWindow().getDecorView());
  }

  private static void print(View view) {
    // A view that is invisible or gone is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
