/*
 * Receives Wearable data-layer events in the background on the watch. When created, it builds a
 * GoogleApiClient and starts connecting it. Data changes are logged, and the client may try a
 * blocking reconnect of up to 30 seconds. A message on the "/start-activity" path opens the main
 * screen.
 */
package com.weldetra.android.eve.wear.service;

import android.content.Intent;
import android.util.Log;

import com.weldetra.android.eve.wear.ui.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.util.concurrent.TimeUnit;

public class DataLayerListenerService extends WearableListenerService {
  GoogleApiClient apiClient;

  @Override public void onCreate() {
    super.onCreate();
    apiClient = new GoogleApiClient.Builder(getApplicationContext())
        .addApi(Wearable.API)
        .build();

    // connect() returns before the connection is made, so onDataChanged may run first and fall
    // back to blockingConnect.
    apiClient.connect();
  }

  @Override public void onDataChanged(DataEventBuffer dataEvents) {
    Log.d("eve.wear.service", "onDataChanged: " + dataEvents);
    if (!apiClient.isConnected() || !apiClient.isConnecting()) {
      // blockingConnect holds the calling thread for up to 30 seconds; a failed result is only
      // logged and the method returns normally.
      ConnectionResult connectionResult =
          apiClient.blockingConnect(30L, TimeUnit.SECONDS);

      if (!connectionResult.isSuccess()) {
        Log.e("eve.wear.service", "DataLayerListenerService failed to connect to GoogleApiClient, "
            + "error code: " + connectionResult.getErrorCode());
      }
    }
  }

  @Override public void onMessageReceived(MessageEvent messageEvent) {
    Log.d("eve.wear.service", "onMessageReceived: " + messageEvent);
    // Messages on any other path are only logged.
    if (messageEvent.getPath().equals("/start-activity")) {
      Intent startIntent = new Intent(this, MainActivity.class);
      // A service has no task of its own, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK.
      startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(startIntent);
    }
  }
}
