package com.weldetra.android.prime.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldetra.android.eve.AppStart;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A guest (a temporary user, whose push notifications are on too) is stopped; a member goes on. */
@RunWith(RobolectricTestRunner.class)
public class GuestCheckerTest {

  @Test public void aGuestIsSentToSignUpAndAMemberGoesOn() {
    AppStart.server();
    AppStart.getStarted();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    AtomicInteger asked = new AtomicInteger();

    assertFalse(GuestChecker.check(AppStart.component().userInfo(), (c, code) -> asked.set(code), activity));
    assertEquals(1000, asked.get());

    asked.set(0);
    AppStart.signUp();
    assertTrue(GuestChecker.check(AppStart.component().userInfo(), (c, code) -> asked.set(code), activity));
    assertEquals(0, asked.get());
  }
}
