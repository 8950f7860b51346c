/*
 * Sets each of SyncJob's injected dependencies by direct assignment to its public field, with one
 * static method per dependency. SyncJob_Factory calls all five after creating a job, and any field
 * left unset stays null.
 */
package com.weldetra.android.eve.job;

import android.content.Context;

import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;
import com.weldetra.android.freeway.bundle.BundleManager;
import com.weldetra.android.freeway.pubsub.RNPubSub;

public final class SyncJob_MembersInjector {
  public static void injectContext(SyncJob instance, Context context) {  
    instance.context = context;
  }

  public static void injectSyncManager(SyncJob instance, SyncManager syncManager) {  
    instance.syncManager = syncManager;
  }

  public static void injectBundleManager(SyncJob instance, BundleManager bundleManager) {  
    instance.bundleManager = bundleManager;
  }

  public static void injectUserManager(SyncJob instance, UserManager userManager) {  
    // onRunJob dereferences userManager first, so it must be set before the job runs.
    instance.userManager = userManager;
  }

  public static void injectPubSub(SyncJob instance, RNPubSub pubSub) {  
    instance.pubSub = pubSub;
  }
}
