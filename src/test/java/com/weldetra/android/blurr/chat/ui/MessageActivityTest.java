package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.eve.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Job 22: Ann's chat with Bea, opened from her inbox, shows the room's messages and sends new ones. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

  @Test public void openRoomReadsAndSends() {
    BackendServer server = ChatTestSupport.server();
    ChatTestSupport.user(server, 1, "Ann");
    ChatTestSupport.user(server, 2, "Bea");
    String room = ChatTestSupport.request(1, 2, true);
    // Bea, signed in to accept, writes first.
    AppStart.component().chatManagerProvider.get().signIn().toBlocking().first();
    new Message(room, "Hi Ann", Message.TYPE_TEXT).push().subscribe();
    ChatTestSupport.signIn(1);

    MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
        ChatTestSupport.tap(ChatTestSupport.inbox(1), "Bea")).setup().get();
    AppStart.await(() -> screen.adapter != null && screen.adapter.getItemCount() == 1);
    assertEquals("Bea", screen.getTitle().toString());
    AppStart.await(() -> screen.composer.isEnabled());

    screen.composer.textInput.setText("Hello Bea");
    screen.composer.sendButton.performClick();
    AppStart.await(() -> screen.adapter.getItemCount() == 2);
    Message sent = screen.adapter.messages.get(1);
    assertEquals("Hello Bea", sent.getBody());
    assertTrue(sent.isFromMe());
  }
}
