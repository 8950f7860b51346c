/*
 * Helpers shared by the chat tests under Robolectric: they reset the backend and the chat
 * database, create accounts, sign in through the real sign-in screen, send and accept chat
 * requests through the app's chat service, and open and tap the inbox. Sign-in state is global:
 * each signIn replaces the user that chat() and later screens act as, so the order of request and
 * signIn calls decides who is signed in. row and shownTexts read what a laid-out screen shows, and
 * shownTexts fails a test when texts have no size or overlap.
 */
package com.weldetra.android.blurr.chat;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.eve.ui.landing.SignInActivity;
import com.weldetra.android.prime.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts on the backend stand-in, each signed in on this device as a user signs in; the one
 * signed in talks to the server through the app's own chat service.
 */
public final class ChatTestSupport {
  /** The backend stand-in and the chat database, emptied. */
  public static BackendServer server() {
    BackendServer server = AppStart.server();
    // Clears the whole database from its root, so no chat data from an earlier test remains.
    FirebaseDatabase.getInstance().getReference().setValue(null);
    return server;
  }

  /** server(), holding the accounts of Ann (1) and Bea (2). */
  public static BackendServer annAndBea() {
    BackendServer server = server();
    AppStart.account(server, 1, "Ann");
    AppStart.account(server, 2, "Bea");
    return server;
  }

  /**
   * The user (an AppStart.account) signs in on the sign-in screen; once the app has stored her and
   * synced, it closes (the screen it opens is not followed).
   */
  public static void signIn(long id) {
    SignInActivity screen = AppStart.signIn(Robolectric.buildActivity(SignInActivity.class).setup().get(),
        "user" + id + "@example.com", "secret1");
    AppStart.await(screen::isFinishing);
    // Drains every intent the screen started, so a later getNextStartedActivity in the test sees
    // only what it starts itself.
    while (shadowOf(screen).getNextStartedActivity() != null) {
      // not followed
    }
  }

  /** The app's chat service, as the signed-in user. */
  public static ChatService chat() {
    return AppStart.component().getChatService();
  }

  /** The list's row showing the name (in that id), as the screen lays it out, or null. */
  public static View row(RecyclerView list, int nameId, String name) {
    // Waits for layout first, since before it the list has no attached children to search; only
    // rows laid out on screen are searched, so one scrolled away gives null.
    AppStart.await(() -> !list.isLayoutRequested());
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(nameId);
      // contentEquals compares the displayed CharSequence, which may be styled text, by its
      // characters.
      if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
    }
    return null;
  }

  /**
   * The texts that the view shows, in order. Fails where one that has words has no size, or where
   * one lies on another text or on a view that takes taps.
   */
  public static List<String> shownTexts(View view) {
    List<View> shown = new ArrayList<>();
    collect(view, shown);
    List<String> texts = new ArrayList<>();
    for (View v : shown) {
      if (!(v instanceof TextView)) continue;
      CharSequence text = ((TextView) v).getText();
      // Empty texts are listed so tests can assert empty slots in a row, but only texts with
      // characters are checked for size and overlap.
      texts.add(text.toString());
      if (text.length() == 0) continue;
      assertTrue("no size: " + text, v.getWidth() > 0 && v.getHeight() > 0);
      Rect at = new Rect();
      v.getGlobalVisibleRect(at);
      for (View other : shown) {
        Rect there = new Rect();
        boolean words = other instanceof TextView && ((TextView) other).getText().length() > 0;
        // A clickable ancestor of the text, such as the row itself, holds it rather than lying on
        // it, so contains excludes it; getGlobalVisibleRect is false for a view with nothing on
        // screen, which skips it.
        if (other != v && (words || other.isClickable()) && !contains(other, v)
            && other.getGlobalVisibleRect(there) && Rect.intersects(at, there)) {
          fail("'" + text + "' lies on " + other);
        }
      }
    }
    return texts;
  }

  private static boolean contains(View group, View view) {
    for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
      if (p == group) return true;
    }
    return false;
  }

  private static void collect(View view, List<View> shown) {
    // An invisible or gone view hides its whole subtree, so the recursion stops here.
    if (view.getVisibility() != View.VISIBLE) return;
    if (!(view instanceof ViewGroup)) {
      shown.add(view);
      return;
    }
    // Clickable groups are listed before their children, so the overlap check sees rows and
    // buttons as well as leaves; the walk is depth-first, giving the texts in layout order.
    if (view.isClickable()) shown.add(view);
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
  }

  /** The inbox as the chat icon and the chat link open it, once it lists that many rows. */
  public static ConversationActivity inbox(int rows) {
    ConversationActivity inbox = Robolectric.buildActivity(ConversationActivity.class).setup().get();
    // The count is awaited because rows arrive after setup, not with it.
    AppStart.await(() -> inbox.adapter.getItemCount() == rows);
    return inbox;
  }

  /** Taps the inbox row of that name; returns the intent of the screen it starts. */
  public static Intent tap(ConversationActivity inbox, String name) {
    AppStart.tap(row(inbox.findViewById(R.id.conversation_list), R.id.name, name));
    // Gives null when the tap started nothing.
    return shadowOf(inbox).getNextStartedActivity();
  }

  /**
   * A request from one user to another, the sender signed in; with accept, the other then signs in
   * and accepts it. Returns the room.
   */
  public static String request(long from, long to, boolean accept) {
    signIn(from);
    // toBlocking().first() waits for the server's answer, so the room exists before the other user
    // signs in.
    String room = chat().sendChatRequest(to).toBlocking().first().getRoomId();
    if (accept) {
      // After an accepted request the recipient stays signed in; otherwise the sender does.
      signIn(to);
      chat().acceptChatRequest(room, from).toBlocking().first();
    }
    return room;
  }
}
