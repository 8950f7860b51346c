/*
 * Stand-in for the Layer SDK's LayerClient (not served). Connecting always succeeds; authenticating
 * raises a challenge whose answer (the identity token from the app's backend) names the user; the
 * conversations of all clients of this process are kept in memory and queried per user.
 */
package com.layer.sdk;

import android.content.Context;

import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.listeners.LayerConnectionListener;
import com.layer.sdk.listeners.LayerSyncListener;
import com.layer.sdk.messaging.Conversation;
import com.layer.sdk.messaging.Message;
import com.layer.sdk.messaging.MessagePart;
import com.layer.sdk.query.Query;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LayerClient {
  /** Conversations of every participant on this machine. */
  public static final List<Conversation> CONVERSATIONS = new ArrayList<>();

  private final List<LayerConnectionListener> connectionListeners = new ArrayList<>();
  private final List<LayerAuthenticationListener> authenticationListeners = new ArrayList<>();
  /**
   * Listeners registered here never hear of changes or syncs, which Layer reports to them.
   */
  private final List<LayerChangeEventListener> eventListeners = new ArrayList<>();
  private final List<LayerSyncListener> syncListeners = new ArrayList<>();
  private boolean connected;
  private String userId;

  public static class Options {
    public enum HistoricSyncPolicy { ALL_MESSAGES, FROM_LAST_MESSAGE, FROM_EARLIEST_UNREAD_MESSAGE }

    public Options googleCloudMessagingSenderId(String senderId) {
      // Ignored here, as is every option, while Layer uses them to set up push and history sync.
      return this;
    }

    public Options historicSyncPolicy(HistoricSyncPolicy policy) {
      return this;
    }
  }

  public static LayerClient newInstance(Context context, String appId, Options options) {
    // Context, app id and options are ignored here, while Layer ties the client to that app.
    return new LayerClient();
  }

  public static void setLoggingEnabled(Context context, boolean enabled) {
  }

  public void registerConnectionListener(LayerConnectionListener listener) {
    connectionListeners.add(listener);
  }

  public void registerAuthenticationListener(LayerAuthenticationListener listener) {
    authenticationListeners.add(listener);
  }

  public void registerEventListener(LayerChangeEventListener listener) {
    eventListeners.add(listener);
  }

  public void registerSyncListener(LayerSyncListener listener) {
    syncListeners.add(listener);
  }

  public boolean isClosed() {
    return false;
  }

  public boolean isConnected() {
    return connected;
  }

  public boolean isAuthenticated() {
    return userId != null;
  }

  public String getAuthenticatedUserId() {
    return userId;
  }

  public void connect() {
    // Connects at once without any network here, while Layer connects in the background and can
    // report an error.
    connected = true;
    for (LayerConnectionListener l : new ArrayList<>(connectionListeners)) l.onConnectionConnected(this);
  }

  public void authenticate() {
    String nonce = UUID.randomUUID().toString();
    for (LayerAuthenticationListener l : new ArrayList<>(authenticationListeners)) l.onAuthenticationChallenge(this, nonce);
  }

  public void answerAuthenticationChallenge(String identityToken) {
    if (identityToken == null || identityToken.isEmpty()) {
      for (LayerAuthenticationListener l : new ArrayList<>(authenticationListeners)) {
        l.onAuthenticationError(this, new LayerException("empty identity token"));
      }
      return;
    }
    // The token itself becomes the user id here, while Layer has its server verify the signed
    // token and take the user id from it.
    userId = identityToken;
    for (LayerAuthenticationListener l : new ArrayList<>(authenticationListeners)) l.onAuthenticated(this, userId);
  }

  public void deauthenticate() {
    userId = null;
    for (LayerAuthenticationListener l : new ArrayList<>(authenticationListeners)) l.onDeauthenticated(this);
  }

  /** The conversations that the authenticated user takes part in. */
  @SuppressWarnings("unchecked")
  public <T> List<T> executeQueryForObjects(Query<T> query) {
    // The query is ignored: the result is always the user's conversations.
    List<T> result = new ArrayList<>();
    synchronized (CONVERSATIONS) {
      for (Conversation c : CONVERSATIONS) {
        if (c.getParticipants().contains(userId)) result.add((T) c);
      }
    }
    return result;
  }

  public MessagePart newMessagePart(String mimeType, byte[] data) {
    return new MessagePart(mimeType, data);
  }

  public MessagePart newMessagePart(String mimeType, InputStream stream, long size) throws IOException {
    byte[] data = new byte[(int) size];
    int read = 0;
    while (read < size) {
      int n = stream.read(data, read, (int) size - read);
      if (n < 0) break;
      read += n;
    }
    stream.close();
    return new MessagePart(mimeType, data);
  }

  public Message newMessage(MessagePart... parts) {
    return new Message(parts);
  }
}
