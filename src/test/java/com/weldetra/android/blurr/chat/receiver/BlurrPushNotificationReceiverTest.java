/*
 * Checks that a push broadcast to the app posts one notification whose text is the push message
 * and whose tap opens the inbox, and that the cancel broadcast for the same conversation removes
 * it. The backend is reset and account 1 signed in before either broadcast is sent.
 */
package com.weldetra.android.blurr.chat.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import server.BackendServer;

/** A Layer push posts the chat notification, which opens the inbox; the cancel action takes it away. */
@RunWith(RobolectricTestRunner.class)
public class BlurrPushNotificationReceiverTest {

  @Test public void pushPostsAndCancelClears() {
    BackendServer server = ChatTestSupport.server();
    AppStart.account(server, 1, "Ann");
    ChatTestSupport.signIn(1);
    Context app = RuntimeEnvironment.getApplication();
    ShadowNotificationManager notifications =
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    // setPackage limits the broadcast to receivers in this app's package.
    app.sendBroadcast(new Intent("com.layer.sdk.PUSH").setPackage(app.getPackageName())
        .putExtra("layer-push-message", "Bea: Hi Ann")
        .putExtra("layer-conversation-id", Uri.parse("layer:///conversations/1"))
        .putExtra("layer-message-id", Uri.parse("layer:///messages/1")));
    // The receiver's work is awaited rather than checked at once.
    AppStart.await(() -> notifications.size() == 1);
    // The notification is looked up by tag and id 1, so the receiver must post it under exactly
    // that pair.
    Notification posted = notifications.getNotification("blurr_push_notif_tag", 1);
    assertEquals("Bea: Hi Ann", shadowOf(posted).getContentText().toString());
    // The content intent's saved intent shows where a tap on the notification leads, without
    // sending it.
    assertEquals(ConversationActivity.class.getName(),
        shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

    // The cancel action's name is a string resource filled in with the package name, so it follows
    // whatever package the app is built under.
    String cancel = app.getString(R.string.blurr_push_cancel_action, app.getPackageName());
    app.sendBroadcast(new Intent(cancel).setPackage(app.getPackageName())
        .putExtra("layer-conversation-id", Uri.parse("layer:///conversations/1")));
    AppStart.await(() -> notifications.size() == 0);
  }
}
