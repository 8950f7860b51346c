/*
 * Dagger members injector that writes the given IapAgent.Factory straight into
 * BasePricingActivity's iapAgentFactory field.
 */
package com.weldetra.android.swerve;

import com.weldetra.android.freeway.premium.IapAgent;

public final class BasePricingActivity_MembersInjector {
  public static void injectIapAgentFactory(BasePricingActivity instance, IapAgent.Factory iapAgentFactory) {
    instance.iapAgentFactory = iapAgentFactory;
  }
}
