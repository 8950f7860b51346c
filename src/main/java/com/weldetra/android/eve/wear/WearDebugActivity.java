/*
 * Provides a debug screen for exercising the phone–watch link through three buttons. One
 * increments a counter and writes it as a data item on "/count", one sends "/start-activity"
 * messages to every connected node, and one starts QueryPeriodService directly. The Google API
 * client is built in onCreate, connected in onStart and disconnected in onStop. onConnected
 * registers the data, message and capability listeners and enables the buttons, while a suspension
 * or an unresolvable failure disables them. The resolvingError flag and request code 1000 tie a
 * Play Services resolution screen back to a reconnect in onActivityResult.
 */
package com.weldetra.android.eve.wear;

import timber.log.Timber;

import android.content.Intent;
import android.content.IntentSender;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.weldetra.android.eve.LexieApplication;
import com.weldetra.android.eve.R;
import com.weldetra.android.eve.databinding.ActivityWearDebugBinding;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class WearDebugActivity extends com.weldetra.android.trion.base.BaseActivity implements GoogleApiClient.ConnectionCallbacks,
                                                    GoogleApiClient.OnConnectionFailedListener, CapabilityApi.CapabilityListener,
                                                    DataApi.DataListener, MessageApi.MessageListener {

    private GoogleApiClient googleApiClient;
    /**
     * True while a Play Services resolution screen is showing; during that time it keeps onStart
     * from reconnecting and onStop from disconnecting, and keeps repeated failures from starting a
     * second resolution.
     */
    private boolean resolvingError = false;
    /**
     * Lives only in this activity instance and starts at 0 on every onCreate.
     */
    private int counter = 0;
    private ActivityWearDebugBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LexieApplication.getComponent(this).inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wear_debug);
        binding.counterButton.setText(String.valueOf(counter));
        googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Wearable.API)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!resolvingError) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        // Listeners are removed before disconnecting, since they were added on this connection in
        // onConnected.
        if (!resolvingError && this.googleApiClient != null && this.googleApiClient.isConnected()) {
            Wearable.DataApi.removeListener(this.googleApiClient, this);
            Wearable.MessageApi.removeListener(googleApiClient, this);
            Wearable.CapabilityApi.removeListener(googleApiClient, this);
            this.googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the one passed to startResolutionForResult in
        // onConnectionFailed. The flag is cleared on any result, but the client reconnects only on
        // RESULT_OK and when no connection is already in progress or up.
        if (requestCode == 1000) {
            resolvingError = false;
            if (resultCode == RESULT_OK && !googleApiClient.isConnecting() && !googleApiClient.isConnected()) {
                googleApiClient.connect();
            }
        }
    }

    public void onClickOpen(View view) {
        Timber.d("Generating RPC");
        // Finding nodes uses a blocking await, so the work runs on an AsyncTask background thread
        // rather than the main thread.
        new StartWearableActivityTask().execute();
    }

    public void onClickSync(View view) {
        // Starts the same service that DataLayerListenerService starts on a "/sync" message,
        // without going through the watch.
        Intent startIntent = new Intent(this, QueryPeriodService.class);
        startService(startIntent);
    }

    public void onClickCounter(View view) {
        // The counter and its label advance even when the client is not connected; in that case
        // nothing is written.
        counter++;
        binding.counterButton.setText(String.valueOf(counter));

        PutDataMapRequest dataMapRequest = PutDataMapRequest.create("/count");
        dataMapRequest.getDataMap().putInt("com.weldetra.android.eve.key.count", counter);
        // SystemClock.currentThreadTimeMillis is the calling thread's CPU time, not wall-clock
        // time.
        dataMapRequest.getDataMap().putLong("EXTRA", SystemClock.currentThreadTimeMillis());
        PutDataRequest putDataRequest = dataMapRequest.asPutDataRequest();
        putDataRequest.setUrgent();

        if (googleApiClient.isConnected()) {
            PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi
                    .putDataItem(googleApiClient, putDataRequest);
            // The callback reports a failure with its status code in both the log and a long
            // toast; success is only logged.
            pendingResult.setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(final DataApi.DataItemResult result) {
                    if(!result.getStatus().isSuccess()) {
                        Timber.w("ERROR: failed to putDataItem, status code: " + result.getStatus().getStatusCode());
                        showToastTextOnUiThread("putDataItem Failed: " + result.getStatus().getStatusCode(), Toast.LENGTH_LONG);
                    }
                    else {
                        Timber.d("dataItemResult:Success");
                    }
                }
            });
        }
    }

    private void sendStartActivityMessage(String node) {
        // The message has no payload, so only the path tells the receiver what to do. A failed
        // send is only logged.
        PendingResult<MessageApi.SendMessageResult> pendingResult = Wearable.MessageApi.sendMessage(
                googleApiClient, node, "/start-activity", new byte[0]);
        pendingResult.setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                if (!sendMessageResult.getStatus().isSuccess()) {
                    Timber.w("Failed to send message with status code: "
                            + sendMessageResult.getStatus().getStatusCode());
                }
            }
        });
    }

    /**
     * Blocks until the node query returns, so it must not run on the main thread; the set drops
     * any repeated node id.
     */
    private Collection<String> getConnectedNodeIds() {
        Set<String> results = new HashSet<>();
        NodeApi.GetConnectedNodesResult getConnectedNodesResult =
                Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
        for (Node node : getConnectedNodesResult.getNodes()) {
            results.add(node.getId());
        }
        return results;
    }

    private class StartWearableActivityTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // With no connected nodes the loop does nothing and no message is sent.
            for (String nodeId: getConnectedNodeIds()) {
                sendStartActivityMessage(nodeId);
            }
            return null;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Timber.d("Google API Client was connected");
        resolvingError = false;
        binding.counterButton.setEnabled(true);
        binding.openButton.setEnabled(true);
        binding.syncButton.setEnabled(true);

        Wearable.DataApi.addListener(googleApiClient, this);
        Wearable.MessageApi.addListener(googleApiClient, this);
        Wearable.CapabilityApi.addListener(googleApiClient, this, Uri.parse("wear://"), CapabilityApi.FILTER_REACHABLE);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.d("Connection to Google API client was suspended");
        binding.counterButton.setEnabled(false);
        binding.openButton.setEnabled(false);
        binding.syncButton.setEnabled(false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Ignored while a resolution is already in progress. When a resolution exists, the flag is
        // set before the screen launches so that onStop and onStart leave the client alone; if the
        // launch fails, the client simply reconnects. Without a resolution, the buttons are
        // disabled and the listeners removed.
        if (!resolvingError) {
            if (connectionResult.hasResolution()) {
                try {
                    resolvingError = true;
                    connectionResult.startResolutionForResult(WearDebugActivity.this, 1000);
                } catch (IntentSender.SendIntentException e) {
                    googleApiClient.connect();
                }
            } else {
                Timber.w("Connection to Google API client has failed");
                resolvingError = false;
                binding.counterButton.setEnabled(false);
                binding.openButton.setEnabled(false);
                binding.syncButton.setEnabled(false);
                Wearable.DataApi.removeListener(googleApiClient, this);
                Wearable.MessageApi.removeListener(googleApiClient, this);
                Wearable.CapabilityApi.removeListener(googleApiClient, this);
            }
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Timber.d("onDataChanged: " + dataEvents);
        for (DataEvent event : dataEvents) {
            // Events are only logged by type; the data items themselves are not read.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                Timber.d("TYPE CHANGED");
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                Timber.d("TYPE DELETED");
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Messages from the watch are only logged; no path triggers any action here.
        Timber.d("onMessageReceived() A message from watch was received:"
                + messageEvent.getRequestId() + " " + messageEvent.getPath());
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Timber.d("onCapabilityChanged: " + capabilityInfo);
    }
}
