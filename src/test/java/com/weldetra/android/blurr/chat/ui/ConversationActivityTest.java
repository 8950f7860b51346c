package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.link.LinkDispatcher;
import com.weldetra.android.prime.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Job 20: the chat link, through the app's link dispatcher, opens Ann's inbox; it lists a request
 * waiting for her and her chat with Cid (whose name begins with an emoji), each row with its words
 * (her initial a whole emoji), and opens each.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

  @Test public void chatLinkOpensInbox() {
    BackendServer server = ChatTestSupport.server();
    AppStart.account(server, 1, "Ann");
    AppStart.account(server, 2, "Bea");
    AppStart.account(server, 3, "🌼 Cid");
    ChatTestSupport.request(2, 1, false);
    // Ann, signed in to accept Cid's request, stays signed in.
    ChatTestSupport.request(3, 1, true);

    Context app = RuntimeEnvironment.getApplication();
    LinkDispatcher link = Robolectric.buildActivity(LinkDispatcher.class, LinkDispatcher.createLinkIntent(app,
        Uri.parse("https://links.example/chat/vendor/push"), true, 0, -1)).setup().get();
    assertEquals(ConversationActivity.class.getName(),
        shadowOf(link).peekNextStartedActivity().getComponent().getClassName());
    ConversationActivity inbox = ChatTestSupport.inbox(2);
    RecyclerView list = inbox.findViewById(R.id.conversation_list);
    assertEquals(List.of("B", "Bea", "", "Sent you a chat request"),
        ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.name, "Bea")));
    assertEquals(List.of("🌼", "🌼 Cid", "", ""),
        ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.name, "🌼 Cid")));

    assertEquals(RequestInActivity.class.getName(), ChatTestSupport.tap(inbox, "Bea").getComponent().getClassName());
    assertEquals(MessageActivity.class.getName(), ChatTestSupport.tap(inbox, "🌼 Cid").getComponent().getClassName());
  }
}
