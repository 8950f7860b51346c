/*
 * Dagger factory that supplies UserProfileActivity.PlaceholderProvider by calling
 * CommunityModule.provideDefaultBgImageGetter, which takes no dependencies, once per get.
 */
package com.weldetra.android.eve.di;

import com.weldetra.android.prime.community.ui.profile.UserProfileActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityModule_ProvideDefaultBgImageGetterFactory
    implements Factory<UserProfileActivity.PlaceholderProvider> {
  private final CommunityModule module;

  public CommunityModule_ProvideDefaultBgImageGetterFactory(CommunityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserProfileActivity.PlaceholderProvider get() {
    // Fails fast with a NullPointerException if the module returns null, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideDefaultBgImageGetter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileActivity.PlaceholderProvider> create(CommunityModule module) {
    return new CommunityModule_ProvideDefaultBgImageGetterFactory(module);
  }
}
