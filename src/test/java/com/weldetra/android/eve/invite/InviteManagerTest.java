package com.weldetra.android.eve.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.model.AppInvitation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CoreRoutes;

/** J19: an invitation made by the server for a channel is handed to that channel's app. */
@RunWith(RobolectricTestRunner.class)
public class InviteManagerTest {
  @Test public void smsInvitationCarriesTheServersLink() throws Exception {
    AppStart.server();
    AppStart.getStarted();
    InviteManager invites = AppStart.component().inviteManagerProvider.get();
    AppInvitation invitation =
        invites.userClient.getAppInvitation("sms", "bff").toBlocking().first().getData();
    assertEquals(1, CoreRoutes.invites(BackendServer.start()).size());
    assertTrue(invitation.getLink().startsWith("https://app.vendor.example/invite/"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    invites.sendInvitation(activity, "sms", invitation);
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sent.getAction());
    assertEquals("A friend invites you to the app: " + invitation.getLink(), sent.getStringExtra("sms_body"));

    invites.sendInvitation(activity, "carrier pigeon", invitation);
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
