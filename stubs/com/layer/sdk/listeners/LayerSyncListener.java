/* Stand-in for the Layer SDK's LayerSyncListener (not served). */
package com.layer.sdk.listeners;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

import java.util.List;

public interface LayerSyncListener {
  enum SyncType { HISTORIC, NORMAL }

  void onBeforeSync(LayerClient client, SyncType syncType);

  void onSyncProgress(LayerClient client, SyncType syncType, int progress);

  void onAfterSync(LayerClient client, SyncType syncType);

  void onSyncError(LayerClient client, List<LayerException> exceptions);
}
