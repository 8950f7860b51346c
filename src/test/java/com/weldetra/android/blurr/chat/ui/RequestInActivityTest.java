package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weldetra.android.blurr.chat.ChatTestApplication;
import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.chat.data.Relation;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Job 24: Bea opens Ann's chat request from her relations and accepts it; both can then chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChatTestApplication.class)
public class RequestInActivityTest {

  @Test public void acceptOpensTheChat() {
    BackendServer server = ChatTestSupport.server();
    String ann = ChatTestSupport.user(server, 1, "Ann");
    String bea = ChatTestSupport.user(server, 2, "Bea");
    ChatTestSupport.chatService(ann).sendChatRequest(2).toBlocking().first();

    ChatTestApplication app = (ChatTestApplication) RuntimeEnvironment.getApplication();
    app.signIn(bea);
    // As the conversation list loads them: the relations, with their users.
    List<Relation> relations = new ArrayList<>();
    app.chatManager.observeRelations().first().subscribe(relations::addAll);
    ChatTestSupport.await(() -> !relations.isEmpty());
    Relation request = relations.get(0);
    assertEquals(Relation.STATUS_WAIT_TO_ACCEPT, request.getStatus());
    RequestInActivity screen = Robolectric.buildActivity(RequestInActivity.class,
        RequestInActivity.createIntent(app, request)).setup().get();
    assertEquals("Ann", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());

    screen.findViewById(R.id.accept_button).performClick();
    ChatTestSupport.await(screen::isFinishing);
    assertEquals(0, ChatTestSupport.chatService(ann).checkAvailability(2).toBlocking().first().getRc());
    assertTrue(app.chatService.getContacts().toBlocking().first().getParticipants().size() == 1);
  }
}
