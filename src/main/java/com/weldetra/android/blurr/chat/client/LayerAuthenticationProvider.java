/*
 * Drives a Layer client through connecting and authenticating. connectAndAuthenticate sets
 * authAfterConnect, then connects, authenticates, or reports the already authenticated user,
 * depending on the client's state. The SDK callbacks onConnectionConnected,
 * onAuthenticationChallenge and onAuthenticated continue that chain. A challenge nonce is
 * exchanged for an identity token through tokenService, fetched on the io scheduler and answered
 * on the main thread. Success reaches AuthListener.onAuthenticated2; connection, authentication
 * and token errors reach AuthListener.onError; deauthentication reaches DeauthListener.
 */
package com.weldetra.android.blurr.chat.client;

import com.weldetra.android.blurr.chat.rest.ChatRequestService;
import com.weldetra.android.blurr.chat.rest.LayerTokenResponse;
import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerAuthenticationListener;
import com.layer.sdk.listeners.LayerConnectionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class LayerAuthenticationProvider implements LayerAuthenticationListener, LayerConnectionListener {

    private LayerAuthenticationProvider.AuthListener authListener;
    private DeauthListener deauthListener;
    /**
     * False until connectAndAuthenticate or the setter enables it. While false,
     * onConnectionConnected only logs, so a plain connect does not start authentication.
     */
    private boolean authAfterConnect;

    private final ChatRequestService tokenService;

    public LayerAuthenticationProvider(ChatRequestService tokenService) {
        authAfterConnect = false;
        this.tokenService = tokenService;
    }

    public LayerAuthenticationProvider setAuthListener(AuthListener listener) {
        this.authListener = listener;
        return this;
    }

    public LayerAuthenticationProvider setDeauthListener(DeauthListener listener) {
        deauthListener = listener;
        return this;
    }

    public LayerAuthenticationProvider setAuthAfterConnect(boolean authAfterConnect) {
        this.authAfterConnect = authAfterConnect;
        return this;
    }

    public void connectAndAuthenticate(LayerClient layerClient) {
        // The flag must be set before connect, so that the resulting onConnectionConnected
        // callback goes on to authenticate.
        setAuthAfterConnect(true);
        Timber.d("#layer vendor connect and auth...");
        // Three cases: disconnected leads to connect and then authentication in the callback;
        // connected but not authenticated leads to authenticate; already authenticated notifies
        // the listener immediately with the current user id.
        if (!layerClient.isConnected()) {
            Timber.d("#layer vendor connecting...");
            layerClient.connect();
        } else {
            if (!layerClient.isAuthenticated()) {
                Timber.d("#layer vendor authenticating...");
                layerClient.authenticate();
            } else {
                // already authed, just fire
                if(authListener != null)authListener.onAuthenticated2(this, layerClient.getAuthenticatedUserId());
            }
        }
    }

    /* LayerAuthenticationListener */
    @Override
    public void onAuthenticated(LayerClient layerClient, String userId) {
        Timber.d("Authenticated with Layer, user ID: " + userId);
        // When still disconnected, the listener is not called here. After reconnecting,
        // onConnectionConnected reports the user only if authAfterConnect is true.
        if (!layerClient.isConnected()) {
            layerClient.connect();
        } else {
            if (authListener != null) authListener.onAuthenticated2(this, userId);
        }
    }

    @Override
    public void onDeauthenticated(LayerClient layerClient) {
        Timber.d("#layer Deauthenticated with Layer C:%s A:%s aid:%s",
                layerClient.isConnected(),layerClient.isAuthenticated(),layerClient.getAuthenticatedUserId());
        if (deauthListener != null) deauthListener.onDeauthenticated2(this, layerClient);
    }

    @Override
    public void onAuthenticationChallenge(LayerClient client, String nonce) {
        Timber.d("Received challenge: " + nonce);
        // The nonce is passed to the token service, and its answer completes the challenge.
        authenticateWithToken(client, nonce);
    }

    @Override
    public void onAuthenticationError(LayerClient layerClient, LayerException e) {
        Timber.e("Failed to authenticate with Layer: " + e.getMessage(), e);
        if (authListener != null) authListener.onError(this, e);
    }

    private void authenticateWithToken(LayerClient client, String nonce) {
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread. On success the identity token answers the challenge; on failure the error is
        // logged and wrapped as a LayerException with the original error as its cause.
        tokenService.requestLayerToken(nonce)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> answerChallenge(client, (LayerTokenResponse) response),
                        error -> {
                            logTokenError((Throwable) error);
                            if (authListener != null) authListener.onError(this,
                                    (LayerException) new LayerException("Server error in exchange token").initCause((Throwable) error));
                        }
                );
    }

    /**
     * Static and package visible, so it takes the client explicitly instead of relying on instance
     * state.
     */
    static void answerChallenge(LayerClient client, LayerTokenResponse response) {
        client.answerAuthenticationChallenge(response.getIdentityToken());
    }

    static void logTokenError(Throwable error) {
        Timber.e(error, "#layer Server error in exchange token");
    }


    /* LayerConnectionListener */
    @Override
    public void onConnectionConnected(LayerClient layerClient) {
        Timber.d("#layer Connected with Layer");
        // Connections made without connectAndAuthenticate end here, so no authentication is
        // started and no listener is called.
        if (!authAfterConnect) {
            Timber.d("#layer Not to auth after connect");
            return;
        }
        if (layerClient.isAuthenticated()) {
            Timber.d("#layer authed after connecting cb:%s", authListener);
            if (authListener != null) authListener.onAuthenticated2(this, layerClient.getAuthenticatedUserId());
        } else {
            Timber.d("#layer need auth after connecting");
            layerClient.authenticate();
        }
    }

    @Override
    public void onConnectionDisconnected(LayerClient layerClient) {
        Timber.d("#layer Disconnected with Layer");
    }

    @Override
    public void onConnectionError(LayerClient layerClient, LayerException e) {
        // Connection failures are reported through the same onError as authentication failures, so
        // listeners cannot tell the two apart by method.
        Timber.e("#layer Failed to connect with Layer: " + e.getMessage());
        if (authListener != null) authListener.onError(this, e);
    }

    public interface DeauthListener {
        void onDeauthenticated2(LayerAuthenticationProvider provider, LayerClient layerClient);
    }

    public interface AuthListener {
        void onAuthenticated2(LayerAuthenticationProvider provider, String userId);

        void onError(LayerAuthenticationProvider provider, LayerException e);
    }
}
