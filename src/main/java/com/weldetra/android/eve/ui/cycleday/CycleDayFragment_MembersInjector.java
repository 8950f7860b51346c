/*
 * Dagger members injector for CycleDayFragment: create wraps three providers, and injectMembers
 * copies one value from each provider into the fragment's package-private fields. It can write
 * those fields only because it shares the fragment's package.
 */
package com.weldetra.android.eve.ui.cycleday;

import com.weldetra.android.eve.db.cache.DataItemCache;
import com.weldetra.android.eve.db.service.DataItemService;
import com.weldetra.android.eve.db.service.PeriodService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CycleDayFragment_MembersInjector
    implements MembersInjector<CycleDayFragment> {
  private final Provider<DataItemCache> dataItemCacheProvider;
  private final Provider<DataItemService> dataItemServiceProvider;
  private final Provider<PeriodService> periodServiceProvider;

  public CycleDayFragment_MembersInjector(
      Provider<DataItemCache> dataItemCacheProvider,
      Provider<DataItemService> dataItemServiceProvider,
      Provider<PeriodService> periodServiceProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later, at injection.
    assert dataItemCacheProvider != null;
    this.dataItemCacheProvider = dataItemCacheProvider;
    assert dataItemServiceProvider != null;
    this.dataItemServiceProvider = dataItemServiceProvider;
    assert periodServiceProvider != null;
    this.periodServiceProvider = periodServiceProvider;
  }

  public static MembersInjector<CycleDayFragment> create(
      Provider<DataItemCache> dataItemCacheProvider,
      Provider<DataItemService> dataItemServiceProvider,
      Provider<PeriodService> periodServiceProvider) {
    return new CycleDayFragment_MembersInjector(dataItemCacheProvider, dataItemServiceProvider,
        periodServiceProvider);
  }

  @Override
  public void injectMembers(CycleDayFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CycleDayFragment instance) {
    // A null fragment is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection; whether it returns a fresh or a shared instance
    // depends on its binding.
    instance.dataItemCache = dataItemCacheProvider.get();
    instance.dataItemService = dataItemServiceProvider.get();
    instance.periodService = periodServiceProvider.get();
  }
}
