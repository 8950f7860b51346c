/*
 * Fills RegistrationService's three @Inject fields from Dagger providers. The providers are stored
 * at construction. Each injectMembers call asks every provider for a value, so whether instances
 * are shared depends on how each provider is scoped.
 */
package com.weldetra.android.eve.notification;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserApi;
import com.weldetra.android.eve.model.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationService_MembersInjector implements MembersInjector<RegistrationService> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<UserApi> userPushClientProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public RegistrationService_MembersInjector(Provider<UserManager> userManagerProvider, Provider<UserApi> userPushClientProvider, Provider<AccountManager> accountManagerProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert userPushClientProvider != null;
    this.userPushClientProvider = userPushClientProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<RegistrationService> create(Provider<UserManager> userManagerProvider, Provider<UserApi> userPushClientProvider, Provider<AccountManager> accountManagerProvider) {  
      return new RegistrationService_MembersInjector(userManagerProvider, userPushClientProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the service's package-visible fields, which is why this class must live
    // in the same package as RegistrationService.
    instance.userManager = userManagerProvider.get();
    instance.userPushClient = userPushClientProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
