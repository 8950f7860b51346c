/*
 * Dagger MembersInjector that fills the activity's gemsManager field from a Provider.
 */
package com.weldetra.android.eve.ui.gems;

import com.weldetra.android.eve.gems.GemsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CycleScopeActivity_MembersInjector implements MembersInjector<CycleScopeActivity> {
  private final Provider<GemsManager> gemsManagerProvider;
  public CycleScopeActivity_MembersInjector(Provider<GemsManager> gemsManagerProvider) {
    // The assert is checked only when Java assertions are enabled.
    assert gemsManagerProvider != null;
    this.gemsManagerProvider = gemsManagerProvider;
  }

  @Override
  public void injectMembers(CycleScopeActivity instance) {
    injectFields(instance);
  }
  public static MembersInjector<CycleScopeActivity> create(Provider<GemsManager> gemsManagerProvider) {
    return new CycleScopeActivity_MembersInjector(gemsManagerProvider);
  }

  /**
   * A null activity throws NullPointerException; otherwise the provider is asked for a GemsManager
   * on every call.
   */
  public void injectFields(CycleScopeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    instance.gemsManager = gemsManagerProvider.get();
    }
  }
}
