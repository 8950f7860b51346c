package com.weldetra.android.prime.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.weldetra.android.eve.model.User;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.prime.PrimeTests;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** A guest (a temporary user, whose push notifications are on too) is stopped; a member goes on. */
@RunWith(RobolectricTestRunner.class)
public class GuestCheckerTest {

  @Test public void aGuestIsSentToSignUp() {
    BackendServer.start().reset();
    User guest = PrimeTests.component().userClientProvider.get().signUpGuest().toBlocking().first().getData();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    new LoginSuccessAction(activity, null, true, null).storeUser(new Gson().toJsonTree(guest).getAsJsonObject());
    AtomicInteger asked = new AtomicInteger();

    assertFalse(GuestChecker.check(PrimeTests.component().userInfo(), (c, code) -> asked.set(code), activity));
    assertEquals(1000, asked.get());
  }

  @Test public void aMemberGoesOn() {
    PrimeTests.signUp();
    AtomicInteger asked = new AtomicInteger();

    assertTrue(GuestChecker.check(PrimeTests.component().userInfo(), (c, code) -> asked.set(code),
        Robolectric.buildActivity(Activity.class).get()));
    assertEquals(0, asked.get());
  }
}
