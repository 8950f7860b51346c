/*
 * Drives the contacts screen as account 1. An accepted request makes the two accounts contacts,
 * and the inbox menu opens the contacts screen. The test then checks the row's texts, that a tap
 * starts the message screen, that a left swipe removes the contact on the server, and that the
 * undo bar restores it. Server state is read through the chat service, so each step waits for the
 * backend rather than for the screen.
 */
package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From her inbox's menu, Ann's contacts list Bea; tapping her opens the chat; swiping her
 * away (a drag to the left) removes the contact on the server, and undo adds her back.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

  @Test public void chatRemoveAndUndo() {
    ChatTestSupport.annAndBea();
    ChatTestSupport.request(1, 2, true);
    // The accepted request leaves account 2 signed in, so account 1 signs in again before the
    // service is fetched.
    ChatTestSupport.signIn(1);
    ChatService contacts = ChatTestSupport.chat();

    ConversationActivity inbox = ChatTestSupport.inbox(1);
    AppStart.tapMenuItem(inbox, R.id.contacts);
    // The contacts screen is built from the intent the menu started, so it gets whatever extras
    // the inbox passes.
    ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
        shadowOf(inbox).getNextStartedActivity()).setup().get();
    AppStart.await(() -> screen.adapter.getItemCount() == 1);
    RecyclerView list = screen.findViewById(R.id.m1);
    // The row shows the initial, then the name, and nothing else with words.
    assertEquals(List.of("B", "Bea"), ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.d3, "Bea")));
    AppStart.tap(ChatTestSupport.row(list, R.id.d3, "Bea"));
    // Ann and Bea are contacts, so starting a chat opens their room.
    AppStart.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertEquals(MessageActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    AppStart.swipe(ChatTestSupport.row(list, R.id.d3, "Bea"), -0.8f, 0); // she drags it to the left
    // Removal is checked on the server, not only in the list.
    AppStart.await(() -> contacts.getContacts().toBlocking().first().getParticipants().isEmpty());
    String undo = screen.getString(R.string.P);
    AppStart.await(() -> AppStart.shown(screen.getWindow().getDecorView(), undo) != null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the undo bar waits for her
    AppStart.tap(AppStart.withWords(screen.getWindow().getDecorView(), undo));
    // Tapping undo must restore the contact on the server, seen as one participant again.
    AppStart.await(() -> contacts.getContacts().toBlocking().first().getParticipants().size() == 1);
  }

}
