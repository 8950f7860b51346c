package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.weldetra.android.blurr.chat.ChatTestApplication;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.model.BlurrParticipant;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.gating.InitChatActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.freeway.premium.RNPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.BackendServer;

/**
 * Job 21: starting a chat with Bea asks to send a request first; once she accepts, the same step
 * opens the room. If she lets only premium members chat, the premium page opens instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class InitChatActivityTest {
  private BackendServer server;
  private ChatService ann;
  private String beaToken;
  private AppCompatActivity host;
  private final BlurrParticipant bea = new BlurrParticipant("Bea", "u2").setGlowId(2);

  @Before public void setUp() {
    server = ChatTestSupport.server();
    String annToken = ChatTestSupport.user(server, 1, "Ann");
    beaToken = ChatTestSupport.user(server, 2, "Bea");
    ann = ChatTestSupport.chatService(annToken);
    ((ChatTestApplication) RuntimeEnvironment.getApplication()).signIn(annToken);
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  private void clickYesOnDialog() {
    ChatTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  @Test public void requestThenOpenRoom() {
    InitChatActivity.show2(host, bea, 10);
    clickYesOnDialog();
    ChatTestSupport.await(() -> host.getSupportFragmentManager().findFragmentByTag("InitChatActivity") == null);
    assertEquals(8004, ann.checkAvailability(2).toBlocking().first().getRc());

    // Bea accepts the request that is waiting in her relations.
    String roomId = (String) ((Map<?, ?>) FirebaseDatabase.getInstance().read("relations/u2/u1")).get("room_id");
    ChatTestSupport.chatService(beaToken).acceptChatRequest(roomId, 1).toBlocking().first();

    InitChatActivity.show2(host, bea, 10);
    ChatTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(roomId, started.getStringExtra("room_id"));
  }

  @Test public void lockedChatOpensPremiumPage() {
    ChatTestSupport.account(server, 2).addProperty("lock_chat", true);
    InitChatActivity.show2(host, bea, 10);
    clickYesOnDialog();
    ChatTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
    Intent started = shadowOf(host).getNextStartedActivity();
    assertEquals(RNPremiumActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(8011, ann.checkAvailability(2).toBlocking().first().getRc());
  }
}
