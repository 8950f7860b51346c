package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestApplication;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** Job 20: the inbox lists a request waiting for Ann and her chat with Cid, and opens each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class ConversationActivityTest {

  @Test public void inboxOpensRequestsAndChats() {
    BackendServer server = ChatTestSupport.server();
    String ann = ChatTestSupport.user(server, 1, "Ann");
    String bea = ChatTestSupport.user(server, 2, "Bea");
    String cid = ChatTestSupport.user(server, 3, "Cid");
    ChatTestSupport.request(bea, 2, ann, 1, false);
    ChatTestSupport.request(ann, 1, cid, 3, true);

    ((ChatTestApplication) RuntimeEnvironment.getApplication()).signIn(ann);
    ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class).setup().get();
    ChatTestSupport.await(() -> screen.adapter.getItemCount() == 2);
    RecyclerView list = screen.findViewById(R.id.conversation_list);

    ChatTestSupport.row(list, R.id.name, "Bea").performClick();
    Intent request = shadowOf(screen).getNextStartedActivity();
    assertEquals(RequestInActivity.class.getName(), request.getComponent().getClassName());
    ChatTestSupport.row(list, R.id.name, "Cid").performClick();
    Intent chat = shadowOf(screen).getNextStartedActivity();
    assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
  }
}
