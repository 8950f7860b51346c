/*
 * Answers a sync request by writing a data item on the "/sync" path through the Wearable Data
 * Layer. onCreate injects the prediction engine and user manager and starts connecting a Google
 * API client. onHandleIntent, run on the IntentService worker thread one intent at a time, waits
 * briefly for that connection, writes the item, then disconnects. The item carries the login
 * state, the cycle list when the user is logged in, and a timestamp.
 */
package com.weldetra.android.eve.wear;

import timber.log.Timber;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.model.CycleInfo;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.prediction.PredictionEngine;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryPeriodService extends IntentService implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    PredictionEngine predictionEngine;
    UserManager userManager;

    private GoogleApiClient googleApiClient;

    public QueryPeriodService() {
        super("QueryPeriodService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LexieApplication.getComponent(this).inject(this);
        googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Wearable.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
        googleApiClient.connect();
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // Waits at most 100 ms; if the connection is not ready by then, the request is only logged
        // and dropped. The client is disconnected after every intent, so each later intent
        // reconnects here.
        googleApiClient.blockingConnect(100, TimeUnit.MILLISECONDS);
        if(googleApiClient.isConnected()) {
            sendSyncData();
        }else{
            Timber.w("QueryPeriodService"+"Failed to send info - Client disconnected from Google Play Services");
        }
        googleApiClient.disconnect();
    }

    private void sendSyncData() {
        // The request is built fresh on each call, so keys written for a logged-in user do not
        // carry over into an item written while logged out.
        com.google.android.gms.wearable.PutDataMapRequest dataMapRequest = com.google.android.gms.wearable.PutDataMapRequest.create("/sync");
        DataMap dataMap = dataMapRequest.getDataMap();
        if (userManager.isLoggedIn()) {
            // user is loged, send cycles back
            ArrayList<DataMap> sharedCycles = new ArrayList<>();
            List<CycleInfo> cycleInfoList = predictionEngine.getCycles(1);
            for (CycleInfo cycleInfo : cycleInfoList) {
                Timber.d("==========");
                Timber.d(cycleInfo.toString());
                DataMap dataMapCycle = cycleInfo.toDataMap(new DataMap());
                sharedCycles.add(dataMapCycle);
            }
            dataMap.putDataMapArrayList("com.weldetra.android.eve.key.cycles", sharedCycles);
            dataMap.putBoolean("com.weldetra.android.eve.key.login", true);
        }
        else {
            // user is not logged in, tell the watch
            Timber.d("======== not log in");
            dataMap.putBoolean("com.weldetra.android.eve.key.login", false);
        }
        // The timestamp makes each write differ from the last one, since the Data Layer only
        // notifies the other side when an item's content changes.
        dataMap.putLong("time", System.currentTimeMillis());
        com.google.android.gms.wearable.PutDataRequest putDataRequest = dataMapRequest.asPutDataRequest();
        // Urgent requests are sent to connected nodes right away instead of being batched.
        putDataRequest.setUrgent();
        PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi
                .putDataItem(googleApiClient, putDataRequest);
        // Blocks the worker thread until the write finishes, so the disconnect in onHandleIntent
        // runs only after the put.
        pendingResult.await();
    }

    /**
     * The connection callbacks only log; the sending path checks isConnected itself.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Timber.d("onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.d("onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("onConnectionFailed");
    }
}
