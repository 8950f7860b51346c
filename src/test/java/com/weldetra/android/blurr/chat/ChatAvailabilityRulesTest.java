package com.weldetra.android.blurr.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.rest.ConversationsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.BackendServer;

/**
 * The rules that starting a chat rests on (jobs 21, 24): a request first (8010), then waiting
 * (8004) until the counterpart accepts, then the room (0); chatting with a user who locks chat needs
 * premium (8011) until a plan is bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatAvailabilityRulesTest {
  private BackendServer server;
  private ChatService ann;
  private ChatService bea;

  @Before public void setUp() {
    server = ChatTestSupport.server();
    ann = ChatTestSupport.chatService(ChatTestSupport.user(server, 1, "Ann"));
    bea = ChatTestSupport.chatService(ChatTestSupport.user(server, 2, "Bea"));
  }

  private static int rc(ConversationsResponse r) {
    return r.getRc();
  }

  @Test public void requestThenAcceptOpensTheRoom() {
    assertEquals(8010, rc(ann.checkAvailability(2).toBlocking().first()));
    String room = ann.sendChatRequest(2).toBlocking().first().getRoomId();
    assertNotNull(room);
    assertEquals(8002, ann.sendChatRequest(2).toBlocking().first().getRc());
    assertEquals(8004, rc(ann.checkAvailability(2).toBlocking().first()));
    assertEquals(8004, rc(bea.checkAvailability(1).toBlocking().first()));
    assertEquals(8004, bea.acceptChatRequest("other", 1).toBlocking().first().getRc());

    assertEquals(0, bea.acceptChatRequest(room, 1).toBlocking().first().getRc());
    ConversationsResponse open = ann.checkAvailability(2).toBlocking().first();
    assertEquals(0, open.getRc());
    assertEquals(room, open.getRoomId());
    assertEquals("u1", bea.getContacts().toBlocking().first().getParticipants().get(0).getId());
  }

  @Test public void lockedChatNeedsPremium() {
    ChatTestSupport.account(server, 2).addProperty("lock_chat", true);
    assertEquals(8011, rc(ann.checkAvailability(2).toBlocking().first()));
    assertEquals(8011, ann.sendChatRequest(2).toBlocking().first().getRc());

    String annToken = ChatTestSupport.account(server, 1).get("encrypted_token").getAsString();
    Map<String, List<Map<String, Object>>> plans = server.table("user_plans", java.util.concurrent.ConcurrentHashMap::new);
    plans.put(annToken, List.of(Map.of("plan", "premium", "time_expired", System.currentTimeMillis() / 1000 + 86400)));
    assertEquals(8010, rc(ann.checkAvailability(2).toBlocking().first()));
  }
}
