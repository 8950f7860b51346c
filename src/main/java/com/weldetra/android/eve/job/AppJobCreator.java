/*
 * Maps job tags to job instances for the job library, taking each job from an injected provider at
 * the moment it is created.
 */
package com.weldetra.android.eve.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.weldetra.android.eve.log.LoggingJob;
import com.weldetra.android.eve.notification.RegistrationJob;

import javax.inject.Provider;

public class AppJobCreator implements JobCreator {
  public final Provider<SyncJob> syncJobProvider;
  public final Provider<LoggingJob> loggingJobProvider;
  public final Provider<RegistrationJob> registrationJobProvider;

  public AppJobCreator(Provider<SyncJob> syncJobProvider,
                       Provider<LoggingJob> loggingJobProvider,
                       Provider<RegistrationJob> registrationJobProvider) {
    this.syncJobProvider = syncJobProvider;
    this.loggingJobProvider = loggingJobProvider;
    this.registrationJobProvider = registrationJobProvider;
  }

  @Override
  public Job create(String tag) {
    // Both sync tags, the scheduled one and the immediate one used by SyncJob.scheduleSyncNow,
    // yield a SyncJob. Tags are matched exactly, and a null tag makes the switch throw.
    switch (tag) {
      case "glow.syncJob":
      case "glow.syncJob.now":
        return syncJobProvider.get();
      case "lexie.LoggingJob":
        return loggingJobProvider.get();
      case "lexie.RegistrationJob":
        return registrationJobProvider.get();
    }
    // Any other tag gets null rather than an exception.
    return null;
  }
}
