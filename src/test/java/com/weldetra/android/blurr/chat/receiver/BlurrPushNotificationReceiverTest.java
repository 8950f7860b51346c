package com.weldetra.android.blurr.chat.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.blurr.chat.ChatTestApplication;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 25: a Layer push posts the chat notification; the cancel action takes it away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class BlurrPushNotificationReceiverTest {

  @Test public void pushPostsAndCancelClears() {
    Context app = RuntimeEnvironment.getApplication();
    ShadowNotificationManager notifications =
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    app.sendBroadcast(new Intent("com.layer.sdk.PUSH").setPackage(app.getPackageName())
        .putExtra("layer-push-message", "Bea: Hi Ann")
        .putExtra("layer-conversation-id", Uri.parse("layer:///conversations/1"))
        .putExtra("layer-message-id", Uri.parse("layer:///messages/1")));
    ChatTestSupport.await(() -> notifications.size() == 1);
    Notification posted = notifications.getNotification("blurr_push_notif_tag", 1);
    assertEquals("Bea: Hi Ann", shadowOf(posted).getContentText().toString());

    String cancel = app.getString(R.string.blurr_push_cancel_action, app.getPackageName());
    app.sendBroadcast(new Intent(cancel).setPackage(app.getPackageName())
        .putExtra("layer-conversation-id", Uri.parse("layer:///conversations/1")));
    ChatTestSupport.await(() -> notifications.size() == 0);
  }
}
