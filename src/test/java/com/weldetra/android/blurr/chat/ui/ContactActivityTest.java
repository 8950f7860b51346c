package com.weldetra.android.blurr.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldetra.android.blurr.chat.ChatTestSupport;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.contact.ContactActivity;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.blurr.chat.ui.message.MessageActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Job 23: from her inbox's menu, Ann's contacts list Bea; tapping her opens the chat; swiping her
 * away removes the contact on the server, and undo adds her back.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

  @Test public void chatRemoveAndUndo() {
    BackendServer server = ChatTestSupport.server();
    ChatTestSupport.user(server, 1, "Ann");
    ChatTestSupport.user(server, 2, "Bea");
    ChatTestSupport.request(1, 2, true);
    ChatTestSupport.signIn(1);
    ChatService contacts = ChatTestSupport.chat();

    ConversationActivity inbox = ChatTestSupport.inbox(1);
    shadowOf(inbox).clickMenuItem(R.id.contacts);
    ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
        shadowOf(inbox).getNextStartedActivity()).setup().get();
    AppStart.await(() -> screen.adapter.getItemCount() == 1);
    RecyclerView list = screen.findViewById(R.id.m1);
    assertEquals(List.of("B", "Bea"), ChatTestSupport.shownTexts(ChatTestSupport.row(list, R.id.d3, "Bea")));
    AppStart.tap(ChatTestSupport.row(list, R.id.d3, "Bea"));
    // Ann and Bea are contacts, so starting a chat opens their room.
    AppStart.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertEquals(MessageActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

    screen.onSwipe(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
    AppStart.await(() -> contacts.getContacts().toBlocking().first().getParticipants().isEmpty());
    int undo = screen.getResources().getIdentifier("snackbar_action", "id", screen.getPackageName());
    AppStart.await(() -> screen.getWindow().getDecorView().findViewById(undo) != null);
    AppStart.tap(screen.getWindow().getDecorView().findViewById(undo));
    AppStart.await(() -> contacts.getContacts().toBlocking().first().getParticipants().size() == 1);
  }
}
