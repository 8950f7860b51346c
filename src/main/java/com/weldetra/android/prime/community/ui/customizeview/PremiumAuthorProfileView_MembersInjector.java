/*
 * Fills the three injected fields of a PremiumAuthorProfileView from providers given at
 * construction. The create factory only calls the constructor. injectMembers calls get on each
 * provider on every injection and assigns the results to the view.
 */
package com.weldetra.android.prime.community.ui.customizeview;

import com.weldetra.android.prime.user.AccountMissingHandler;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PremiumAuthorProfileView_MembersInjector implements MembersInjector<PremiumAuthorProfileView> {
  private final Provider<UserInfo> userHolderProvider;
  private final Provider<AccountMissingHandler> navigationHelperProvider;
  private final Provider<UserProfileActivity.PlaceholderProvider> defaultBackgroundProvider;

  public PremiumAuthorProfileView_MembersInjector(
      Provider<UserInfo> userHolderProvider,
      Provider<AccountMissingHandler> navigationHelperProvider,
      Provider<UserProfileActivity.PlaceholderProvider> defaultBackgroundProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert userHolderProvider != null;
    this.userHolderProvider = userHolderProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
    assert defaultBackgroundProvider != null;
    this.defaultBackgroundProvider = defaultBackgroundProvider;
  }

  public static MembersInjector<PremiumAuthorProfileView> create(
      Provider<UserInfo> userHolderProvider,
      Provider<AccountMissingHandler> navigationHelperProvider,
      Provider<UserProfileActivity.PlaceholderProvider> defaultBackgroundProvider) {
    return new PremiumAuthorProfileView_MembersInjector(
        userHolderProvider, navigationHelperProvider, defaultBackgroundProvider);
  }

  @Override
  public void injectMembers(PremiumAuthorProfileView instance) {
    // A null view is rejected with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userHolder = userHolderProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    // The provider named defaultBackgroundProvider supplies the view's placeholderProvider field,
    // which bindAuthor uses for the fallback background.
    instance.placeholderProvider = defaultBackgroundProvider.get();
  }
}
