/*
 * Drives the chat client's Layer connection and authentication and reports the outcome through a
 * ConnectionCallback. connect reports success at once when the Layer client is already
 * authenticated and connected. Otherwise it installs an auth listener on the ChatClient that
 * forwards success or failure, then calls reconnect. disconnect installs a deauth listener and
 * then calls logout, so the deauthentication reaches the callback. connect and disconnect must run
 * on the main thread; clearListeners detaches both listeners from the ChatClient.
 */
package com.weldetra.android.blurr.chat.ui.operator;

import android.os.Looper;

import com.weldetra.log.ErrorLogger;

import com.weldetra.android.blurr.chat.client.ChatClient;
import com.weldetra.android.blurr.chat.client.LayerAuthenticationProvider;
import com.google.common.base.Preconditions;
import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

public class VendorConnector {
  private ChatClient chatClient;
  private ConnectionCallback listener;

  public VendorConnector(ChatClient client, ConnectionCallback listener) {
    this.chatClient = client;
    this.listener = listener;
  }

  public void connect() {
    Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread());

    ErrorLogger.info("#layer #connector connect and auth...");

    // Both checks must pass; a client that is authenticated but not connected still goes through
    // reconnect.
    if (chatClient.getLayerClient().isAuthenticated() &&
        chatClient.getLayerClient().isConnected()) {
      ErrorLogger.info("#layer #connector vendor already CAed");
      listener.onAuthenticated();
    } else {
      ErrorLogger.info("#layer #connector do vendor CA");
      // The listener is installed before reconnect is called, so it is in place when reconnect's
      // result is reported.
      chatClient.setAuthListener(new LayerAuthenticationProvider.AuthListener() {
        @Override
        public void onAuthenticated2(LayerAuthenticationProvider layerAuthenticationProvider, String userId) {
          ErrorLogger.info("#laye #connect vendor CA success");
          listener.onAuthenticated();
        }

        @Override
        public void onError(LayerAuthenticationProvider layerAuthenticationProvider, LayerException e) {
          ErrorLogger.info("#layer #connect vendor LCA failed " + e);
          listener.onAuthenticationFailed(layerAuthenticationProvider, e);
        }
      });

      chatClient.reconnect();
    }
  }

  public void disconnect() {
    Preconditions.checkState(Thread.currentThread() == Looper.getMainLooper().getThread());

    ErrorLogger.info("#layer #connect deauth...");
    // As with connect, the listener is set before logout so the deauthentication event is
    // forwarded to the callback.
    chatClient.setDeauthListener(new LayerAuthenticationProvider.DeauthListener() {
      @Override
      public void onDeauthenticated2(LayerAuthenticationProvider layerAuthenticationProvider, LayerClient layerClient) {
        onDeauthenticated(layerAuthenticationProvider, layerClient);
      }
    });
    chatClient.logout();
  }

  /**
   * Package-private and final; it ignores the provider and client and only forwards to the
   * callback.
   */
  final void onDeauthenticated(LayerAuthenticationProvider provider, LayerClient client) {
    listener.onDeauthenticated();
  }

  /**
   * After this, auth and deauth events from the ChatClient no longer reach this object's listener
   * through the listeners set here.
   */
  public void clearListeners() {
    chatClient.setAuthListener(null);
    chatClient.setDeauthListener(null);
  }

  /**
   * True only when some user is authenticated and that id differs from layerAcctId; for example
   * "a" logged in and "b" passed gives true, while no user or "a" passed gives false. layerAcctId
   * must not be null when a user is authenticated, since equals is called on it.
   */
  public boolean isOtherUserAuthenticated(String layerAcctId) {
    return chatClient.getLayerClient().getAuthenticatedUserId() != null &&
        !layerAcctId.equals(chatClient.getLayerClient().getAuthenticatedUserId());
  }

  public interface ConnectionCallback {
    void onAuthenticationFailed(LayerAuthenticationProvider layerAuthenticationProvider, LayerException e);
    void onAuthenticated();
    void onDeauthenticated();
  }
}
