package com.weldetra.android.eve.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weldetra.android.eve.CoreTestGraph;
import com.weldetra.android.eve.model.AppInvitation;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.CoreRoutes;

/** J19: an invitation made by the server for a channel is handed to that channel's app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteManagerTest {
  @After public void tearDown() {
    FlowManager.destroy();
  }

  @Test public void smsInvitationCarriesTheServersLink() throws Exception {
    CoreTestGraph graph = new CoreTestGraph();
    graph.signUpGuest();
    InviteManager invites = InviteManager_Factory.create(() -> graph.app, () -> graph.userClient).get();
    AppInvitation invitation =
        invites.userClient.getAppInvitation("sms", "bff").toBlocking().first().getData();
    assertEquals(1, CoreRoutes.invites(graph.server).size());
    assertTrue(invitation.getLink().startsWith("https://app.vendor.example/invite/"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    invites.sendInvitation(activity, "sms", invitation);
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sent.getAction());
    assertEquals("Join me on the app: " + invitation.getLink(), sent.getStringExtra("sms_body"));

    invites.sendInvitation(activity, "carrier pigeon", invitation);
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }
}
