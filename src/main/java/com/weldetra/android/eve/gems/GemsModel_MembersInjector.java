/*
 * Dagger members injector that sets GemsModel's package-private gson field from a Gson provider
 * and rejects a null instance with a NullPointerException.
 */
package com.weldetra.android.eve.gems;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemsModel_MembersInjector implements MembersInjector<GemsModel> {
  private final Provider<Gson> gsonProvider;

  public GemsModel_MembersInjector(Provider<Gson> gsonProvider) {
  assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(GemsModel instance) {
      if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
  // Each injection asks the provider again, so whether models share one Gson depends on the
  // provider.
  instance.gson = gsonProvider.get();
  }

  public static MembersInjector<GemsModel> create(Provider<Gson> gsonProvider) {
    return new GemsModel_MembersInjector(gsonProvider);
  }
}
