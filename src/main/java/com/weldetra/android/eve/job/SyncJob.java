/*
 * Runs a sync for a logged-in, valid user, or else posts a missing-token event, and checks for a
 * bundle update in both cases. scheduleSyncNow queues the job under the immediate tag, which
 * AppJobCreator maps back to this class. SyncJob_Factory sets the fields before a run.
 */
package com.weldetra.android.eve.job;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.weldetra.android.eve.event.UserTokenEmptyEvent;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.notification.RegistrationJob;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.trion.base.Train;

import javax.inject.Inject;

import timber.log.Timber;

public class SyncJob extends Job {
  @Inject public SyncManager syncManager;
  @Inject public Context context;
  @Inject public BundleManager bundleManager;
  @Inject public UserManager userManager;
  @Inject public RNPubSub pubSub;

  public static void scheduleSyncNow() {
    new JobRequest.Builder("glow.syncJob.now")
        .setExact(1L)
        .build()
        .schedule();
  }

  @Override
  public Result onRunJob(Params params) {
    if (userManager.isLoggedIn() && userManager.isUserValid()) {
      RegistrationJob.scheduleRegistration();
      syncManager.sync();

      pubSub.sendEvent("event_sync_finished", null, false);
    } else {
      Timber.w("Sync error: user not registered");
      Train.getInstance().post(new UserTokenEmptyEvent());
    }

    bundleManager.checkForUpdate();
    // Success is returned on both branches, including when no sync ran.
    return Job.Result.SUCCESS;
  }
}
