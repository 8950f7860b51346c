package com.weldetra.android.eve.db.service;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.link.LinkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * T2: a best-friend invitation link naming no user gets rc 1001, which the success action turns
 * into a ResponseCodeError and the fail action shows as the server's text. (J20's accepted
 * invitation: LinkDispatcherTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
  @Test public void unknownInviterShowsTheServersMessage() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    LinkDispatcher dispatcher = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        RuntimeEnvironment.getApplication(), Uri.parse("https://app.vendor.example/accept_bff/9999"), false, 0, 0))
        .setup().get();
    AppStart.await(dispatcher::isFinishing);
    assertEquals("No such user", ShadowToast.getTextOfLatestToast());
  }
}
