package com.weldetra.android.eve.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.eve.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push with a title, a text and a link is shown in its category's channel; the link is both
 * the notification's tap and its button, and opens the link dispatcher; a thumbnail that can't be
 * loaded leaves the notification shown without it, and a push without a link opens the app's home.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmReceiverServiceTest {
  @Test public void pushIsShownWithItsLink() {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildService(GcmReceiverService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("sender@fcm").addData("ntf_type", "7").addData("title", "Your cycle")
            .addData("text", "Period may start tomorrow").addData("category", "Cycle")
            .addData("links", "[{text: 'Log now', url: 'https://app.vendor.example/eve/log'}]").build());

    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification shown = shadowOf(nm).getNotification(1001);
    assertEquals("Your cycle", shadowOf(shown).getContentTitle());
    assertEquals("Period may start tomorrow", shadowOf(shown).getContentText());
    assertEquals("Cycle", shown.getChannelId());
    assertEquals("Log now", shown.actions[0].title);
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(LinkDispatcher.class.getName(), tap.getComponent().getClassName());
    assertEquals("https://app.vendor.example/eve/log", tap.getData().toString());
    assertEquals(7L, tap.getLongExtra("notificationType", 0));
  }

  @Test public void pushWhoseThumbnailFailsIsShownWithoutIt() {
    AppStart.server();
    AppStart.getStarted();
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildService(GcmReceiverService.class).create().get().onMessageReceived(
        new RemoteMessage.Builder("sender@fcm").addData("ntf_type", "7").addData("title", "Your cycle")
            .addData("text", "Period may start tomorrow").addData("category", "Cycle")
            .addData("thumbnail", "file:///nowhere/thumbnail.png").build());

    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    AppStart.await(() -> shadowOf(nm).getNotification(1001) != null);
    assertEquals("Your cycle", shadowOf(shadowOf(nm).getNotification(1001)).getContentTitle());

    // without a link, her tap opens the app's home
    while (shadowOf(app).getNextStartedActivity() != null) {} // the screens the way in opened
    Robolectric.buildActivity(LinkDispatcher.class,
        shadowOf(shadowOf(nm).getNotification(1001).contentIntent).getSavedIntent()).setup();
    assertEquals(HomeActivity.class.getName(), AppStart.next().getComponent().getClassName());
  }
}
