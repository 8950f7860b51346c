package com.weldetra.android.prime.base;

import static org.junit.Assert.assertEquals;

import com.weldetra.android.prime.PrimeTestApplication;
import com.weldetra.android.prime.community.event.GuestNotAllowedEvent;
import com.weldetra.android.trion.base.Train;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Job 36: a guest stopped by the forum is sent to sign-in from the screen in front. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PrimeTestApplication.class)
public class GuestRedirectTest {

  @Test public void aGuestNotAllowedEventAsksForAnAccount() {
    Robolectric.buildActivity(PrimeBaseActivity.class).setup();

    Train.getInstance().post(new GuestNotAllowedEvent());

    assertEquals(Collections.singletonList(1000),
        ((PrimeTestApplication) RuntimeEnvironment.getApplication()).accountMissing);
  }
}
