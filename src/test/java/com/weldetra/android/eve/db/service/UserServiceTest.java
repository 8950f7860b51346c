package com.weldetra.android.eve.db.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.db.model.User;
import com.weldetra.android.eve.di.DaggerAppComponent;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.ui.home.BFFPopupActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/**
 * J20: a best-friend invitation link is accepted on the server, the popup names the inviter, and
 * the next sync brings her in as the user's best friend. T2: a link naming no user gets rc 1001, which
 * the success action turns into a ResponseCodeError and the fail action shows as the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
  @Test public void acceptedInviterBecomesBestFriend() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    DaggerAppComponent component = AppStart.component();
    AppStart.account(BackendServer.start(), 4242, "Bea");

    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(
        app, Uri.parse("https://app.vendor.example/accept_bff/4242"), false, 0, 0)).setup();
    Intent popup = AppStart.next(); // the stack's top, over home
    BFFPopupActivity shown = Robolectric.buildActivity(BFFPopupActivity.class, popup).setup().get();
    assertEquals(shown.getString(R.string.bff_popup_title, "Bea"),
        shown.binding.popupTitle.getText().toString());

    component.syncManager.get().syncWithServer(false);
    List<User> bffs = component.userService().observeUsers().toBlocking().first();
    assertEquals("Bea", bffs.get(0).getFirstName());
  }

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
