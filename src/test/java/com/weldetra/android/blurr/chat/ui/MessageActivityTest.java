package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.chat.data.Message;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Job 22: Ann's chat with Bea, opened from her inbox, shows the room's messages and sends new ones
 * (emoji, other scripts, long); each row shows its words, hers with her initial beside the bubble.
 */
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

    StringBuilder text = new StringBuilder("Hello Bea 👋 Привет 你好 مرحبا");
    for (int i = 0; i < 60; i++) text.append(" and more");
    screen.composer.textInput.setText(text);
    AppStart.tap(screen.composer.sendButton);
    AppStart.await(() -> screen.adapter.getItemCount() == 2);
    Message sent = screen.adapter.messages.get(1);
    assertEquals(text.toString(), sent.getBody());
    assertTrue(sent.isFromMe());

    RecyclerView list = screen.findViewById(R.id.rv_messages);
    AppStart.await(() -> list.findViewHolderForAdapterPosition(1) != null);
    List<String> mine = ChatTestSupport.shownTexts(list.findViewHolderForAdapterPosition(1).itemView);
    assertEquals(List.of("A", text.toString()), mine.subList(mine.size() - 2, mine.size()));
    List<String> hers = ChatTestSupport.shownTexts(list.findViewHolderForAdapterPosition(0).itemView);
    assertEquals(List.of("B", "Hi Ann"), hers.subList(hers.size() - 2, hers.size()));
    assertFalse(hers.contains(""));
  }
}
