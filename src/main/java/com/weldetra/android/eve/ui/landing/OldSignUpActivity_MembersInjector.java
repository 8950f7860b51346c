/*
 * Dagger members injector that fills the six service fields of OldSignUpActivity. It keeps one
 * Provider per field, built directly or through create, and injectMembers asks each provider for
 * an instance and assigns it to the matching package-private field.
 */
package com.weldetra.android.eve.ui.landing;

import com.weldetra.android.eve.account.AccountManager;
import com.weldetra.android.eve.api.user.UserClient;
import com.weldetra.android.eve.db.service.HealthProfileService;
import com.weldetra.android.eve.db.service.PeriodService;
import com.weldetra.android.eve.model.UserManager;
import com.weldetra.android.eve.sync.SyncManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OldSignUpActivity_MembersInjector implements
    MembersInjector<OldSignUpActivity> {

  /**
   * There is one provider per injected field, and each is final and set once in the constructor.
   */
  private final Provider<UserClient> userClientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PeriodService> periodServiceProvider;

  private final Provider<HealthProfileService> healthProfileServiceProvider;

  private final Provider<SyncManager> syncManagerProvider;

  public OldSignUpActivity_MembersInjector(
      Provider<UserClient> userClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PeriodService> periodServiceProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<SyncManager> syncManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider passes
    // here and fails later, when get is called on it.
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert periodServiceProvider != null;
    this.periodServiceProvider = periodServiceProvider;
    assert healthProfileServiceProvider != null;
    this.healthProfileServiceProvider = healthProfileServiceProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<OldSignUpActivity> create(
      Provider<UserClient> userClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PeriodService> periodServiceProvider,
      Provider<HealthProfileService> healthProfileServiceProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new OldSignUpActivity_MembersInjector(
        userClientProvider,
        userManagerProvider,
        accountManagerProvider,
        periodServiceProvider,
        healthProfileServiceProvider,
        syncManagerProvider);
  }

  @Override
  public void injectMembers(OldSignUpActivity instance) {
    // A null target is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called on every injection, in field order, and the provider decides
    // whether the instance is new or shared.
    instance.userClient = userClientProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.periodService = periodServiceProvider.get();
    instance.healthProfileService = healthProfileServiceProvider.get();
    instance.syncManager = syncManagerProvider.get();
  }
}
