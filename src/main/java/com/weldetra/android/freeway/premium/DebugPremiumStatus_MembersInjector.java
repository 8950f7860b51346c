/*
 * Static setters assign a DebugPremiumStatus instance's userPlanManager and iapAgentFactory
 * fields, replacing any earlier value each time.
 */
package com.weldetra.android.freeway.premium;

public final class DebugPremiumStatus_MembersInjector {

  public static void injectUserPlanManager(DebugPremiumStatus instance, RNUserPlanManager userPlanManager) {
    instance.userPlanManager = userPlanManager;
  }

  public static void injectIapAgentFactory(DebugPremiumStatus instance, IapAgent.Factory iapAgentFactory) {
    instance.iapAgentFactory = iapAgentFactory;
  }
}
