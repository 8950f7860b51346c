/*
 * Drives RequestInActivity as Bea: ChatTestSupport files Ann's request to her, Bea signs in, and
 * the screen is opened from the Ann row of her inbox. Tapping accept must finish the screen and
 * clear that row's unread indicator, and the server must then return code 0 on an availability
 * check for Ann and list exactly one contact.
 */
package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Bea opens Ann's chat request from her inbox and accepts it; both can then chat, and her
 * inbox no longer shows the request unread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestInActivityTest {

  @Test public void acceptOpensTheChat() {
    ChatTestSupport.annAndBea();
    ChatTestSupport.request(1, 2, false);
    ChatTestSupport.signIn(2);

    // The inbox is kept open so that the same row can be checked after the request is answered.
    ConversationActivity inbox = ChatTestSupport.inbox(1);
    RequestInActivity screen = Robolectric.buildActivity(RequestInActivity.class,
        ChatTestSupport.tap(inbox, "Ann")).setup().get();
    // The request screen must name the sender, taken from the intent the inbox row started.
    assertEquals("Ann", ((TextView) screen.findViewById(R.id.user_name)).getText().toString());

    AppStart.tap(screen.findViewById(R.id.accept_button));
    AppStart.await(screen::isFinishing);
    // answered, the request is read: her inbox shows it unread no more
    AppStart.await(() -> !ChatTestSupport.row(inbox.findViewById(R.id.conversation_list), R.id.name, "Ann")
        .findViewById(R.id.unread_indicator).isShown());
    // checkAvailability(1) asks about Ann, user 1, now that the request has been accepted.
    assertEquals(0, ChatTestSupport.chat().checkAvailability(1).toBlocking().first().getRc());
    assertEquals(1, ChatTestSupport.chat().getContacts().toBlocking().first().getParticipants().size());
  }
}
