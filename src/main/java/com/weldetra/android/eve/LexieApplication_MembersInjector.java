/*
 * Assigns each dependency of LexieApplication straight to the matching public field, with one
 * static method per field. It has no state of its own. The results are visible only after the
 * component's inject call in onCreate.
 */
package com.weldetra.android.eve;

import com.weldetra.android.eve.job.AppJobCreator;
import com.weldetra.android.eve.log.FirebaseLoggerManager;
import com.weldetra.android.eve.log.LoggerManager;
import com.weldetra.android.freeway.premium.IapAgent;
import com.weldetra.android.freeway.premium.RNUserPlanManager;
import com.weldetra.android.prime.security.SecurityCheck;

import dagger.Lazy;
import dagger.android.DispatchingAndroidInjector;

public final class LexieApplication_MembersInjector {
  public static void injectAndroidInjector(LexieApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectFirebaseLoggerManager(LexieApplication instance,
      FirebaseLoggerManager firebaseLoggerManager) {
    instance.firebaseLoggerManager = firebaseLoggerManager;
  }

  public static void injectIapAgentFactory(LexieApplication instance,
      IapAgent.Factory iapAgentFactory) {
    instance.iapAgentFactory = iapAgentFactory;
  }

  public static void injectJobCreator(LexieApplication instance, AppJobCreator jobCreator) {
    instance.jobCreator = jobCreator;
  }

  public static void injectLoggerManager(LexieApplication instance, LoggerManager loggerManager) {
    instance.loggerManager = loggerManager;
  }

  public static void injectUserPlanManager(LexieApplication instance,
      RNUserPlanManager userPlanManager) {
    instance.userPlanManager = userPlanManager;
  }

  /**
   * Stores the Lazy wrapper itself, so no SecurityCheck exists until get() is called.
   */
  public static void injectSecurityCheck(LexieApplication instance,
      Lazy<SecurityCheck> securityCheck) {
    instance.securityCheck = securityCheck;
  }
}
