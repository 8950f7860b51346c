/*
 * Keeps one MediaBrowserCompat connection to the given service and fans the session controller's
 * callbacks out to a list of listeners. connect starts the connection; when it succeeds, the
 * connection callback builds the controller, pushes its current metadata and state to the
 * listeners, calls the onConnected hook and subscribes to the root, whose children reach
 * onChildrenLoaded. disconnect undoes this and sends a null playback state to every listener, and
 * a suspended connection calls it too. mediaController is null before connecting and after
 * disconnect.
 */
package com.weldetra.android.meditation.audio.client;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Connects to a MediaBrowserServiceCompat: once connected it builds the MediaController,
 * subscribes to the service's root and passes controller callbacks on to the ones added.
 * Subclasses hear onConnected and onChildrenLoaded.
 */
public class MediaBrowserHelper {
  private final Context context;
  private final Class<? extends MediaBrowserServiceCompat> serviceClass;
  /**
   * Adds aren't checked for duplicates, so a listener added twice is called twice for each event.
   */
  private final List<MediaControllerCompat.Callback> callbacks = new ArrayList<>();
  private final MediaBrowserConnectionCallback connectionCallback = new MediaBrowserConnectionCallback();
  private final MediaControllerCallback controllerCallback = new MediaControllerCallback();
  private final MediaBrowserSubscriptionCallback subscriptionCallback = new MediaBrowserSubscriptionCallback();

  private MediaBrowserCompat mediaBrowser;
  private MediaControllerCompat mediaController;

  public MediaBrowserHelper(Context context, Class<? extends MediaBrowserServiceCompat> serviceClass) {
    this.context = context;
    this.serviceClass = serviceClass;
  }

  public void connect() {
    // While a browser exists, connect does nothing; a browser left by a failed connection stays
    // until disconnect clears it.
    if (mediaBrowser == null) {
      mediaBrowser = new MediaBrowserCompat(context, new ComponentName(context, serviceClass),
          connectionCallback, null);
      mediaBrowser.connect();
    }
  }

  public void disconnect() {
    if (mediaController != null) {
      mediaController.unregisterCallback(controllerCallback);
      mediaController = null;
    }
    if (mediaBrowser != null && mediaBrowser.isConnected()) {
      mediaBrowser.disconnect();
    }
    mediaBrowser = null;
    // Runs after the controller is cleared, so listeners hear the null state when there is no
    // controller left to query.
    resetState();
  }

  protected void onConnected(@NonNull MediaControllerCompat mediaController) {
  }

  protected void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
  }

  /** Null until connected. */
  public MediaControllerCompat getMediaController() {
    return mediaController;
  }

  public MediaControllerCompat.TransportControls getTransportControls() {
    // Throws before a connection is made and after disconnect, when there is no controller to take
    // the controls from.
    if (mediaController == null) {
      throw new IllegalStateException("MediaController is null!");
    }
    return mediaController.getTransportControls();
  }

  /** The callback also hears the current metadata and state at once if already connected. */
  public void addCallback(MediaControllerCompat.Callback callback) {
    if (callback == null) return;
    callbacks.add(callback);
    // A listener added after connecting is caught up with the current metadata and state; nulls
    // are skipped, so it only hears real values.
    if (mediaController != null) {
      MediaMetadataCompat metadata = mediaController.getMetadata();
      if (metadata != null) callback.onMetadataChanged(metadata);
      PlaybackStateCompat state = mediaController.getPlaybackState();
      if (state != null) callback.onPlaybackStateChanged(state);
    }
  }

  /** Tells the callbacks that nothing plays any more. */
  private void resetState() {
    for (MediaControllerCompat.Callback callback : callbacks) {
      callback.onPlaybackStateChanged(null);
    }
  }

  private class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    @Override
    public void onConnected() {
      mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
      mediaController.registerCallback(controllerCallback);
      // Pushes the current values to listeners added before connecting; unlike addCallback, these
      // calls pass nulls through.
      controllerCallback.onMetadataChanged(mediaController.getMetadata());
      controllerCallback.onPlaybackStateChanged(mediaController.getPlaybackState());
      // The hook runs before the subscription, so a subclass has its controller before any
      // children arrive.
      MediaBrowserHelper.this.onConnected(mediaController);
      mediaBrowser.subscribe(mediaBrowser.getRoot(), subscriptionCallback);
    }

    @Override
    public void onConnectionSuspended() {
      Timber.d("MediaBrowserHelper: connection suspended");
      // Handled like a manual disconnect: controller and browser are dropped and listeners get a
      // null state, so a later connect builds a fresh browser.
      disconnect();
    }

    @Override
    public void onConnectionFailed() {
      // The browser field stays set, so connect does nothing until disconnect clears it.
      Timber.e("MediaBrowserHelper: connection failed");
    }
  }

  private class MediaBrowserSubscriptionCallback extends MediaBrowserCompat.SubscriptionCallback {
    @Override
    public void onChildrenLoaded(@NonNull String parentId, @NonNull List<MediaBrowserCompat.MediaItem> children) {
      MediaBrowserHelper.this.onChildrenLoaded(parentId, children);
    }
  }

  private class MediaControllerCallback extends MediaControllerCompat.Callback {
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
      for (MediaControllerCompat.Callback callback : callbacks) {
        callback.onMetadataChanged(metadata);
      }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
      for (MediaControllerCompat.Callback callback : callbacks) {
        callback.onPlaybackStateChanged(state);
      }
    }

    @Override
    public void onSessionDestroyed() {
      // Listeners first hear a null state, then the end of the session.
      resetState();
      for (MediaControllerCompat.Callback callback : callbacks) {
        callback.onSessionDestroyed();
      }
    }
  }
}
