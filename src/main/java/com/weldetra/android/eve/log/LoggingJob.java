/*
 * Background job that uploads queued analytics events. schedule asks the job library to run it
 * once a network is present, and onRunJob hands off to LoggerManager.uploadLogs.
 */
package com.weldetra.android.eve.log;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.weldetra.android.prime.utils.ThreadUtil;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class LoggingJob extends Job {
  /**
   * Set by LoggingJob_MembersInjector when LoggingJob_Factory builds the job; onRunJob needs it to
   * be non-null.
   */
  public LoggerManager loggerManager;

  /**
   * Runs within 5 to 20 seconds once connected; setUpdateCurrent(true) replaces any pending
   * request under the same tag, so repeated calls leave one pending job.
   */
  public static void schedule() {
    new JobRequest.Builder("lexie.LoggingJob")
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setExecutionWindow(5000L, 20000L)
        .setUpdateCurrent(true)
        .build()
        .schedule();
  }

  @Override public Result onRunJob(Params params) {
    // don't run this job in UI thread
    Preconditions.checkState(!ThreadUtil.isMainThread());

    Timber.i("Running %s", "lexie.LoggingJob");
    loggerManager.uploadLogs();
    return Result.FAILURE;
  }
}
