/*
 * Holds one Layer SDK client, creating it lazily, together with a Picasso instance that loads
 * message parts through that client. Connection and authentication handling comes from
 * LayerAuthenticationProvider. Every new client registers this object for connection,
 * authentication, change and sync callbacks. Change events reach the optional ChangeEventListener
 * only while the client is authenticated, and sync errors are logged before they go to the
 * optional SyncErrorHandler. The staging flag of communityConfig selects the app id and the cloud
 * messaging sender id.
 */
package com.weldetra.android.blurr.chat.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldetra.android.blurr.chat.model.BlurrParticipantProvider;
import com.weldetra.android.blurr.chat.rest.ChatRequestService;
import com.weldetra.android.prime.community.di.CommunityComponent;
import com.layer.atlas.util.picasso.requesthandlers.MessagePartRequestHandler;
import com.layer.sdk.LayerClient;
import com.layer.sdk.changes.LayerChangeEvent;
import com.layer.sdk.exceptions.LayerException;
import com.layer.sdk.listeners.LayerChangeEventListener;
import com.layer.sdk.listeners.LayerSyncListener;
import com.squareup.picasso.Picasso;

import java.util.List;

import timber.log.Timber;

public class ChatClient extends LayerAuthenticationProvider implements LayerChangeEventListener, LayerSyncListener {

    /**
     * Replaced by getLayerClient whenever it is null or closed, and assigned inside
     * createLayerClient itself; onChangeEvent and reconnect read this field directly.
     */
    private LayerClient layerClient;
    /**
     * Stays null until the first createLayerClient call, so getPicasso returns null before
     * getLayerClient has run once. It is rebuilt with each new client so its request handler
     * serves that client.
     */
    private Picasso picasso;

    /* User input / configurations */
    private final Context context;

    private final CommunityComponent communityConfig;
    private ChangeEventListener changeEventListener;
    private SyncErrorHandler syncErrorHandler;
    private BlurrParticipantProvider participantProvider;
    private LocalDeletionManager localDeletionManager;

    public ChatClient(Context context, CommunityComponent communityConfig,
            ChatRequestService tokenService, LocalDeletionManager localDeletionManager) {
        super(tokenService);
        this.context = context;
        this.communityConfig = communityConfig;
        this.participantProvider = new BlurrParticipantProvider(context);
        this.localDeletionManager = localDeletionManager;
    }

    /**
     * Returns the LayerClient, creating and connecting a new one
     * if there is none or the current one is closed.
     */
    public LayerClient getLayerClient() {
        // A closed client is discarded and a new one is connected at once. Authentication is not
        // started here: onConnectionConnected in the parent authenticates only when
        // authAfterConnect has been set.
        if (layerClient == null || layerClient.isClosed()) {
            layerClient = null;
            layerClient = createLayerClient();
            layerClient.connect();
        }
        return layerClient;
    }

    /**
     * Returns the picasso created together with the layer client.
     */
    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * Returns the participant provider.
     */
    public BlurrParticipantProvider getParticipantProvider() {
        return participantProvider;
    }

    public LocalDeletionManager getDeletionManager() {
        return localDeletionManager;
    }

    /**
     * Stores the vendor token in shared preferences.
     */
    public ChatClient setVendorToken(String token) {
        SharedPreferences pref =
                context.getSharedPreferences("chat_client_vendor_key", Context.MODE_PRIVATE);
        // commit writes synchronously and its boolean result is ignored. Passing null, as logout
        // does, removes the entry.
        pref.edit().putString("SHARED_PREF_CURRENT_VENDOR_TOKEN", token).commit();
        return this;
    }

    public void setChangeEventListener(ChangeEventListener changeEventListener) {
        this.changeEventListener = changeEventListener;
    }

    public void setSyncErrorHandler(SyncErrorHandler syncErrorHandler) {
        this.syncErrorHandler = syncErrorHandler;
    }

    /**
     * connectAndAuthenticate sets authAfterConnect, so a connection made by this call also goes on
     * to authenticate.
     */
    public void reconnect() {
        connectAndAuthenticate(layerClient);
    }

    public void logout() {
        setVendorToken(null);
        // If the current client is closed, getLayerClient first builds and connects a new one, and
        // deauthenticate is then called on that new client.
        getLayerClient().deauthenticate();
    }

    /**
     * Builds a new LayerClient, registers the listeners and creates the picasso for it.
     */
    private LayerClient createLayerClient() {
        String appId;
        // Staging also turns on SDK logging; the same flag is read again below to pick the sender
        // id.
        if (communityConfig.isStaging()) {
            LayerClient.setLoggingEnabled(context, true);
            appId = "layer:///apps/staging/<LAYER_STAGING_APP_ID>"; // staging
        } else {
            appId = "layer:///apps/production/<LAYER_PRODUCTION_APP_ID>"; // production
        }
        final LayerClient.Options options = new LayerClient.Options();
        if (communityConfig.isStaging()) {
            options.googleCloudMessagingSenderId("<STAGING_GCM_SENDER_ID>");
        } else {
            options.googleCloudMessagingSenderId("<PRODUCTION_GCM_SENDER_ID>");
        }
        // History sync starts from the earliest unread message rather than from the full
        // conversation history.
        options.historicSyncPolicy(LayerClient.Options.HistoricSyncPolicy.FROM_EARLIEST_UNREAD_MESSAGE);
        layerClient = LayerClient.newInstance(context, appId, options);
        // ChatClient registers itself for four callback kinds. The connection and authentication
        // callbacks are implemented in LayerAuthenticationProvider.
        layerClient.registerConnectionListener(this);
        layerClient.registerAuthenticationListener(this);
        layerClient.registerEventListener(this);
        layerClient.registerSyncListener(this);

        picasso = new Picasso.Builder(context)
                .addRequestHandler(new MessagePartRequestHandler(layerClient))
                .build();

        return layerClient;
    }


    /* LayerChangeEventListener */
    @Override
    public void onChangeEvent(LayerChangeEvent layerChangeEvent) {
        Timber.d("#layer onChangeEvent e:%s", layerChangeEvent);
        // Events that arrive while the client is not authenticated are logged and then dropped.
        if (layerClient.isAuthenticated()) {
            // only trust change event if we're authed
            if (changeEventListener != null) changeEventListener.onEvent(layerChangeEvent);
        }
    }

    @Override
    public void onBeforeSync(LayerClient layerClient, LayerSyncListener.SyncType syncType) {

    }

    @Override
    public void onSyncProgress(LayerClient layerClient, LayerSyncListener.SyncType syncType, int progress) {

    }

    @Override
    public void onAfterSync(LayerClient layerClient, LayerSyncListener.SyncType syncType) {

    }

    @Override
    public void onSyncError(LayerClient layerClient, List<LayerException> list) {
        // Each exception is logged on its own, and then the whole list goes to the handler in one
        // call.
        for (LayerException exception : list) {
            Timber.e(exception, "Layer onSyncError");
        }
        if (syncErrorHandler != null) {
            syncErrorHandler.handle(layerClient, list);
        }
    }

    public interface ChangeEventListener {
        void onEvent(LayerChangeEvent layerChangeEvent);
    }

    public interface SyncErrorHandler {
        void handle(LayerClient layerClient, List<LayerException> list);
    }
}
