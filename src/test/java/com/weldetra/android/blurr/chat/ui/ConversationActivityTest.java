/*
 * Sets up an inbox for account 1 holding one pending request from account 2 and one accepted chat
 * with account 3, then opens it through the chat link. The test checks each row's texts, taps each
 * row to see which screen it starts, and then blocks the requester from the request screen. The
 * inbox stays open throughout, so its row count after the block shows that it follows server
 * changes.
 */
package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.blurr.chat.ui.request.RequestInActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.video.MediaTestSupport;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The chat link, through the app's link dispatcher, opens Ann's inbox; it lists a request
 * waiting for her and her chat with Cid (whose name begins with an emoji), each row with its words
 * (her initial a whole emoji), and opens each.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

  @Test public void chatLinkOpensInbox() {
    BackendServer server = ChatTestSupport.annAndBea();
    AppStart.account(server, 3, "🌼 Cid");
    // Left unaccepted, so it shows in the inbox as a request rather than a chat.
    ChatTestSupport.request(2, 1, false);
    // Ann, signed in to accept Cid's request, stays signed in.
    ChatTestSupport.request(3, 1, true);

    // The link must lead to the inbox screen.
    assertEquals(ConversationActivity.class.getName(),
        MediaTestSupport.link("https://links.example/chat/vendor/push").getComponent().getClassName());
    ConversationActivity inbox = ChatTestSupport.inbox(2);
    RecyclerView list = inbox.findViewById(R.id.conversation_list);
    // A row's texts are the initial, the name, an empty slot and the subtitle; the request row's
    // subtitle says it is a request.
    assertEquals(List.of("B", "Bea", "", "Sent you a chat request"),
        ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.name, "Bea")));
    // The initial is the whole emoji, two UTF-16 units, not just its first unit, and the accepted
    // chat shows no subtitle.
    assertEquals(List.of("🌼", "🌼 Cid", "", ""),
        ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.name, "🌼 Cid")));

    // The request intent is kept, so the request screen can be built from it below.
    Intent request = ChatTestSupport.tap(inbox, "Bea");
    assertEquals(RequestInActivity.class.getName(), request.getComponent().getClassName());
    assertEquals(MessageActivity.class.getName(), ChatTestSupport.tap(inbox, "🌼 Cid").getComponent().getClassName());
    // she blocks Bea from the request: it leaves the inbox
    AppStart.tap(Robolectric.buildActivity(RequestInActivity.class, request).setup().get().findViewById(R.id.block_button));
    // The block asks for confirmation in a dialog, and its positive button carries the block out.
    AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    // The inbox opened earlier drops the blocked request, leaving only the chat.
    AppStart.await(() -> inbox.adapter.getItemCount() == 1);
  }
}
