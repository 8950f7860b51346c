package com.weldetra.android.blurr.chat;

import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.prime.R;

import java.util.Locale;
import java.util.UUID;

import org.robolectric.Robolectric;
import server.BackendServer;
import server.CoreRoutes;

import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts on the backend stand-in, each signed in on this device as a user signs in; the one
 * signed in talks to the server through the app's own chat service.
 */
public final class ChatTestSupport {
  /** The backend stand-in and the chat database, emptied. */
  public static BackendServer server() {
    BackendServer server = BackendServer.start();
    server.reset();
    FirebaseDatabase.getInstance().getReference().setValue(null);
    return server;
  }

  /** An account (push notifications on, as sign-up sets them), with email "<first name>@example.com". */
  public static void user(BackendServer server, long id, String firstName) {
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", id);
    account.user.addProperty("first_name", firstName);
    account.user.addProperty("email", firstName.toLowerCase(Locale.ROOT) + "@example.com");
    account.user.addProperty("receive_push_notification", 1);
    account.user.addProperty("encrypted_token", UUID.randomUUID().toString());
    account.password = "secret1";
    CoreRoutes.accounts(server).add(account);
  }

  /**
   * The user signs in on the sign-in screen; once the app has stored her and synced, it closes (the
   * screen it opens is not followed).
   */
  public static void signIn(long id) {
    SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
    screen.binding.emailInput.setText(account(BackendServer.start(), id).get("email").getAsString());
    screen.binding.password.setText("secret1");
    screen.binding.signInButton.performClick();
    AppStart.await(screen::isFinishing);
    while (shadowOf(screen).getNextStartedActivity() != null) {
      // not followed
    }
  }

  public static JsonObject account(BackendServer server, long id) {
    for (CoreRoutes.Account a : CoreRoutes.accounts(server)) {
      if (a.user.get("id").getAsLong() == id) return a.user;
    }
    return null;
  }

  /** The app's chat service, as the signed-in user. */
  public static ChatService chat() {
    return AppStart.component().getChatService();
  }

  /** Lays the list out and returns its row showing the name (in R.id.name), or null. */
  public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int nameId, String name) {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    for (int i = 0; i < list.getChildCount(); i++) {
      android.widget.TextView text = list.getChildAt(i).findViewById(nameId);
      if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
    }
    return null;
  }

  /** The inbox as the chat icon and the chat link open it, once it lists that many rows. */
  public static ConversationActivity inbox(int rows) {
    ConversationActivity inbox = Robolectric.buildActivity(ConversationActivity.class).setup().get();
    AppStart.await(() -> inbox.adapter.getItemCount() == rows);
    return inbox;
  }

  /** Taps the inbox row of that name; returns the intent of the screen it starts. */
  public static Intent tap(ConversationActivity inbox, String name) {
    row(inbox.findViewById(R.id.conversation_list), R.id.name, name).performClick();
    return shadowOf(inbox).getNextStartedActivity();
  }

  /**
   * A request from one user to another, the sender signed in; with accept, the other then signs in
   * and accepts it. Returns the room.
   */
  public static String request(long from, long to, boolean accept) {
    signIn(from);
    String room = chat().sendChatRequest(to).toBlocking().first().getRoomId();
    if (accept) {
      signIn(to);
      chat().acceptChatRequest(room, from).toBlocking().first();
    }
    return room;
  }
}
