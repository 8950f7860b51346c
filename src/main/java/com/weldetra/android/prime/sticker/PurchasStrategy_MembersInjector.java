/*
 * Dagger members injector that fills the three @Inject fields of a PurchasStrategy from their
 * providers. create builds it, and injectMembers delegates to injectFields. Each provider is asked
 * for a value on every injection, so each instance gets whatever the provider returns at that
 * moment.
 */
package com.weldetra.android.prime.sticker;

import com.weldetra.android.prime.core.AppSettings;
import com.weldetra.android.prime.core.UserAccount;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PurchasStrategy_MembersInjector implements MembersInjector<PurchasStrategy> {
    private final Provider<PackManager> packManagerProvider;
    private final Provider<UserAccount> accountProvider;
    private final Provider<AppSettings> settingsProvider;

    @Override
    public void injectMembers(PurchasStrategy instance) {
        injectFields(instance);
    }

    public PurchasStrategy_MembersInjector(Provider<PackManager> packManagerProvider, Provider<UserAccount> accountProvider, Provider<AppSettings> settingsProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider is
        // stored unchecked.
        assert packManagerProvider != null;
        this.packManagerProvider = packManagerProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<PurchasStrategy> create(Provider<PackManager> packManagerProvider, Provider<UserAccount> accountProvider, Provider<AppSettings> settingsProvider) {
        return new PurchasStrategy_MembersInjector(packManagerProvider, accountProvider, settingsProvider);
    }

    public void injectFields(PurchasStrategy instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment works because the fields are package-private and this class shares
        // their package.
        instance.packManager = this.packManagerProvider.get();
        instance.account = this.accountProvider.get();
        instance.settings = this.settingsProvider.get();
    }
}
