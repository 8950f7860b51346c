/*
 * Runs as a Wearable listener service that reacts to incoming messages: a message on the "/sync"
 * path starts QueryPeriodService, which writes the phone's data back for the watch, and a message
 * on any other path is only logged.
 */
package com.weldetra.android.eve.wear;

import timber.log.Timber;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class DataLayerListenerService extends WearableListenerService{

    GoogleApiClient apiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is built and connected once per service instance.
        apiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Wearable.API)
                .build();
        apiClient.connect();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Timber.d("onMessageReceived: " + messageEvent);
        if(messageEvent.getPath().equals("/sync")) {
            Intent startIntent = new Intent(this, QueryPeriodService.class);
            startService(startIntent);
        }
    }
}
