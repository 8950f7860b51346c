package com.weldetra.android.blurr.chat;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.weldetra.android.blurr.chat.rest.ChatService;
import com.weldetra.android.blurr.chat.ui.conversation.ConversationActivity;
import com.weldetra.android.chat.ChatManager;
import com.weldetra.android.eve.AppStart;
import com.weldetra.android.prime.R;
import com.weldetra.android.eve.ui.landing.LoginSuccessAction;
import com.weldetra.android.trion.rx.RxErrorHandlingCallAdapterFactory;

import java.util.UUID;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.BackendServer;
import server.CoreRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Accounts on the backend stand-in and the chat clients each of them uses. */
public final class ChatTestSupport {
  public static final String FORUM_API = "https://forum.app-vendor.example/android/";

  /** The backend stand-in and the chat database, emptied. */
  public static BackendServer server() {
    BackendServer server = BackendServer.start();
    server.reset();
    FirebaseDatabase.getInstance().getReference().setValue(null);
    return server;
  }

  /** A signed-up user (push notifications on, as sign-up sets them); returns her auth token. */
  public static String user(BackendServer server, long id, String firstName) {
    CoreRoutes.Account account = new CoreRoutes.Account();
    account.user.addProperty("id", id);
    account.user.addProperty("first_name", firstName);
    account.user.addProperty("receive_push_notification", 1);
    account.user.addProperty("encrypted_token", UUID.randomUUID().toString());
    CoreRoutes.accounts(server).add(account);
    return account.user.get("encrypted_token").getAsString();
  }

  /**
   * The user signed in on this device: her log-in reply (the account as the server sends it) stored
   * as the app's LoginSuccessAction stores it.
   */
  public static void signIn(BackendServer server, long id) {
    Activity from = Robolectric.buildActivity(Activity.class).get();
    new LoginSuccessAction(from, null, false, null).storeUser(account(server, id));
  }

  public static JsonObject account(BackendServer server, long id) {
    for (CoreRoutes.Account a : CoreRoutes.accounts(server)) {
      if (a.user.get("id").getAsLong() == id) return a.user;
    }
    return null;
  }

  /** The forum's Retrofit as the app builds it, sending the user's token. */
  public static Retrofit forum(String token) {
    return new Retrofit.Builder()
        .baseUrl(FORUM_API)
        .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
            chain.request().newBuilder().header("Authorization", token).build())).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .build();
  }

  public static ChatService chatService(String token) {
    return forum(token).create(ChatService.class);
  }

  public static ChatManager chatManager(String token) {
    return new ChatManager(forum(token), "https://chat.example/chat");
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

  /** A request from one user to another; with accept, the other accepts it. */
  public static void request(String fromToken, long from, String toToken, long to, boolean accept) {
    String room = chatService(fromToken).sendChatRequest(to).toBlocking().first().getRoomId();
    if (accept) chatService(toToken).acceptChatRequest(room, from).toBlocking().first();
  }
}
