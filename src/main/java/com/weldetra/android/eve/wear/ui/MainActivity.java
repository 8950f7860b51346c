/*
 * The watch's main screen: while resumed, it connects a GoogleApiClient and sends a "/sync"
 * message to each reachable node with the "capability_period" capability. Cycles that come back in
 * a "/sync" data item fill the status and period pages of the grid pager and are cached in
 * LocalPrefs. A progress bar animates while waiting. If no sync data arrives within 10 seconds,
 * cached cycles are shown instead. onResume connects, onConnected registers listeners and starts
 * the sync, and onPause removes the listeners and disconnects.
 */
package com.weldetra.android.eve.wear.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.weldetra.android.eve.R;
import com.weldetra.android.eve.wear.base.BaseWearableActivity;
import com.weldetra.android.eve.wear.databinding.MainActivityBinding;
import com.weldetra.android.eve.wear.storage.LocalPrefs;
import com.weldetra.android.eve.wearlib.Cycle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class MainActivity extends BaseWearableActivity implements
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    CapabilityApi.CapabilityListener, DataApi.DataListener,
    MessageApi.MessageListener {

  private MainActivityBinding binding;
  private MainGridPagerAdapter pagerAdapter;
  private GoogleApiClient googleApiClient;
  /**
   * Current progress-bar animation; finishLoading and animateProgressReset replace it with one
   * starting from the bar's present value, so the bar does not jump.
   */
  private ObjectAnimator progressAnimator;
  private LocalPrefs localPrefs;
  /**
   * Bound to the main looper, so refreshRunnable runs on the UI thread.
   */
  private Handler handler;
  /**
   * Fallback that draws cached cycles; posted in onResume and cancelled in onDataChanged when
   * "/sync" data arrives.
   */
  private Runnable refreshRunnable;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
    pagerAdapter = new MainGridPagerAdapter(getApplicationContext(), getFragmentManager());
    binding.pager.setAdapter(pagerAdapter);

    googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
        .addApi(Wearable.API)
        .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
        .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
        .build();

    localPrefs = new LocalPrefs(getApplicationContext());
    handler = new Handler(Looper.getMainLooper());
    refreshRunnable = new Runnable() {
      @Override public void run() {
        // The delayed post can still fire after onPause, so views are touched only while
        // isResumedState() reports true.
        if (isResumedState()) {
          Log.d("wear.main", "loadLocalData");
          ArrayList<Cycle> cycles = localPrefs.loadCycles();

          // The status page needs a current and a next cycle, so with fewer than two cached cycles
          // the loader is reset to its empty state.
          if (cycles == null || cycles.size() < 2) {
            animateProgressReset();
          } else {
            // finishLoading(true) hides the loading overlay (after completing the bar) before the
            // cached cycles are drawn.
            finishLoading(true);
            updateCycleViews(cycles);
          }
        }
      }
    };
  }

  @Override protected void onResume() {
    super.onResume();
    // The outcome arrives in onConnected or onConnectionFailed.
    googleApiClient.connect();
    showConnecting();
    // Wait 10000 ms for sync data before falling back to the cache.
    handler.postDelayed(refreshRunnable, 10000);
  }

  @Override protected void onPause() {
    // Listeners are removed and the client disconnected only if it reached the connected state,
    // where onConnected added them.
    if (googleApiClient != null && googleApiClient.isConnected()) {
      Wearable.DataApi.removeListener(googleApiClient, this);
      Wearable.MessageApi.removeListener(googleApiClient, this);
      Wearable.CapabilityApi.removeListener(googleApiClient, this);
      googleApiClient.disconnect();
    }
    super.onPause();
  }

  private void showConnecting() {
    binding.statusText.setText(getString(R.string.connecting));
    // The bar stops at 800 after 5 seconds, slowing as it goes; finishLoading later animates from
    // wherever it is to 1000.
    progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 800);
    progressAnimator.setDuration(5000);
    progressAnimator.setInterpolator(new DecelerateInterpolator());
    progressAnimator.start();
  }

  /**
   * Completes the bar to 1000, then either hides the overlay (logged in) or asks the user to open
   * the app on the phone. With no animator, the view is switched at once.
   */
  private void finishLoading(final boolean loggedIn) {
    if (progressAnimator != null) {
      // Cancelling first keeps the old and new animations from writing the progress property
      // together.
      progressAnimator.cancel();
      progressAnimator = ObjectAnimator
          .ofInt(binding.progressBar, "progress", binding.progressBar.getProgress(), 1000);
      progressAnimator.addListener(new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
        }

        @Override public void onAnimationEnd(Animator animation) {
          if (loggedIn) {
            hideCycleView();
          } else {
            showOpenPhoneMessage();
          }
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
      });
      progressAnimator.start();
    } else {
      if (loggedIn) {
        hideCycleView();
      } else {
        showOpenPhoneMessage();
      }
    }
  }

  /**
   * If the bar is still animating, winds it back from its current value to 0 and shows the empty
   * state when that finishes; otherwise shows the empty state immediately.
   */
  private void animateProgressReset() {
    if (progressAnimator != null && progressAnimator.isRunning()) {
      progressAnimator.cancel();
      progressAnimator = ObjectAnimator
          .ofInt(binding.progressBar, "progress", binding.progressBar.getProgress(), 0);
      progressAnimator.removeAllListeners();
      progressAnimator.addListener(new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {
        }

        @Override public void onAnimationEnd(Animator animation) {
          showEmptyState();
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
      });
      progressAnimator.start();
    } else {
      showEmptyState();
    }
  }

  private void showEmptyState() {
    // Each of the three overlay states starts a delayed transition on binding.loading so the
    // change is animated; they differ only in visibility and status text.
    TransitionManager.beginDelayedTransition(binding.loading);
    binding.loading.setVisibility(View.VISIBLE);
    binding.progressBar.setProgress(0);
    binding.statusText.setText("");
  }

  private void showOpenPhoneMessage() {
    TransitionManager.beginDelayedTransition(binding.loading);
    binding.loading.setVisibility(View.VISIBLE);
    binding.progressBar.setProgress(0);
    binding.statusText.setText(R.string.open_eve_on_phone);
  }

  private void hideCycleView() {
    TransitionManager.beginDelayedTransition(binding.loading);
    binding.loading.setVisibility(View.GONE);
    binding.progressBar.setProgress(0);
    binding.statusText.setText("");
  }

  /**
   * await() blocks, so this must run off the main thread, as SyncTask does. A failed request or a
   * missing capability yields an empty set, and the set keeps each node id once.
   */
  private Collection<String> getConnectedNodeIds() {
    HashSet<String> results = new HashSet<>();
    CapabilityApi.GetCapabilityResult result =
        Wearable.CapabilityApi.getCapability(googleApiClient,
            "capability_period", CapabilityApi.FILTER_REACHABLE).await();
    if (!result.getStatus().isSuccess() || result.getCapability() == null) {
      return results;
    }

    Set<Node> nodes = result.getCapability().getNodes();
    for (Node node : nodes) {
      results.add(node.getId());
    }
    Log.d("wear.main", "Nodes size: " + results.size());
    return results;
  }

  private void startSync() {
    new SyncTask().execute();
  }

  private void handleSyncData(DataMap dataMap) {
    // DataMap.getBoolean returns false when the key is absent, so missing login data counts as
    // logged out.
    boolean loggedIn = dataMap.getBoolean("com.weldetra.android.eve.key.login");
    // The overlay starts hiding, or shows the open-phone message, before the pages are filled.
    finishLoading(loggedIn);

    if (loggedIn) {
      ArrayList<DataMap> cyclesData = dataMap.getDataMapArrayList("com.weldetra.android.eve.key.cycles");
      ArrayList<Cycle> cycles = new ArrayList<>();

      for (DataMap map : cyclesData) {
        Cycle cycle = new Cycle(map);
        cycles.add(cycle);
        Log.d("wear.main", String.valueOf(cycle.getCycleStart()));
      }

      updateCycleViews(cycles);
      localPrefs.saveCycles(cycles);
    } else {
      // Clearing the cache on logout keeps refreshRunnable from showing cycles from the earlier
      // login.
      localPrefs.saveCycles(null);
    }
  }

  private void updateCycleViews(ArrayList<Cycle> cycles) {
    Log.d("wear.main", "updateCycle");
    // The last cycle is used as the next cycle and the one before it as the current cycle.
    // Example: [A, B, C] gives current B, next C, and past cycles [A, B].
    if (cycles == null || cycles.size() < 2) return;

    // Positions match the rows built in MainGridPagerAdapter: row 0 is StatusFragment and row 1 is
    // PeriodFragment.
    StatusFragment statusFragment = (StatusFragment) pagerAdapter.getFragment(0, 0);
    statusFragment.setCycles(cycles.get(cycles.size() - 2), cycles.get(cycles.size() - 1));

    // ArrayList.clone makes a shallow copy, so dropping the last element leaves the caller's list
    // intact for saveCycles.
    ArrayList<Cycle> pastCycles = (ArrayList<Cycle>) cycles.clone();
    pastCycles.remove(pastCycles.size() - 1);
    if (pastCycles.size() > 0) {
      PeriodFragment periodFragment = (PeriodFragment) pagerAdapter.getFragment(1, 0);
      periodFragment.setCycles(pastCycles);
    }
  }

  /**
   * Called when the data items are changed.
   */
  @Override public void onDataChanged(DataEventBuffer dataEvents) {
    Log.d("wear.main", "onDataChanged: " + dataEvents);
    for (DataEvent event : dataEvents) {
      // Only changed items are handled; deleted items are ignored.
      if (event.getType() == DataEvent.TYPE_CHANGED) {
        DataItem item = event.getDataItem();
        DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
        // "/count" items show their count in a toast; "/sync" items carry the login state and
        // cycles.
        if (item.getUri().getPath().compareTo("/count") == 0) {
          int count = dataMap.getInt("com.weldetra.android.eve.key.count");
          showToast(String.valueOf(count), Toast.LENGTH_LONG);
        } else if (item.getUri().getPath().compareTo("/sync") == 0) {
          // Fresh data has arrived, so the cached-data fallback is cancelled before it can
          // overwrite the pages.
          handler.removeCallbacks(refreshRunnable);
          handleSyncData(dataMap);
        }
      } else if (event.getType() == DataEvent.TYPE_DELETED) {
      }
    }
  }

  @Override public void onMessageReceived(MessageEvent messageEvent) {
    Log.d("wear.main", "onMessageReceived: " + messageEvent);
  }

  @Override public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    Log.d("wear.main", "onCapabilityChanged: " + capabilityInfo);
  }

  /**
   * Called by Google Play Services when the GoogleApiClient is ready.
   */
  @Override public void onConnected(Bundle connectionHint) {
    Log.d("wear.main", "onConnected(): Successfully connected to Google API client");
    // Listeners are added only after the connection succeeds, matching their removal in onPause.
    Wearable.DataApi.addListener(googleApiClient, this);
    Wearable.MessageApi.addListener(googleApiClient, this);
    Wearable.CapabilityApi.addListener(googleApiClient, this,
        Uri.parse("wear://"), CapabilityApi.FILTER_REACHABLE);// TODO: FILTER_REACHABLE?
    // A sync request is sent on every successful connect, which happens on each resume.
    startSync();
  }

  /**
   * Called by Google Play Services when the connection to GoogleApiClient is suspended.
   */
  @Override public void onConnectionSuspended(int cause) {
    Log.d("wear.main", "onConnectionSuspended(): Connection to Google API client was suspended");
  }

  @Override public void onConnectionFailed(ConnectionResult result) {
    Log.e("wear.main", "onConnectionFailed(): Failed to connect, with result: " + result);
    // Only a toast reports the failure; the 10 second fallback posted in onResume can still show
    // cached cycles.
    showToast(R.string.connection_failed, Toast.LENGTH_LONG);
  }

  /**
   * Runs the blocking node lookup on a background thread and sends an empty "/sync" message to
   * each node found. Send results come back through the callback. With no nodes, nothing is sent
   * and the screen waits for the fallback.
   */
  private class SyncTask extends AsyncTask<Void, Void, Void> {

    @Override protected Void doInBackground(Void... params) {
      // Send a sync message to every node that has the capability.
      for (String id : getConnectedNodeIds()) {
        Wearable.MessageApi.sendMessage(googleApiClient, id, "/sync",
            new byte[0]).setResultCallback(
            new ResultCallback<MessageApi.SendMessageResult>() {
              @Override public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                Log.d("wear.main", "sendMessageResult: " + sendMessageResult);
                if (!sendMessageResult.getStatus().isSuccess()) {
                  Log.e("wear.main", "Failed to send message with status code: "
                      + sendMessageResult.getStatus().getStatusCode());
                  // After a failed send, the bar is reset only while the screen is resumed; the
                  // toast is shown either way.
                  if (isResumedState()) {
                    animateProgressReset();
                    binding.statusText.setText("");
                  }
                  showToast(R.string.connection_failed, Toast.LENGTH_LONG);
                }
              }
            });
      }
      return null;
    }
  }
}
