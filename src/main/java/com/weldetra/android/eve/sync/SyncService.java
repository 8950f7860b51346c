package com.weldetra.android.eve.sync;

import android.content.Context;

import com.weldetra.android.eve.job.SyncJob;

/**
 * Helper methods to perform a sync job from the client side.
 */
public class SyncService {

  public static void startSync() {
    SyncJob.scheduleSyncNow();
  }

  /**
   * The context is ignored; the sync is always scheduled as a job.
   */
  public static void startSyncFromContext(Context context) {
    SyncService.startSync();
  }

  /** Asks for a sync now; as startSyncFromContext, the sync runs as a job. */
  public static void requestSync(Context context) {
    startSyncFromContext(context);
  }
}
